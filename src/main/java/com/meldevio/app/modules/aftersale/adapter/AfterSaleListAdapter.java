/*
 * Binds each after-sale order card: status, store name, refund-type icon and label, and one
 * inflated row per product with image, title, spec text, quantity, and refund amount or points.
 * String codes from the bean decide what is shown; for example, seller type "2" shows the
 * cross-border flag and refund type "2" hides both money and points. The detail, cancel and
 * contact-seller buttons are registered as child clicks, so the host handles them through the
 * adapter's child-click listener using the clicked position.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleListBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

import java.util.List;

/**
 * 售后列表
 */
public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleListBean.DataBean.ShItemsBean, BaseViewHolder> {

    public AfterSaleListAdapter() {
        super(R.layout.item_aftersale_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleListBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_status, item.getSh_status_label());
        LinearLayout llShop = (LinearLayout) helper.getView(R.id.ll_shop);
        helper.getView(R.id.tv_contact_seller).setVisibility(View.GONE);
        // Each button is shown only when its flag from the bean is exactly "1"; any other value,
        // or null, hides it.
        helper.setGone(R.id.tv_detail, "1".equals(item.getSh_button().getSh_view_btn()))
                .setGone(R.id.tv_cancel, "1".equals(item.getSh_button().getSh_cancal_btn()))
        ;
        TextView crossBorderFlagView = (TextView) helper.getView(R.id.cross_border_flag_view);
        if ("2".equals(item.getSh_seller().getSh_seller_type())) {
            crossBorderFlagView.setVisibility(View.VISIBLE);
        } else {
            crossBorderFlagView.setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tv_shop_tag)).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf"));

        TextView tv_store_name = helper.getView(R.id.tv_store_name);

        // Uses the dealer name only when the item is flagged as a dealer and has a non-empty
        // dealer name; otherwise it falls back to the seller's store name.
        if (item.getSh_is_dealer() && item.getSh_dealer_info() != null && !TextUtils.isEmpty(item.getSh_dealer_info().getSh_dealer_name())) {
            tv_store_name.setText(item.getSh_dealer_info().getSh_dealer_name());
        } else {
            tv_store_name.setText(item.getSh_seller().getSh_store_name());
        }

        ImageView tvReturn = helper.getView(R.id.tv_return);
        // Refund type "2" picks the bufa icon and "1" picks the tuihuo1_shouhou icon. Any other
        // value, including null, picks tuikuan1_shouhou.
        int i = "2".equals(item.getSh_refund_type()) ? R.mipmap.icon_bufa : "1".equals(item.getSh_refund_type()) ? R.mipmap.tuihuo1_shouhou : R.mipmap.tuikuan1_shouhou;
        tvReturn.setImageResource(i);
        helper.setText(R.id.tv_return_type, item.getSh_refund_type_label());
        LinearLayout llGood = (LinearLayout) helper.getView(R.id.ll_good);
        // Card holders are recycled, so earlier product rows are cleared first. Without this, a
        // reused card would keep the previous item's products alongside the new ones.
        llGood.removeAllViews();
        if (item.getSh_products() != null && item.getSh_products().size() > 0) {
            for (int i1 = 0; i1 < item.getSh_products().size(); i1++) {
                AfterSaleListBean.DataBean.ShItemsBean.ShProductBean goodsBean = item.getSh_products().get(i1);
                View goodsView = View.inflate(mContext, R.layout.item_aftersale_goods, null);
                ImageView iv_good = goodsView.findViewById(R.id.iv_good);
                ViewTransformUtil.glideImageView(mContext, goodsBean.getSh_image(), iv_good, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                ((TextView) goodsView.findViewById(R.id.tv_title)).setText(goodsBean.getSh_name());
                String sku = "";
                List<AfterSaleListBean.DataBean.ShItemsBean.ShProductBean.ShPropertyBean> skus = goodsBean.getSh_property();
                if (skus != null) {
                    for (AfterSaleListBean.DataBean.ShItemsBean.ShProductBean.ShPropertyBean s : skus) {
                        // Each alias is wrapped in quotes and appended with no separator. For
                        // example, aliases A and B give “A”“B”, and a product with no properties
                        // shows just "规格：".
                        sku = sku + "“" + s.getSh_alias_name() + "”";
                    }
                }
                ((TextView) goodsView.findViewById(R.id.tv_skus)).setText("规格：" + sku);
                ((TextView) goodsView.findViewById(R.id.tv_gos_num)).setText("x" + goodsBean.getSh_qty_ordered());
                TextView tvMoney = goodsView.findViewById(R.id.tv_return_money);
                LinearLayout llIntegral = goodsView.findViewById(R.id.ll_return_money);
                TextView text = goodsView.findViewById(R.id.tv_return_integral);
                LinearLayout llMoney = goodsView.findViewById(R.id.ll_return_integral);
                Utils.setDin(tvMoney, mContext);
                Utils.setDin(text, mContext);
                // The divider is hidden only under the last product row. For example, with three
                // products, rows 0 and 1 show it and row 2 does not.
                goodsView.findViewById(R.id.view_line).setVisibility(i1 == item.getSh_products().size() - 1 ? View.GONE : View.VISIBLE);

                if ("2".equals(item.getSh_refund_type())) {
                    //补发（不显示退款和积分）
                    llMoney.setVisibility(View.GONE);
                    llIntegral.setVisibility(View.GONE);
                } else {
                    // The ll_return_money group is shown when sh_amount parses above zero, and the
                    // ll_return_integral group when sh_integral parses above zero. For example,
                    // amount "0" with integral "50" shows only the ll_return_integral group.
                    llIntegral.setVisibility(!TextUtils.isEmpty(goodsBean.getSh_amount()) && Float.parseFloat(goodsBean.getSh_amount()) > 0 ? View.VISIBLE : View.GONE);
                    llMoney.setVisibility(TextUtils.isEmpty(goodsBean.getSh_integral()) || Long.parseLong(goodsBean.getSh_integral()) <= 0 ? View.GONE : View.VISIBLE);
                    text.setText(TextUtils.isEmpty(goodsBean.getSh_integral()) ? "0" : goodsBean.getSh_integral());
                    // An empty amount shows "0.00" with no currency sign; otherwise "¥ " is
                    // prefixed, so "12.5" becomes "¥ 12.5".
                    Utils.set_price_style2(tvMoney, TextUtils.isEmpty(goodsBean.getSh_amount()) ? "0.00" : "¥ " + goodsBean.getSh_amount());
                }
                // The per-product cross-border layout is hidden for every row, whatever the card's
                // seller type.
                goodsView.findViewById(R.id.cross_border_layout).setVisibility(View.GONE);
                llGood.addView(goodsView);
            }
        }
        // Registered on each bind, so every holder reports these ids. tv_contact_seller is
        // registered even though it was hidden above.
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_contact_seller);
    }
}
