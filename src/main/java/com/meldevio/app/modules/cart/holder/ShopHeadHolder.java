/*
 * Binds the seller header row above a shop's products. From a SellerItemBean it shows the shop
 * name, an optional seller-type tag, a divider, and either a checkbox or a marker for an unusable
 * shop. Taps on the check area ask the listener to check or uncheck all of that shop's products by
 * splitSuffix. A tap on the shop area opens the shop page with the seller's details and the held
 * adapter position.
 */
package com.meldevio.app.modules.cart.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.SellerItemBean;

public class ShopHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ShopCartAdapterListener mListener;
    private RelativeLayout rlCheck;
    private CheckBox checkBox;
    private ImageView ivCanNotCheck;
    private TextView tvShopNameTag;
    private TextView tvName;
    private LinearLayout llShop;
    private View viewDivide;

    /**
     * Held for onClick. A null bean returns from the bind early, so these keep the previous bean
     * and position.
     */
    private SellerItemBean sellerItemBean;
    private int position;

    public ShopHeadHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_shop_head, parent, false));
        this.mListener = mListener;
        rlCheck = itemView.findViewById(R.id.rlCheck);
        checkBox = itemView.findViewById(R.id.checkBox);
        ivCanNotCheck = itemView.findViewById(R.id.iv_cannot_check_shop);
        tvShopNameTag = itemView.findViewById(R.id.tv_shop_name_tag);
        tvName = itemView.findViewById(R.id.tvName);
        llShop = itemView.findViewById(R.id.ll_shop);
        viewDivide = itemView.findViewById(R.id.view_divide);
    }

    public void onBindViewHolder(SellerItemBean bean, int position) {
        if (bean == null) {
            return;
        }
        this.position = position;
        sellerItemBean = bean;

        // The divider shows only when isActivity is false, and the seller-type tag only for
        // sellerType "2".
        if (!bean.isActivity) {
            viewDivide.setVisibility(View.VISIBLE);
        } else {
            viewDivide.setVisibility(View.GONE);
        }

        if (bean.isUsable) {
            checkBox.setVisibility(View.VISIBLE);
            ivCanNotCheck.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            ivCanNotCheck.setVisibility(View.VISIBLE);
        }

        if (bean.isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        if ("2".equals(bean.sellerType)) {
            tvShopNameTag.setVisibility(View.VISIBLE);
        } else {
            tvShopNameTag.setVisibility(View.GONE);
        }

        tvName.setText(bean.storeName);



        // Listeners are attached on each bind rather than in the constructor, so taps before the
        // first non-null bind do nothing.
        rlCheck.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        llShop.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCheck:
            case R.id.checkBox:
                // The new state is the opposite of sellerItemBean.isCheck, not of what the box
                // shows after the tap. The bean is not changed here, so the row must be rebound to
                // reflect it. When mListener is null the box still flips but no callback is made.
                checkBox.setChecked(!sellerItemBean.isCheck);
                if (mListener != null) {
                    if (checkBox.isChecked()) {
                        mListener.onCheckShopAllGoods(sellerItemBean.splitSuffix,true);
                    } else {
                        mListener.onCheckShopAllGoods(sellerItemBean.splitSuffix,false);
                    }
                }
                break;
            case R.id.ll_shop:
                // sIsMyshop is mapped to one of two fixed strings: empty or "2" gives "否", and
                // anything else gives "是". This branch needs mListener to be non-null.
                mListener.onGoIntoShopPage(sellerItemBean.sellerId, sellerItemBean.storeName,
                        sellerItemBean.isBoutique, TextUtils.isEmpty(sellerItemBean.sIsMyshop) || "2".equals(sellerItemBean.sIsMyshop) ? "否" : "是", position, sellerItemBean.isDealer, sellerItemBean.isAgent);
                break;
        }
    }
}
