/*
 * Shows a stock explanation as paragraphs, each with an optional title above its content.
 */
package com.meldevio.app.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.beans.StockExplainBean;

/**
 * 库存说明的段落
 */
public class StockExplainAdapter extends BaseQuickAdapter<StockExplainBean.ParagraphBean, BaseViewHolder> {
    public StockExplainAdapter(Context context) {
        super(R.layout.item_stock_explain);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockExplainBean.ParagraphBean item) {
        // BRVAH's setGone(id, visible) shows the title only when it is non-empty, so a paragraph
        // with no title takes no space for one.
        helper.setText(R.id.tv_title, item.title)
                .setGone(R.id.tv_title, !TextUtils.isEmpty(item.title))
                .setText(R.id.tv_content, item.content);
    }
}
