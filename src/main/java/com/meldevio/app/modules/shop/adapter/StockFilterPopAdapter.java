/*
 * Draws filter option chips and highlights the chosen ones in orange with the selected background.
 */
package com.meldevio.app.modules.shop.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.StockChangeBean;

/**
 * 库存筛选的选项标签；当前值（或刚点中的一项）高亮
 */
public class StockFilterPopAdapter extends BaseQuickAdapter<StockChangeBean.SearchSelectBean.specBean.defaultBean, BaseViewHolder> {
    private String selectValue;

    public StockFilterPopAdapter(String selectValue) {
        this(R.layout.item_stock_filter_pop, selectValue);
    }

    protected StockFilterPopAdapter(int layoutId, String selectValue) {
        super(layoutId);
        this.selectValue = selectValue;
    }

    /**
     * Does not redraw on its own; the caller must refresh the list for the new value to show.
     */
    public void updateSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockChangeBean.SearchSelectBean.specBean.defaultBean item) {
        // && binds before ||, so an item is highlighted if it is checked, or if its non-null value
        // equals selectValue; e.g. value "7" with selectValue "7" is highlighted even when isCheck
        // is false.
        boolean selected = item.isCheck || item.value != null && item.value.equals(selectValue);
        helper.setText(R.id.tv_filter, item.title)
                .setTextColor(R.id.tv_filter, Color.parseColor(selected ? "#FF6809" : "#141922"))
                .setBackgroundRes(R.id.tv_filter, selected ? R.drawable.bg_stock_change_selected : R.drawable.shape_radius14_f0f2f5);
    }
}
