/*
 * Shows each time filter option as a single text label taken from the filter bean's name; no
 * selection state is drawn here.
 */
package com.meldevio.app.modules.income.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.meldevio.app.R;

public class TimeTabAdapter extends BaseQuickAdapter<IncomeCommisssionFilterBean, BaseViewHolder> {
    public TimeTabAdapter() {
        super(R.layout.income_time_tab_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeCommisssionFilterBean item) {
        TextView time =holder.getView(R.id.time);
        time.setText(item.getName());

    }
}
