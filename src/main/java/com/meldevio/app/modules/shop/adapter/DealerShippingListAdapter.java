/*
 * Binds a selectable list of shipping templates and records the id of the checked one as rows
 * bind.
 */
package com.meldevio.app.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerShippingItemBean;
import com.meldevio.app.R;

public class DealerShippingListAdapter extends BaseQuickAdapter<DealerShippingItemBean, BaseViewHolder> {

    public String getSelectId() {
        return selectId;
    }

    /**
     * Id of the last bound row whose check_delivery is "1"; it is updated only during binding and
     * never cleared, so rows not yet bound are not counted, and it stays null until a checked row
     * binds.
     */
    private String selectId;
    public DealerShippingListAdapter() {
        super(R.layout.item_dealer_shipping_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerShippingItemBean item) {
        if("1".equals(item.getCheck_delivery())){
            selectId = item.getDelivery_id();
        }
        // setGone with true shows the default label only on the row whose is_default is "1".
        helper.setText(R.id.item_dealer_shipping_name,item.getTitle())
                .setImageResource(R.id.item_dealer_shipping_select,"1".equals(item.getCheck_delivery())?R.mipmap.dealer_radio_select:R.mipmap.dealer_radio_default)
                .setGone(R.id.item_dealer_shipping_default,"1".equals(item.getIs_default()))
                .addOnClickListener(R.id.item_dealer_shipping_select);
    }
}
