/*
 * Binds each string of a profit-type entry's content list into one text line; used as the nested
 * list inside ProfitTypeDialogAdapter rows.
 */
package com.meldevio.app.modules.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;

import java.util.List;

public class ProfitTypeDialogChildAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ProfitTypeDialogChildAdapter(List<String> contentBeans) {
        super(R.layout.item_profit_text, contentBeans);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_profit_text,item);
    }
}
