/*
 * Binds shipping template rules. Each row shows its area names as tags in a flow layout, followed
 * by either the free-shipping choice or the first and additional pricing. The delivery type set on
 * the adapter picks the unit shown on every row, so it should be set before the list binds.
 */
package com.meldevio.app.modules.shop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerShippingDetailItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DealerShippingDetailAdapter extends BaseQuickAdapter<DealerShippingDetailItemBean, BaseViewHolder> {
    /**
     * "0" selects the kg unit; null or any other value shows the piece unit.
     */
    private String delivery_type;

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public DealerShippingDetailAdapter() {
        super(R.layout.item_dealer_shipping_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DealerShippingDetailItemBean item) {
        final TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.item_shipping_detail_address);
        // A new TagAdapter is created on each bind and replaces the one left on a recycled row.
        flowLayout.setAdapter(new TagAdapter<String>(item.getArea_desc()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout but not attached; its layout params are then
                // replaced, so each tag gets 5dp side margins and a 12dp top margin whatever the
                // XML says.
                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.item_dealer_shipping_text, flowLayout,false);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dp2px(5),ScreenUtils.dp2px(12),ScreenUtils.dp2px(5),0);
                textView.setLayoutParams(params);
                textView.setText(s);
                return textView;
            }
        });
        View layout = helper.getView(R.id.item_shipping_detail_free_layout);
        ImageView free = (ImageView) helper.getView(R.id.item_shipping_detail_free);
        ImageView nofree = (ImageView) helper.getView(R.id.item_shipping_detail_nofree);
        // is_free "1" hides the pricing block and marks the free radio; any other value, including
        // null, shows the pricing block with the other radio marked.
        if("1".equals(item.getIs_free())){
            layout.setVisibility(View.GONE);
            free.setImageResource(R.mipmap.dealer_radio_selected);
            nofree.setImageResource(R.mipmap.dealer_radio_unselecte);
        }else{
            layout.setVisibility(View.VISIBLE);
            free.setImageResource(R.mipmap.dealer_radio_unselecte);
            nofree.setImageResource(R.mipmap.dealer_radio_selected);
            // Pricing fields are filled only when shown; a free row keeps, hidden, whatever its
            // recycled view held.
            helper.setText(R.id.item_shipping_detail_first_num,item.getFirst_weight())
                    .setText(R.id.item_shipping_detail_second_num,item.getSecond_weight())
                    .setText(R.id.item_shipping_detail_first_price,item.getFirst_price())
                    .setText(R.id.item_shipping_detail_second_price,item.getSecond_price())
                    .setText(R.id.item_shipping_detail_first_unit,"0".equals(delivery_type)?"kg":"件")
                    .setText(R.id.item_shipping_detail_second_unit,"0".equals(delivery_type)?"kg":"件");
        }
    }
}
