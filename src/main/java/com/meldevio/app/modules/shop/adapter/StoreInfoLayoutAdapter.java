/*
 * Draws the store card on the store's home page with logo, name, description, follower count,
 * on-sale line and follow button. The seller, the follow flag and the on-sale line come from the
 * constructor and can be replaced with refreshData or, for the flag alone, with setIsFavorite;
 * both redraw. The follow button does not change the flag itself: it asks the callback for the
 * opposite state and waits for the host to push the new flag back.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.shop.beans.SellerBean;

/**
 * The store's card on its home: logo, name, slogan, followers, the on-sale line and the follow
 * button. The button asks the callback for the opposite of the current state ("1" followed).
 */
public class StoreInfoLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private final Activity mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * Returned as the item count; each item draws the same card.
     */
    private final int count;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    private final OnInforCallback callback;
    private SellerBean seller;
    /**
     * "1" means followed; null or any other value shows the card as not followed.
     */
    private String isFavorite;
    private String onSaleTitle;

    public StoreInfoLayoutAdapter(Activity context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams,
                                  SellerBean seller, String isFavorite, String onSaleTitle, OnInforCallback callback) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.count = count;
        this.mLayoutParams = layoutParams;
        this.seller = seller;
        this.isFavorite = isFavorite;
        this.onSaleTitle = onSaleTitle;
        this.callback = callback;
    }

    /**
     * All three values are replaced together; a null onSaleTitle shows an empty line.
     */
    public void refreshData(SellerBean seller, String isFavorite, String onSaleTitle) {
        this.seller = seller;
        this.isFavorite = isFavorite;
        this.onSaleTitle = onSaleTitle;
        notifyDataSetChanged();
    }

    /**
     * For a follow change alone, so the seller data and the on-sale line stay as they are.
     */
    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // seller must be non-null by the time of binding, because every line of the card reads
        // from it.
        ViewTransformUtil.glideImageView(mContext, seller.getLogo(), (ImageView) holder.itemView.findViewById(R.id.iv_store_logo), R.mipmap.defaults);
        ((TextView) holder.itemView.findViewById(R.id.tv_store_name)).setText(seller.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_store_desc)).setText(seller.getDesc());
        ((TextView) holder.itemView.findViewById(R.id.tv_store_fans)).setText(mContext.getString(R.string.store_fans, seller.getFavorite_num()));
        ((TextView) holder.itemView.findViewById(R.id.tv_on_sale_title)).setText(TextUtils.isEmpty(onSaleTitle) ? "" : onSaleTitle);
        boolean followed = "1".equals(isFavorite);
        TextView follow = holder.itemView.findViewById(R.id.tv_store_follow);
        follow.setText(followed ? R.string.store_followed : R.string.store_follow);
        // The selected state lets the button's background tell followed and not-followed apart.
        follow.setSelected(followed);
        // followed is captured at bind time; e.g. when followed the callback gets false, meaning
        // unfollow, and the button shows the old state until the host calls setIsFavorite.
        follow.setOnClickListener(v -> callback.favoriteClick(!followed));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 sets this card apart from the coupon (2), recommend (3) and flash-buy (4)
        // blocks.
        return 1;
    }

    public interface OnInforCallback {
        void favoriteClick(boolean isFavorite);
    }
}
