/*
 * Binds purchase after-sale cards using the same card and product-row layouts as the regular
 * after-sale list, but from a different bean. Besides status, store and refund type, it reads
 * refund_mode: "4" and "5" show a badge on the card, and "5" swaps each product's price block for
 * a pick-up quantity. Tapping the store header opens the store page through ARouter. Of the card's
 * buttons, only contact-seller is reported to the host as a child click.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseItemBean;
import com.dralabex.baselibrary.bean.aftersale.ProductPromotionItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 采购售后列表
 */
public class AfterSalePurchaseListAdapter extends BaseQuickAdapter<AfterSalePurchaseItemBean, BaseViewHolder> {


    public AfterSalePurchaseListAdapter() {
        super(R.layout.item_aftersale_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalePurchaseItemBean item) {
        // The status is always drawn in the fixed orange #FF6809, whatever its text.
        helper.setTextColor(R.id.tv_status, Color.parseColor("#FF6809"))
                .setText(R.id.tv_status, item.getStatus_label());
        LinearLayout llShop = (LinearLayout) helper.getView(R.id.ll_shop);
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seller's dealer and agent booleans are sent as the strings "1" or "0", and
                // the store id as given. Values are read from the item captured when the card was
                // bound.
                ARouter.getInstance().build("/shop/StoreActivity")
                        .withString("store_id", item.getSeller().getId())
                        .withString("is_dealer", item.getSeller().isIs_dealer() ? "1" : "0")
                        .withString("is_agent", item.getSeller().isIs_agent() ? "1" : "0")
                        .navigation();
            }
        });
        ImageView ivStorageView = helper.getView(R.id.iv_storage_order);
        // Modes "4" and "5" make the badge visible; "4" uses the storage icon and every other mode
        // the pick-up icon, which stays hidden unless the mode is "5".
        ivStorageView.setVisibility("4".equals(item.getRefund_mode()) || "5".equals(item.getRefund_mode()) ? View.VISIBLE : View.GONE);
        ivStorageView.setImageResource("4".equals(item.getRefund_mode()) ? R.mipmap.icon_storage_order : R.mipmap.icon_pick_order);
        helper.getView(R.id.tv_contact_seller).setVisibility(View.VISIBLE);
        // The detail button is shown only when view_btn is exactly "1".
        helper.setGone(R.id.tv_detail, "1".equals(item.getButton().getView_btn()));

        //文字id号字体
        TextView tv_shop_tag = helper.getView(R.id.tv_shop_tag);
        tv_shop_tag.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf"));
        TextView tv_store_name = helper.getView(R.id.tv_store_name);
        // Unlike the regular list, the store name always comes from the seller, with no
        // dealer-name fallback.
        tv_store_name.setText(item.getSeller().getStore_name());

        ImageView tvReturn = helper.getView(R.id.tv_return);
        int i = "2".equals(item.getRefund_type()) ? R.mipmap.icon_bufa : "1".equals(item.getRefund_type()) ? R.mipmap.tuihuo1_shouhou : R.mipmap.tuikuan1_shouhou;
        tvReturn.setImageResource(i);
        helper.setText(R.id.tv_return_type, item.getRefund_type_label());
        LinearLayout llGood = (LinearLayout) helper.getView(R.id.ll_good);
        // Recycled cards keep earlier product rows, so they are removed before the current
        // products are added.
        llGood.removeAllViews();
        if (item.getProducts() != null && item.getProducts().size() > 0) {
            for (int i1 = 0; i1 < item.getProducts().size(); i1++) {
                ProductPromotionItemBean goodsBean = item.getProducts().get(i1);

                View goodsView = View.inflate(mContext, R.layout.item_aftersale_goods, null);
                ImageView iv_good = goodsView.findViewById(R.id.iv_good);
                // The image corners are rounded by 4dp and it is requested at 107dp square, with
                // the default image as placeholder.
                ViewTransformUtil.glideImageView(mContext, goodsBean.getImage(), iv_good, new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0), R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                ((TextView) goodsView.findViewById(R.id.tv_title)).setText(goodsBean.getName());
                ((TextView) goodsView.findViewById(R.id.tv_skus)).setText("规格：" + goodsBean.getAttribute_desc());
                ((TextView) goodsView.findViewById(R.id.tv_gos_num)).setText("x" + goodsBean.getQty_ordered());

                TextView tvPickGoodNumView = (TextView) goodsView.findViewById(R.id.tv_pick_good_num);
                LinearLayout llPriceView = (LinearLayout) goodsView.findViewById(R.id.layout_price);
                // Mode "5" shows the pick-up quantity and hides the price layout; for example, a
                // quantity of 3 gives "提货数量 3". All other modes hide the quantity and show the
                // prices.
                if ("5".equals(item.getRefund_mode())) {
                    StringBuffer buffer = new StringBuffer("提货数量 ");
                    buffer.append(goodsBean.getQty_ordered());
                    tvPickGoodNumView.setText(buffer);
                    tvPickGoodNumView.setVisibility(View.VISIBLE);
                    llPriceView.setVisibility(View.GONE);
                } else {
                    tvPickGoodNumView.setVisibility(View.GONE);
                    llPriceView.setVisibility(View.VISIBLE);
                }

                TextView tvMoney = goodsView.findViewById(R.id.tv_return_money);
                TextView tvMoneyDesc = goodsView.findViewById(R.id.tv_return_money_desc);
                LinearLayout llIntegral = goodsView.findViewById(R.id.ll_return_money);
                TextView text = goodsView.findViewById(R.id.tv_return_integral);
                LinearLayout llMoney = goodsView.findViewById(R.id.ll_return_integral);
                Utils.setDin(tvMoney, mContext);
                Utils.setDin(text, mContext);
                // The refund amount and its caption are both recoloured to #FF5000 for every
                // product row.
                tvMoney.setTextColor(Color.parseColor("#FF5000"));
                tvMoneyDesc.setTextColor(Color.parseColor("#FF5000"));
                // The divider is hidden under the last product only, so a single product shows no
                // divider.
                goodsView.findViewById(R.id.view_line).setVisibility(i1 == item.getProducts().size() - 1 ? View.GONE : View.VISIBLE);

                if ("2".equals(item.getRefund_type())) {
                    //补发（不显示退款和积分）
                    llMoney.setVisibility(View.GONE);
                    llIntegral.setVisibility(View.GONE);
                } else {
                    // ll_return_money is shown when amount parses above zero, and
                    // ll_return_integral when integral parses above zero; both can be visible at
                    // once.
                    llIntegral.setVisibility(!TextUtils.isEmpty(goodsBean.getAmount()) && Float.parseFloat(goodsBean.getAmount()) > 0 ? View.VISIBLE : View.GONE);
                    llMoney.setVisibility(TextUtils.isEmpty(goodsBean.getIntegral()) || Long.parseLong(goodsBean.getIntegral()) <= 0 ? View.GONE : View.VISIBLE);
                    text.setText(TextUtils.isEmpty(goodsBean.getIntegral()) ? "0" : goodsBean.getIntegral());
                    // An empty amount shows "0.00" without a sign; otherwise "¥ " is prefixed, so
                    // "8" becomes "¥ 8".
                    Utils.set_price_style2(tvMoney, TextUtils.isEmpty(goodsBean.getAmount()) ? "0.00" : "¥ " + goodsBean.getAmount());
                }
                goodsView.findViewById(R.id.cross_border_layout).setVisibility(View.GONE);
                llGood.addView(goodsView);
            }
        }
        // Only contact-seller reaches the host's child-click listener; the store header's tap is
        // handled here.
        helper.addOnClickListener(R.id.tv_contact_seller);
    }
}
