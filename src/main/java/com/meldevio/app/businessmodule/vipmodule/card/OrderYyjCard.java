/*
 * Binds an Order to OrderView and shows the nested order's attribution tip in tipTv, with no
 * formatting.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

public class OrderYyjCard extends IBaseCard<Order> {

    @BindView(R.id.orderViwe)
    OrderView orderViwe;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    public OrderYyjCard(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindViewHolder(Order item, int position) {
        orderViwe.setOrder(item);
        // getOrder() is dereferenced directly, so every Order bound here must carry a nested order
        // object.
        tipTv.setText(item.getOrder().getAttribution_tip());
    }
}
