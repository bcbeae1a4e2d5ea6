/*
 * Draws one titled row of the store's recommended products, with image, title and price for each
 * product. Each bind rebuilds the row's product views from the current group, and tapping a
 * product opens its detail page with the product id. The flash-buy subclass reuses this binding
 * and reads the protected data field for its countdown.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.shop.beans.StoreRecommendBean;
import com.meldevio.app.modules.shop.beans.StoreRecommendGroupBean;

/**
 * A titled row of the store's recommended products; a product opens its detail.
 */
public class StoreRecommendLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    protected final Activity mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * Returned as the item count; each item draws the same group.
     */
    private final int count;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Protected because the flash-buy subclass reads it when it binds.
     */
    protected StoreRecommendGroupBean data;

    public StoreRecommendLayoutAdapter(Activity context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams,
                                       StoreRecommendGroupBean data) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.count = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
    }

    /**
     * Replacing the group redraws the row; in the flash-buy subclass a new object also restarts
     * the countdown.
     */
    public void setData(StoreRecommendGroupBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // A copy is made on each bind so items do not share one LayoutParams object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_group_title)).setText(data.getTitle());
        LinearLayout list = holder.itemView.findViewById(R.id.ll_group_products);
        // The holder may be reused, so the old product views are cleared before rebuilding to
        // avoid duplicates.
        list.removeAllViews();
        // getProducts must return a non-null list; an empty list shows only the title.
        for (StoreRecommendBean product : data.getProducts()) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_store_recommend_product, list, false);
            ViewTransformUtil.glideImageView(mContext, product.getImage(), (ImageView) item.findViewById(R.id.iv_product), R.mipmap.defaults);
            ((TextView) item.findViewById(R.id.tv_product_title)).setText(product.getTitle());
            ((TextView) item.findViewById(R.id.tv_product_price)).setText(mContext.getString(R.string.text_dollar_sign, product.getPrice()));
            // Each product view opens the goods detail page keyed by the product's id.
            item.setOnClickListener(v -> ARouter.getInstance().build("/goods/CommodityDetailActivity")
                    .withString("id", product.getProduct_id()).navigation());
            list.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 3 keeps this row apart from the info (1), coupon (2) and flash-buy (4) blocks;
        // the flash-buy subclass overrides it.
        return 3;
    }
}
