/*
 * Lists step prices, one row per StepPricesItemBean, with its quantity text and price text shown
 * side by side exactly as the bean supplies them.
 */
package com.meldevio.app.modules.purchase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.purchase.StepPricesItemBean;
import com.meldevio.app.R;

public class PurchaseAttributesPriceAdapter extends BaseQuickAdapter<StepPricesItemBean, BaseViewHolder> {

    public PurchaseAttributesPriceAdapter() {
        super(R.layout.item_purchase_sku_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepPricesItemBean item) {
        helper.setText(R.id.item_purchase_price_key,item.getNum_text())
                .setText(R.id.item_purchase_price_value,item.getPrice_text());
    }
}
