/*
 * Fills each row of the profit-total dialog with a title and a plain text description taken from
 * ProfitsTotalPopupContentBean.
 */
package com.meldevio.app.modules.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.ProfitsTotalPopupContentBean;

import java.util.List;

public class ProfitTotalDialogAdapter extends BaseQuickAdapter<ProfitsTotalPopupContentBean, BaseViewHolder> {

    public ProfitTotalDialogAdapter(List<ProfitsTotalPopupContentBean> contentBeans) {
        super(R.layout.item_profit_dialog, contentBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitsTotalPopupContentBean item) {
        // The setGone flag means visible, so the shared item layout's nested list is hidden and
        // the description shown, the reverse of ProfitTypeDialogAdapter.
        helper.setText(R.id.item_profit_dialog_title, item.getTitle()).setGone(R.id.item_profit_dialog_recycler, false).setGone(R.id.item_profit_dialog_desc, true).setText(R.id.item_profit_dialog_desc, item.getContent());
    }
}
