/*
 * Binds each filter option's name into the single text view of a popup list row.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.meldevio.app.R;

/**
 * 时间选择器
 */
public class AfterSaleServePopAdapter extends BaseQuickAdapter<IncomeCommisssionFilterBean, BaseViewHolder> {
    public AfterSaleServePopAdapter() {
        super(R.layout.item_after_sale_serve_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeCommisssionFilterBean item) {
        // Only getName() is shown. A null name leaves the row's text empty.
        TextView tvTime = (TextView) helper.getView(R.id.time);
        tvTime.setText(item.getName());
    }

}
