/*
 * Binds stock record entries to item_dealer_stock_record rows. It writes three item fields into
 * the time, title and remark views and shows a separator line under every row except the last.
 */
package com.meldevio.app.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;
import com.meldevio.app.R;

/**
 * @ 功能描述：经销商管理 进货记录
 */

public class DealerStockRecordAdapter extends BaseQuickAdapter<DealerStockItemBean, BaseViewHolder> {
    public DealerStockRecordAdapter() {
        super(R.layout.item_dealer_stock_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerStockItemBean item) {
        // setGone makes the line visible only when the row's adapter position is not the final
        // one, so the last row ends without a divider.
        helper.setText(R.id.item_dealer_stock_record_time, item.getAttribute())
                .setText(R.id.item_dealer_stock_record_title, item.getQty_total())
                .setText(R.id.item_dealer_stock_record_remark, item.getQty())
                .setGone(R.id.item_dealer_stock_record_line, helper.getAdapterPosition() != getItemCount() - 1);
    }
}
