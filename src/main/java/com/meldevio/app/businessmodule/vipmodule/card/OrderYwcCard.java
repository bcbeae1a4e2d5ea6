/*
 * Binds an Order to OrderView and writes the nested order's arrival amount into daozhangTv,
 * prefixed with a yuan sign.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;

public class OrderYwcCard extends IBaseCard<Order> {

    @BindView(R.id.orderViwe)
    OrderView orderViwe;
    @BindView(R.id.daozhang_tv)
    TextView daozhangTv;

    public OrderYwcCard(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindViewHolder(Order item, int position) {
        orderViwe.setOrder(item);
        // String concatenation formats the amount, so an amount of 12.5 shows as "¥12.5".
        // getOrder() is dereferenced directly and must not be null.
        daozhangTv.setText("¥"+item.getOrder().getArrival_amount());
    }
}
