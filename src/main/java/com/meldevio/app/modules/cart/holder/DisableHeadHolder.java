/*
 * Header row of the expired cart lines: shows their count and forwards the clear button's click to
 * the listener's onClearDisableGoods.
 */
package com.meldevio.app.modules.cart.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;
import com.meldevio.app.modules.cart.beans.ShopCartCustomItemBean;

/**
 * Head of the expired goods: their count and "清空失效宝贝".
 */
public class DisableHeadHolder extends RecyclerView.ViewHolder {
    private TextView tvNum;

    public DisableHeadHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cart_disable_head, parent, false));
        tvNum = itemView.findViewById(R.id.tv_disable_num);
        itemView.findViewById(R.id.tv_clear).setOnClickListener(v -> mListener.onClearDisableGoods());
    }

    public void onBindViewHolder(ShopCartCustomItemBean bean) {
        // %s accepts any type for disableNum, which is printed in its string form inside the fixed
        // count text.
        tvNum.setText(String.format("失效宝贝%s件", bean.disableNum));
    }
}
