/*
 * Binds each stock entry to an item_dealer_stock row. It writes the item's attribute and its
 * total, own and warehouse quantities into four text views, with no other logic or state.
 */
package com.meldevio.app.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;
import com.meldevio.app.R;

public class DealerStockAdapter extends BaseQuickAdapter<DealerStockItemBean, BaseViewHolder> {
    public DealerStockAdapter() {
        super(R.layout.item_dealer_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerStockItemBean item) {
        helper.setText(R.id.item_dealer_stock_sku, item.getAttribute())
                .setText(R.id.item_dealer_stock_total, item.getQty_total())
                .setText(R.id.item_dealer_stock_my, item.getQty())
                .setText(R.id.item_dealer_stock_warehouse, item.getStorage_qty());
    }
}
