/*
 * List adapter for top-level categories that highlights one row, tracked as a data index in
 * clickPosition. setClickPosition moves the highlight and redraws every row.
 */
package com.meldevio.app.modules.category.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.category.beans.CategoryAllIndexBean;

/**
 * 一级分类列表，选中项高亮
 */
public class ClassOneAdapter extends BaseQuickAdapter<CategoryAllIndexBean.ShCategorysBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first data row is highlighted before any click.
     */
    private int clickPosition;

    public ClassOneAdapter() {
        super(R.layout.item_class_one);
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryAllIndexBean.ShCategorysBean item) {
        // Layout position minus header count gives the data index. For example, with one header
        // the row at layout position 3 is index 2.
        boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == clickPosition;
        helper.setText(R.id.tv_name, item.getSh_name())
                .setTextColor(R.id.tv_name, Color.parseColor(selected ? "#F23051" : "#333333"));
        // The selected row gets a white background and the highlight text color. Other rows get a
        // light grey background with dark text.
        helper.getView(R.id.tv_name).setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#F5F5F5"));
    }
}
