/*
 * Binds one product line inside an order row, choosing between two layouts by layoutType. Both
 * layouts show the image, name, a description and the quantity as "X n". Only layout 0 also shows
 * the price as "¥ " followed by the price, and the replenish quantity. GoldCardOrderAdapter uses
 * layout 0.
 */
package com.meldevio.app.businessmodule.minemodule.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.order.bean.ProductBean;
import com.meldevio.app.businessmodule.minemodule.order.bean.ProductPropertiesBean;

/**
 * 订单产品列表
 */

public class OrderProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private int layoutType;

    /**
     * @param layoutType 0:普通订单商品布局，其他:拣货单商品布局
     */
    public OrderProductAdapter(int layoutType) {
        // The layout is fixed at construction, so convert reads the price and lack view ids only
        // for type 0, the layout that holds them.
        super(layoutType == 0 ? R.layout.item_order_product : R.layout.item_pick_order_product);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        if (layoutType == 0) {
            TextView textView = helper.getView(R.id.item_order_product_price);
            Utils.setDin(textView, mContext);
            textView.setText(new StringBuffer("¥ ").append(item.getPrice()).toString());

            // An empty or null replenish quantity is shown as an empty string.
            helper.setText(R.id.item_order_product_num_lack, TextUtils.isEmpty(item.getReplenish_qty()) ? "" : item.getReplenish_qty());
        }
        Utils.setDin((TextView) helper.getView(R.id.item_order_product_num), mContext);
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_order_product_img),
                new CenterCrop(), R.mipmap.defaults);
        StringBuffer sb = new StringBuffer();
        // Properties take precedence over attribute_desc. With properties whose alias names are a
        // and b, the description becomes "a b " with a trailing space; with a null or empty
        // property list it falls back to attribute_desc.
        if (item.getProperty() != null && item.getProperty().size() > 0) {
            for (ProductPropertiesBean bean : item.getProperty()) {
                sb.append(bean.getAlias_name());
                sb.append(" ");
            }
        } else {
            sb.append(item.getAttribute_desc());
        }

        helper.setText(R.id.item_order_product_name, item.getName())
                .setText(R.id.item_order_product_desc, sb.toString())
                .setText(R.id.item_order_product_num, new StringBuffer("X ").append(item.getBuy_qty()).toString());
    }
}
