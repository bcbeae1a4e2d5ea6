/*
 * Shows filter labels and highlights the label at selectIndex with its own text color and
 * background, while the other labels use the default pair.
 */
package com.meldevio.app.modules.order.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;

import java.util.List;

public class SaleOrdersFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The first label starts out selected.
     */
    private int selectIndex = 0;

    public SaleOrdersFilterAdapter(List<String> list) {
        super(R.layout.item_sale_orders_filter, list);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Redraws every row, so both the old and the new selection update.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // For example, the row at position 2 with selectIndex 2 gets the highlight color and
        // background, and every other row gets the default pair.
        helper.setText(R.id.item_sale_orders_filter_name, item)
                .setTextColor(R.id.item_sale_orders_filter_name, Color.parseColor(selectIndex == helper.getAdapterPosition() ? "#FF6809" : "#141922"))
                .setBackgroundRes(R.id.item_sale_orders_filter_name, selectIndex == helper.getAdapterPosition() ? R.drawable.shape_round_fff3ec : R.drawable.shape_round_f0f2f5);
    }
}
