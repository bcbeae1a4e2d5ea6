/*
 * Shows an order card whose binding only hands the order to its OrderView, with no buttons or
 * listeners.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

/**
 * 待付款
 */
public class OrderDfkCard extends IBaseCard<Order> {
    @BindView(R.id.orderViwe)
    OrderView orderViwe;

    public OrderDfkCard(View itemView, Context mContext) {
        super(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(Order data, int position) {
        orderViwe.setOrder(data);
    }
}
