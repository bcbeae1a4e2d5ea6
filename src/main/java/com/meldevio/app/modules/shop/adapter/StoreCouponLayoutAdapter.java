/*
 * Draws one block holding every store coupon in a row, each coupon with a take button. A tap
 * records the coupon's code in lastAsked and hands the code to the callback. When the host calls
 * refreshDataChanged, that code joins the local taken set, and from then on the coupon shows as
 * taken and its button is disabled, even if the server flag is still false. setData replaces the
 * list but keeps the taken set.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The store's coupons in a row. Taking one goes through the callback with its code; once the
 * store page hears it was taken (refreshDataChanged) that coupon reads "taken".
 */
public class StoreCouponLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private final Activity mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * Returned as the item count; each item draws the entire coupon list, so 1 gives a single row.
     */
    private final int count;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    private final ReceiveConponCallback callback;
    /**
     * Codes marked taken on this device; a coupon counts as taken if it is in here or if its
     * server flag says so.
     */
    private final Set<String> taken = new HashSet<>();
    private List<CouponMessage> data;
    /**
     * Only the latest tap is remembered, so a second tap before refreshDataChanged replaces the
     * first code.
     */
    private String lastAsked;

    public StoreCouponLayoutAdapter(Activity context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams,
                                    List<CouponMessage> data, ReceiveConponCallback callback) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.count = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
        this.callback = callback;
    }

    public void setData(List<CouponMessage> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Marks the coupon asked for last as taken. */
    public void refreshDataChanged() {
        // With no tap yet this call just redraws.
        if (lastAsked != null) taken.add(lastAsked);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A new LayoutParams copy is made on each bind so that items never share one params
            // object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        LinearLayout list = holder.itemView.findViewById(R.id.ll_store_coupons);
        // The holder may be reused, so the old coupon views are removed before new ones are added.
        list.removeAllViews();
        // data must be non-null here, and an empty list leaves the row blank.
        for (CouponMessage coupon : data) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_store_coupon_item, list, false);
            ((TextView) item.findViewById(R.id.tv_coupon_amount)).setText(mContext.getString(R.string.text_dollar_sign, coupon.getAmount()));
            ((TextView) item.findViewById(R.id.tv_coupon_name)).setText(coupon.getName());
            boolean received = coupon.isIs_receive() || taken.contains(coupon.getCoupon_code());
            TextView button = item.findViewById(R.id.tv_coupon_receive);
            button.setText(received ? R.string.store_coupon_taken : R.string.get_it_right_now);
            // A disabled button should not fire its listener, so a taken coupon cannot be asked
            // for again.
            button.setEnabled(!received);
            button.setOnClickListener(v -> {
                lastAsked = coupon.getCoupon_code();
                callback.onReceiveConponCallback(coupon.getCoupon_code());
            });
            list.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for this block: 2 here, while the store info card uses 1, the
        // recommend row 3 and the flash-buy row 4.
        return 2;
    }

    public interface ReceiveConponCallback {
        void onReceiveConponCallback(String id);
    }
}
