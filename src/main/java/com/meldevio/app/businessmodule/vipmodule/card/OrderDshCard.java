/*
 * Binds an order card that offers a track-logistics button. onBindViewHolder stores the order id
 * and shipment count in fields and shows the button only when view_track_btn is 1. Its click opens
 * a split logistics list for orders shipped in more than one batch and a single tracking screen
 * otherwise.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;

public class OrderDshCard extends IBaseCard<Order> {

    @BindView(R.id.orderViwe)
    OrderView orderViwe;
    @BindView(R.id.btn_tv)
    TextView btnTv;
    private Order.ButtonBean buttonBean;
    private String id;
    /**
     * Read by startLogisActivity at click time, so it holds the count of the order last bound.
     */
    private int shipmentNum;

    public OrderDshCard(View itemView, Context mContext) {
        super(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(Order data, int position) {
        orderViwe.setOrder(data);
        buttonBean = data.getButton();
        id = data.getOrder().getId();
        shipmentNum = data.getOrder().getShipment_num();
        //查看物流按钮
        if (1 == buttonBean.getView_track_btn()) {
            btnTv.setVisibility(View.VISIBLE);
        } else {
            btnTv.setVisibility(View.GONE);
        }
        btnTv.setOnClickListener(v -> startLogisActivity());
    }

    private void startLogisActivity() {
        //判断是否有分批发货---分批发货用分单列表
        if (shipmentNum > 1) {
            // More than one shipment, e.g. 2, opens the split list with the order id and biz type
            // "1"; 1 or less, including 0, opens the single view below.
            Bundle bundle = new Bundle();
            bundle.putString("order_id", id);
            bundle.putString("biz_type", "1");
            Intent intent = new Intent(mContext, LogisticsSplitActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", id);
            // The single view gets an empty track_no and showKefu false along with the same order
            // id and biz type.
            bundle.putString("track_no", "");
            bundle.putString("biz_type", "1");
            bundle.putBoolean("showKefu", false);
            Intent intent = new Intent(mContext, LogistInfoActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
