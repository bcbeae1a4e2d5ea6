/*
 * Draws a vertical flow list whose first row is marked as current: it gets the selected icon and
 * no top connector line, while every later row shows the line and the default icon.
 */
package com.meldevio.app.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;

public class OrderFlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderFlowAdapter() {
        super(R.layout.item_order_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setVisible(R.id.item_order_flow_line_top, helper.getAdapterPosition() != 0)
                .setImageResource(R.id.item_order_flow_icon, helper.getAdapterPosition() == 0 ? R.mipmap.order_logistics_icon_selected : R.mipmap.order_logistics_icon_default);
    }
}
