/*
 * Binds the shipping template management list: each row is marked if it is the default, and
 * preview, set-default and select taps are registered as child clicks.
 */
package com.meldevio.app.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerShippingItemBean;
import com.meldevio.app.R;

public class DealerShippingManagerAdapter extends BaseQuickAdapter<DealerShippingItemBean, BaseViewHolder> {
    /**
     * Adapter position of the last bound default row, or -1 until one binds; it is never reset, so
     * it can still point at a row that is no longer the default.
     */
    public int defaultPos = -1;
    public DealerShippingManagerAdapter() {
        super(R.layout.item_dealer_shipping_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerShippingItemBean item) {
        if("1".equals(item.getIs_default())){
            // The adapter position counts any header rows, so it can differ from the index in the
            // data list.
            defaultPos = helper.getAdapterPosition();
        }
        helper.setText(R.id.item_dealer_shipping_name,item.getTitle())
                .setImageResource(R.id.item_dealer_shipping_select,"1".equals(item.getIs_default())?R.mipmap.dealer_radio_select:R.mipmap.dealer_radio_default)
                .setGone(R.id.item_dealer_shipping_default,"1".equals(item.getIs_default()))
                .addOnClickListener(R.id.item_dealer_shipping_preview)
                .addOnClickListener(R.id.item_dealer_shipping_default_text)
                .addOnClickListener(R.id.item_dealer_shipping_select);
    }
}
