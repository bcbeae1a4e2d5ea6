/*
 * Renders logistics tracking entries as a vertical timeline, one adapter_logistics row per
 * Logistics item. convert always shows the item's content text. It then decides which connector
 * lines show from the row's position and picks the icon, label and line colours from the item's
 * status.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Logistics;

public class LogisticsAdapter extends BaseQuickAdapter<Logistics, BaseViewHolder> {
    public LogisticsAdapter() {
        super(R.layout.adapter_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics item) {
        ImageView img_view = helper.getView(R.id.img_view);
        TextView line1 = helper.getView(R.id.line1);//线
        TextView line2 = helper.getView(R.id.line2);//线

        TextView tv1 = helper.getView(R.id.item1_tv);//状态
        TextView tv2 = helper.getView(R.id.item2_tv);//描述

        tv2.setText(item.getContent());

        // With a single entry the status label and both connector lines are hidden, and the icon
        // and colours are left as inflated.
        if (getItemCount() == 1) {
            tv1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            // The first row shows only line2 and the last row only line1. Middle rows show
            // both connectors.
            if (helper.getAdapterPosition() == 0) {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            } else if ((getItemCount() - 1) == helper.getAdapterPosition()) {
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            } else {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
            // These defaults are reset on every bind because holders are reused: a grey hidden
            // label, grey lines and the neutral dot icon. Status 1 or 2 then overrides part of
            // them.
            tv1.setTextColor(mContext.getResources().getColor(R.color.textColor_999));
            tv1.setVisibility(View.GONE);
            line1.setBackgroundColor(mContext.getResources().getColor(R.color.bottom_line));
            line2.setBackgroundColor(mContext.getResources().getColor(R.color.bottom_line));
            img_view.setImageResource(R.drawable.round_4_cc);
            int status = item.getStatus();
            // Status 1 highlights line1 with color_4d00, uses the transit icon and shows the label
            // in grey. Status 2 highlights line2, uses the express icon and shows the label in a
            // dark colour. Any other status keeps the defaults with the label hidden.
            if (status == 1) {
                line1.setBackgroundColor(mContext.getResources().getColor(R.color.color_4d00));
                img_view.setImageResource(R.drawable.icon_transited);
                tv1.setText("运输中");
                tv1.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                img_view.setImageResource(R.drawable.icon_express);
                line2.setBackgroundColor(mContext.getResources().getColor(R.color.color_4d00));
                tv1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv1.setText("派送中");
                tv1.setVisibility(View.VISIBLE);
            }
        }
    }
}
