/*
 * Binds each storage order's number, title and display time into a row, and registers the row's
 * button for child clicks.
 */
package com.meldevio.app.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.order.StorageOrderItemBean;
import com.meldevio.app.R;

public class StorageOrderAdapter extends BaseQuickAdapter<StorageOrderItemBean, BaseViewHolder> {

    public StorageOrderAdapter() {
        super(R.layout.item_storage_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageOrderItemBean item) {
        // addOnClickListener sends taps on the button to the adapter's item-child listener, which
        // StorageOrderListActivity uses to open the order detail.
        helper
                .setText(R.id.item_storage_order_no, item.getOrder_no())
                .setText(R.id.item_storage_order_title, item.getOrder_title())
                .setText(R.id.item_storage_order_time, item.getShow_at())
                .addOnClickListener(R.id.item_storage_order_bnt);
    }
}
