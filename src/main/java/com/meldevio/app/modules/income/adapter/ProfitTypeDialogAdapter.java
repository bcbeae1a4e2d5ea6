/*
 * Fills each row of the profit-type dialog with an optional subtitle and a nested list of text
 * lines, one per string in the item's content, drawn by ProfitTypeDialogChildAdapter.
 */
package com.meldevio.app.modules.income.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.ProfitsTypePopupBean;

import java.util.List;

public class ProfitTypeDialogAdapter extends BaseQuickAdapter<ProfitsTypePopupBean, BaseViewHolder> {

    public ProfitTypeDialogAdapter(List<ProfitsTypePopupBean> contentBeans) {
        super(R.layout.item_profit_dialog, contentBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitsTypePopupBean item) {
        // The title is hidden when the subtitle is null or empty; in the shared layout the nested
        // list is shown and the description hidden.
        helper.setText(R.id.item_profit_dialog_title, item.getSub_title())
                .setGone(R.id.item_profit_dialog_title, !TextUtils.isEmpty(item.getSub_title()))
                .setGone(R.id.item_profit_dialog_recycler, true)
                .setGone(R.id.item_profit_dialog_desc, false);

        RecyclerView recyclerView = helper.getView(R.id.item_profit_dialog_recycler);
        // With vertical scrolling off, the inner list lays out all its lines and leaves scrolling
        // to the outer dialog list; a new manager and child adapter are set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ProfitTypeDialogChildAdapter childAdapter = new ProfitTypeDialogChildAdapter(item.getContent());
        recyclerView.setAdapter(childAdapter);
    }
}
