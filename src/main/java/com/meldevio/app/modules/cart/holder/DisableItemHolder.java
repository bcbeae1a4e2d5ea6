/*
 * Binds one expired cart line's image, title and text. A tap on the row is reported to the
 * listener with the product's main id and the row position.
 */
package com.meldevio.app.modules.cart.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.ProductsItemBean;

/**
 * An expired cart line: picture, title and the reason; it opens the product.
 */
public class DisableItemHolder extends RecyclerView.ViewHolder {
    private ImageView ivGood;
    private TextView tvTitle;
    private TextView tvText;
    /**
     * bean and position are stored at bind time. The click listener is created once in the
     * constructor, so it still reports the current row's data after recycling.
     */
    private ProductsItemBean bean;
    private int position;

    public DisableItemHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_disable_good, parent, false));
        ivGood = itemView.findViewById(R.id.iv_good);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvText = itemView.findViewById(R.id.tv_text);
        itemView.setOnClickListener(v -> mListener.onGoIntoGoodDetails(bean.productMainId, position));
    }

    public void onBindViewHolder(ProductsItemBean bean, int position) {
        this.bean = bean;
        this.position = position;
        // The image is loaded with R.mipmap.defaults and an 80dp square size converted to pixels
        // by ScreenUtils.dp2px.
        ViewTransformUtil.glideImageView(itemView.getContext(), bean.image, ivGood, R.mipmap.defaults, ScreenUtils.dp2px(80), ScreenUtils.dp2px(80));
        tvTitle.setText(bean.title);
        tvText.setText(bean.text);
    }
}
