/*
 * Binds each pickup-order row: pay time, status, goods count and subtotal, plus one inflated
 * sub-row per product showing its image, name, attributes, quantity and price. When checked, the
 * row's check box reports the order id to PickGoodsOrderSelectListener together with a JSON object
 * of product quantities built by getBuyProduct. When unchecked, it reports the order id with an
 * empty string.
 */
package com.meldevio.app.modules.pickgoods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsOrderBean;
import com.meldevio.app.widget.PriceIntegralLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class PickGoodsOrderListAdapter extends BaseQuickAdapter<PickGoodsOrderBean.ItemBean, BaseViewHolder> {
    private PickGoodsOrderSelectListener listener;

    public PickGoodsOrderListAdapter(PickGoodsOrderSelectListener listener) {
        super(R.layout.view_item_pick_goods_order);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickGoodsOrderBean.ItemBean item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        TextView tvPayTime = helper.getView(R.id.tv_pay_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        LinearLayout viewContent = helper.getView(R.id.view_content);
        TextView tvGoodsNum = helper.getView(R.id.tv_goods_num);
        PriceIntegralLayout llPrice = helper.getView(R.id.ll_price);
        llPrice.setData("", "666");

        checkBox.setChecked(item.isChecked);
        checkBox.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                listener.onCheckItem(true, item.orderId, getBuyProduct(item.products));
            } else {
                listener.onCheckItem(false, item.orderId, "");
            }
        });
        tvPayTime.setText(String.format("支付时间：%s", item.payAt));
        tvStatus.setText(item.statusDesc);
        // A non-empty shippingAmountText is inserted just before the colon of the total label.
        if (TextUtils.isEmpty(item.shippingAmountText)) {
            tvGoodsNum.setText(String.format("共 %s 件商品 合计: ", item.productNum));
        } else {
            tvGoodsNum.setText(String.format("共 %s 件商品 合计%s: ", item.productNum, item.shippingAmountText));
        }
        llPrice.setData("", item.subtotal);
        // Rows are recycled, so old product sub-rows are removed before one is inflated per
        // product; a null or empty list only hides the container.
        if (item.products != null && item.products.size() > 0) {
            viewContent.removeAllViews();
            for (int i = 0; i < item.products.size(); i++) {
                PickGoodsOrderBean.ItemBean.ProductsBean bean = item.products.get(i);
                View goodsItem = View.inflate(mContext, R.layout.view_pick_goods_order_item, null);
                ImageView ivGood = goodsItem.findViewById(R.id.iv_good);
                TextView tvGoodBase = goodsItem.findViewById(R.id.tv_title);
                TextView tvGoodNum = goodsItem.findViewById(R.id.tv_skus);
                TextView tvNum = goodsItem.findViewById(R.id.tv_num);
                View deviceLine = goodsItem.findViewById(R.id.device_line);
                PriceIntegralLayout llPrice2 = goodsItem.findViewById(R.id.ll_price);
                tvGoodBase.setText(bean.name);
                tvGoodNum.setText(bean.attributeText);
                tvNum.setText(String.format("×%s", bean.buyQty));
                llPrice2.setData("", bean.price);
                ViewTransformUtil.glideImageView(mContext, bean.image, ivGood, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                // The divider is hidden under the last product, so lines appear only between
                // products.
                if (i == item.products.size() - 1) {
                    deviceLine.setVisibility(View.GONE);
                } else {
                    deviceLine.setVisibility(View.VISIBLE);
                }
                viewContent.addView(goodsItem);
            }
            viewContent.setVisibility(View.VISIBLE);
        } else {
            viewContent.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each productId to its buyQty parsed as an int: products A with "2" and B with "3" give
     * {"A":2,"B":3}. A repeated productId keeps only the last quantity, and a null or empty list
     * gives "{}". If put throws JSONException, the pairs added so far are still returned.
     */
    private String getBuyProduct(List<PickGoodsOrderBean.ItemBean.ProductsBean> products) {
        JSONObject object = new JSONObject();
        try {
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    object.put(products.get(i).productId, Integer.parseInt(products.get(i).buyQty));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * buyProduct is the JSON quantity map when isCheck is true and an empty string otherwise.
     */
    public interface PickGoodsOrderSelectListener {
        void onCheckItem(boolean isCheck, String orderId, String buyProduct);
    }
}
