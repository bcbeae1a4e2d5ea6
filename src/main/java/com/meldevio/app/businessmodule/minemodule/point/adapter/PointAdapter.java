/*
 * Binds a coin income or expense record to a row, showing its reason, time and amount.
 */
package com.meldevio.app.businessmodule.minemodule.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.point.model.PointNotes;

/**
 * 金币收入/支出记录行；金额按服务端给的带符号文本显示。
 */
public class PointAdapter extends BaseQuickAdapter<PointNotes, BaseViewHolder> {
    public PointAdapter() {
        super(R.layout.item_point_notes);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointNotes item) {
        // The amount text goes in as received, with no sign added here, unlike the exchange
        // adapter, which puts a minus in front.
        helper.setText(R.id.tv_type, item.getSh_type_reason())
                .setText(R.id.tv_time, item.getSh_create_at())
                .setText(R.id.tv_money, item.getSh_integral());
    }
}
