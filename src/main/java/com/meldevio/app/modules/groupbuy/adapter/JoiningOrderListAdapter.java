/*
 * Binds each row of a RecyclerView list of group-buy orders from an
 * OrderListBean.DataBean.ShDataBean. convert first shows the group members' avatars, then fills
 * the row either from a trade that holds several seller orders or from a single order. Shop,
 * product, spec and gift views are inflated into containers that are cleared first, because rows
 * are recycled. Action buttons appear when their flag in the item's button bean is "1", and their
 * clicks, some after a confirm dialog, go to the OnButtonClickListener stored by
 * setOnButtonClickListener. Contacting the seller offers either a phone call or a Sobot chat with
 * an order card, and tapping a shop's product block opens OrderDetailActivity.
 */
package com.meldevio.app.modules.groupbuy.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list item is a ShDataBean. BaseQuickAdapter calls convert once per bind, and the helper's
 * views may still hold state from whatever item the row last showed.
 */
public class JoiningOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ShDataBean, BaseViewHolder> {
    /**
     * Every row inflates item_joining_order_list. That layout must contain every id that convert
     * looks up through helper.getView, for both the trade case and the single-order case.
     */
    public JoiningOrderListAdapter() {
        super(R.layout.item_joining_order_list);
    }

    /**
     * Picks a branch by data, not by sh_order_type. A non-null trade is rendered first. Otherwise
     * a non-null order is rendered. If both are null, only the header switch and the member
     * avatars are set, and the rest of the row keeps what it last showed. The header switch uses
     * sh_order_type alone, so it can differ from the branch that fills the body.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ShDataBean item) {
        // The operation bar is forced visible on every bind. The button checks further down only
        // toggle the individual buttons inside it.
        LinearLayout operation = helper.getView(R.id.ll_op);
        operation.setVisibility(View.VISIBLE);
        LinearLayout llShop = helper.getView(R.id.ll_shop);
        TextView tvContactSeller = helper.getView(R.id.tv_contact_seller);
        // The contact-seller view is hidden on every bind. Both branches below still give it a
        // click listener.
        tvContactSeller.setVisibility(View.GONE);
        LinearLayout ll_group_members = helper.getView(R.id.ll_group_members);

        //根据订单类型切换标题布局
        RelativeLayout rlTitle = helper.getView(R.id.rl_title);
        RelativeLayout rlTrade = helper.getView(R.id.rl_trade);
        // The constant is compared on the left, so a null order type falls to the else case and
        // shows rl_title.
        if ("trade".equals(item.getSh_order_type())) {
            rlTitle.setVisibility(View.GONE);
            rlTrade.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            rlTrade.setVisibility(View.GONE);
        }

        //拼团成员
        // Avatars are rebuilt from scratch so a recycled row does not keep the previous item's
        // members.
        ll_group_members.removeAllViews();
        // The loop runs only when both the group info and its customer list are non-null and the
        // list has at least one entry. Otherwise the member row stays empty after the clear above.
        if (item.getSh_spell_group_info() != null && item.getSh_spell_group_info().getSh_customer_list() != null && item.getSh_spell_group_info().getSh_customer_list().size() > 0) {
            for (int j = 0; j < item.getSh_spell_group_info().getSh_customer_list().size(); j++) {
                OrderListBean.DataBean.ShDataBean.ShSpellGroupInfo.shCustomerList data = item.getSh_spell_group_info().getSh_customer_list().get(j);
                // Each member gets a freshly inflated avatar view with no parent. The LinearLayout
                // params are applied to its inner relayout, not to the inflated root.
                View view = View.inflate(mContext, R.layout.layout_item_group_members, null);
                RelativeLayout relayout = (RelativeLayout) view.findViewById(R.id.relayout);
                RoundedImageView user_photo = (RoundedImageView) view.findViewById(R.id.user_photo);
                // The product_default drawable covers both the loading period and a failed load.
                // fit() with centerCrop() scales the photo to the view's measured size.
                Picasso.with(mContext).load(data.getSh_headimgurl())
                        .placeholder(R.drawable.product_default)
                        .error(R.drawable.product_default)
                        .fit()
                        .centerCrop()
                        .into(user_photo);
                try {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every avatar except the last gets a negative end margin of 10 pixels, which
                    // pulls the next avatar 10 pixels over it. With 3 members, the first two get
                    // -10 and the third gets 0, so the row does not overhang at its end.
                    if (j == item.getSh_spell_group_info().getSh_customer_list().size() - 1) {
                        params.setMarginEnd(0);
                    } else {
                        params.setMarginEnd(-10);
                    }
                    relayout.setLayoutParams(params);
                } catch (Exception e) {
                }
                ll_group_members.addView(view);
            }
        }

        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        // This is the multi-order path, taken whenever a trade is present. The share button is
        // hidden here, because only the single-order path can show it.
        if (item.getSh_trade() != null) {
            helper.getView(R.id.tv_share_btn).setVisibility(View.GONE);
            // The order time comes from the trade's first order. For example, a create_at of
            // "2020-…" shows as 下单时间： followed by that value. This line and several later ones
            // index get(0) and assume the trade has at least one order.
            helper.setText(R.id.tv_trade_no, new StringBuffer("下单时间：").append(item.getSh_trade().getSh_orders().get(0).getSh_create_at()).toString());
            helper.setText(R.id.tv_status, item.getSh_trade().getSh_status_label());
            ImageView iv_trade_storage_order = helper.getView(R.id.iv_trade_storage_order);
            iv_trade_storage_order.setVisibility("26".equals(item.getSh_trade().getSh_orders().get(0).getSh_type())
                    || "27".equals(item.getSh_trade().getSh_orders().get(0).getSh_type())
                    || "28".equals(item.getSh_trade().getSh_orders().get(0).getSh_type()) ? View.VISIBLE : View.GONE);
            iv_trade_storage_order.setImageResource("27".equals(item.getSh_trade().getSh_orders().get(0).getSh_type()) ? R.mipmap.icon_pick_order : R.mipmap.icon_storage_order);
            PriceIntegralLayout priceIntegralLayout = helper.getView(R.id.ll_price);
            // The trade-level grand integral is passed first and the subtotal second. The
            // single-order path passes its order's fields in the same order.
            priceIntegralLayout.setData(item.getSh_trade().getSh_grand_integral(), item.getSh_trade().getSh_subtotal());
            if (item.getSh_trade().getSh_orders() != null && item.getSh_trade().getSh_orders().get(0) != null) {
                String grandTotal = "";
                // Float.valueOf parses the discount total, so a non-numeric string throws
                // NumberFormatException. With a discount of "5.00" and shipping of "10", the line
                // reads (含运费：¥10 已优惠：¥5.00). With a discount of "0", it reads (含运费：¥10).
                if (Float.valueOf(item.getSh_trade().getSh_discount_total()) > 0) {
                    grandTotal = " 已优惠：¥" + item.getSh_trade().getSh_discount_total();
                }
                helper.setText(R.id.tv_selectcount, "(含运费：¥" + item.getSh_trade().getSh_shipping_total() + grandTotal + ")");
            }
            helper.setText(R.id.tv_goods_num, item.getSh_product_num());
            LinearLayout llContainer = helper.getView(R.id.ll_container);
            // ll_container is part of the recycled row, so it is emptied before one shop block per
            // order is appended in the loop below.
            llContainer.removeAllViews();
            for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean ordersBean : item.getSh_trade().getSh_orders()) {
                // Each order in the trade gets its own item_customer_order_shop block, which holds
                // that seller's name, tag and products.
                View view = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                TextView tvShopNameStore = view.findViewById(R.id.tv_shop_name);
                TextView tvShop = view.findViewById(R.id.tv_shop_name_tag);
                TextView tvShopTag = view.findViewById(R.id.tv_shop_tag);
                // Both the block's own name view and the row-level tvShopName are written for each
                // order with a seller. After the loop, the row header therefore shows the store
                // name of the last such order.
                if (ordersBean.getSh_seller() != null) {
                    tvShopName.setText(ordersBean.getSh_seller().getSh_store_name());
                    if (!TextUtils.isEmpty(ordersBean.getSh_seller().getSh_seller_tag())) {
                        tvShop.setVisibility(View.VISIBLE);
                        tvShop.setText(ordersBean.getSh_seller().getSh_seller_tag());
                    } else {
                        tvShop.setVisibility(View.GONE);
                    }
                    tvShopNameStore.setText(ordersBean.getSh_seller().getSh_store_name());
                }

                tvShopNameStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                llShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // The listener is replaced on each pass of the loop. After binding, the one that
                // stays is for the trade's last order. If that seller has a mobile number, the tap
                // asks to confirm a phone call. Otherwise it opens a Sobot chat.
                tvContactSeller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ordersBean.getSh_seller() != null && !TextUtils.isEmpty(ordersBean.getSh_seller().getSh_mobile())) {
                            // The seller's mobile number is shown in the dialog. Confirming hands
                            // the same number to IntentUtil.toPhoneApp and then dismisses the
                            // dialog.
                            final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "是否拨打电话", null, ordersBean.getSh_seller().getSh_mobile(), "取消", "确定", "#FF6809");
                            hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    hintDialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    IntentUtil.toPhoneApp(mContext, ordersBean.getSh_seller().getSh_mobile());
                                    hintDialog.dismiss();
                                }
                            });
                            hintDialog.show();
                        } else {
                            // This is the chat fallback. It starts from SobotManager's base
                            // Information and resets the chat title mode. A non-empty seller app
                            // key replaces the app key and sets the seller's company and group
                            // flow ids with "0", so that seller's own chat is used. Without a key,
                            // the base settings stay.
                            Information info = SobotManager.getBaseInfo();
                            SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                            if (ordersBean.getSh_seller() != null && !TextUtils.isEmpty(ordersBean.getSh_seller().getSh_sobot_app_key())) {
                                info.setAppkey(ordersBean.getSh_seller().getSh_sobot_app_key());
                                SobotManager.setSobotFlow(mContext, ordersBean.getSh_seller().getSh_sobot_flow_company_id(), ordersBean.getSh_seller().getSh_sobot_flow_group_id(), "0");
                            }
                            if (ordersBean != null) {
                                // The custom info sent with the chat holds two keys: order_no and
                                // order_status, both taken from this order.
                                Map<String, String> maps = new HashMap<>();
                                maps.put("order_no", ordersBean.getSh_order_no());
                                maps.put("order_status", ordersBean.getSh_status());
                                info.setCustomInfo(maps);

                                // The order card carries the should-pay price truncated to an int,
                                // so "19.99" becomes 19. A non-numeric price throws
                                // NumberFormatException when tapped, not when bound.
                                int price = (int) Float.valueOf(ordersBean.getSh_should_pay_price()).floatValue();
                                String productsName = "";
                                String product_img = "";
                                // The card shows the first product's name and image. For an order
                                // with no products, both stay empty strings.
                                if (ordersBean.getSh_products().size() > 0) {
                                    productsName = ordersBean.getSh_products().get(0).getSh_name();
                                    product_img = ordersBean.getSh_products().get(0).getSh_image();
                                }

                                SobotManager.setOrderCardInfo(info, ordersBean.getSh_order_no(), ordersBean.getSh_status(),
                                        price, ordersBean.getSh_product_num(), ordersBean.getSh_create_at(), productsName, product_img);
                            }
                            SobotApi.startSobotChat(mContext, info);
                        }
                    }
                });

                // The shop tag uses the iconfont typeface, loaded from the app assets on every
                // bind.
                tvShopTag.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf"));
                LinearLayout llShopContainer = view.findViewById(R.id.ll_shop_container);
                // Tapping the product block opens OrderDetailActivity with this order's number as
                // the order_no extra. The listener stays on the container even though its children
                // are removed next.
                llShopContainer.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", ordersBean.getSh_order_no());
                    mContext.startActivity(intent);
                });

                // Clears whatever the inflated layout puts in the product container, so only the
                // product rows built below appear.
                llShopContainer.removeAllViews();
                // i counts products within this order. It drives the divider above each product
                // and the line below the last one.
                int i = 0;
                for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX productsBean : ordersBean.getSh_products()) {
                    View viewGood = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                    View v_divide = viewGood.findViewById(R.id.v_divide);
                    TextView tvTitle = viewGood.findViewById(R.id.tv_title);
                    TextView tvSkus = viewGood.findViewById(R.id.tv_skus);
                    ImageView ivGoods = viewGood.findViewById(R.id.iv_good);
                    LinearLayout llSkuContainer = viewGood.findViewById(R.id.ll_sku_container);
                    PriceIntegralLayout tv_price = viewGood.findViewById(R.id.ll_price);
                    TextView tv_gos_num = viewGood.findViewById(R.id.tv_gos_num);
                    TextView tv_after_sale = viewGood.findViewById(R.id.tv_after_sale);
                    tvTitle.setText(productsBean.getSh_name());
                    // The product image is requested at 107dp square, converted to pixels, with
                    // the defaults mipmap as fallback.
                    ViewTransformUtil.glideImageView(mContext, productsBean.getSh_image(), ivGoods, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));

                    View rlPrice = viewGood.findViewById(R.id.rl_price);
                    TextView pickGoodNum = viewGood.findViewById(R.id.tv_pick_good_num);
                    // For order type "27", the price area is hidden and the product shows 提货数量
                    // plus its buy quantity instead. For example, a quantity of "2" shows 提货数量 2.
                    if (!TextUtils.isEmpty(ordersBean.getSh_type()) && "27".equals(ordersBean.getSh_type())) {
                        rlPrice.setVisibility(View.GONE);
                        pickGoodNum.setVisibility(View.VISIBLE);
                        pickGoodNum.setText(new StringBuffer("提货数量 ").append(productsBean.getSh_buy_qty()).toString());
                    } else {
                        rlPrice.setVisibility(View.VISIBLE);
                        pickGoodNum.setVisibility(View.GONE);
                    }
                    View viewline = viewGood.findViewById(R.id.view_line);
                    // With three products, view_line is GONE, GONE, VISIBLE, so only the last
                    // product closes the block. v_divide is GONE, VISIBLE, VISIBLE, so there is no
                    // divider above the first product.
                    if (i == ordersBean.getSh_products().size() - 1) {
                        viewline.setVisibility(View.VISIBLE);
                    } else {
                        viewline.setVisibility(View.GONE);
                    }
                    if (i == 0) {
                        v_divide.setVisibility(View.GONE);
                    } else {
                        v_divide.setVisibility(View.VISIBLE);
                    }
                    i++;
                    // The after-sale label shows only when it is non-empty, and it displays the
                    // label text as given.
                    if (TextUtils.isEmpty(productsBean.getSh_aftersale_status_label())) {
                        tv_after_sale.setVisibility(View.GONE);
                    } else {
                        tv_after_sale.setText(productsBean.getSh_aftersale_status_label());
                        tv_after_sale.setVisibility(View.VISIBLE);
                    }
                    // A biz type of "1" lists each property on its own item_sku_info row as
                    // label:alias. With properties 颜色/红 and 尺码/L, that gives two rows, 颜色:红 and
                    // 尺码:L. If the property list is null or empty, the spec area is hidden
                    // entirely.
                    if ("1".equals(productsBean.getSh_biz_type())) {
                        llSkuContainer.setVisibility(View.VISIBLE);
                        tvSkus.setVisibility(View.GONE);
                        List<OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX> shPropertyBeanXList = productsBean.getSh_property();
                        if (shPropertyBeanXList != null && shPropertyBeanXList.size() > 0) {
                            llSkuContainer.setVisibility(View.VISIBLE);
                            llSkuContainer.removeAllViews();
                            for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX propertyBeanX : shPropertyBeanXList) {
                                View viewSku = View.inflate(mContext, R.layout.item_sku_info, null);
                                TextView tvShowSku = viewSku.findViewById(R.id.tv_skus);
                                tvShowSku.setText(propertyBeanX.getSh_attribute_label() + ":" + propertyBeanX.getSh_alias_name());
                                llSkuContainer.addView(viewSku);
                            }
                        } else {
                            llSkuContainer.setVisibility(View.GONE);
                        }
                    } else {
                        llSkuContainer.setVisibility(View.GONE);
                        tvSkus.setVisibility(View.VISIBLE);
                        String sku = "";
                        // A null or empty property list leaves just "规格：".
                        if (productsBean.getSh_property() != null) {
                            for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX sh_goods_property : productsBean.getSh_property()) {
                                // Every other biz type joins all aliases into one line, each
                                // wrapped in curly quotes with no separator. Aliases 红 and L give
                                // 规格：“红”“L”.
                                sku += "“" + sh_goods_property.getSh_alias_name() + "”";
                            }
                        }
                        tvSkus.setText("规格：" + sku);
                    }

                    View tvPriceVip = viewGood.findViewById(R.id.tag_price_vip);
                    // When the VIP price is shown, the VIP tag is visible and the price layout
                    // gets an empty integral with the VIP price. Otherwise it gets the computed
                    // per-unit integral with the regular price.
                    tvPriceVip.setVisibility(productsBean.isSh_show_vip_price() ? View.VISIBLE : View.GONE);
                    if (productsBean.isSh_show_vip_price()) {
                        tv_price.setData("", productsBean.getSh_vip_price());
                    } else {
                        // Integral per unit is the order's integral divided by its quantity,
                        // truncated toward zero: "300" over "2" shows 150, and "100" over "3"
                        // shows 33. An empty or null integral counts as "0" and an empty or null
                        // quantity as "1"; a non-numeric one throws NumberFormatException. A
                        // quantity of "0" does not throw: float division
                        // gives Infinity, which the cast turns into Integer.MAX_VALUE, or NaN for
                        // 0/0, which the cast turns into 0.
                        tv_price.setData((int) (Float.valueOf(!TextUtils.isEmpty(productsBean.getSh_integral()) ? productsBean.getSh_integral() : "0")
                                / Float.valueOf(!TextUtils.isEmpty(productsBean.getSh_buy_qty()) ? productsBean.getSh_buy_qty() : "1")) + "", productsBean.getSh_price());
                    }

                    // The quantity is shown as x followed by the raw buy quantity string, for
                    // example x2.
                    tv_gos_num.setText("x" + productsBean.getSh_buy_qty());
                    LinearLayout present = viewGood.findViewById(R.id.view_present);
                    LinearLayout llShopPresentContainer = viewGood.findViewById(R.id.ll_shop_present_container);
                    // Gift or promotion rows appear only when the promotion list is non-empty.
                    // Otherwise both the header and the container are hidden.
                    if (productsBean.getSh_promotion() != null && productsBean.getSh_promotion().size() > 0) {
                        present.setVisibility(View.VISIBLE);
                        llShopPresentContainer.setVisibility(View.VISIBLE);
                        llShopPresentContainer.removeAllViews();

                        for (PromotionBean th : productsBean.getSh_promotion()) {
                            View viewPresent = View.inflate(mContext, R.layout.item_present, null);
                            ImageView ivGood = viewPresent.findViewById(R.id.iv_good);
                            TextView tvTitlePresent = viewPresent.findViewById(R.id.tv_title);
                            TextView tvSkusPresent = viewPresent.findViewById(R.id.tv_skus);
                            TextView tvPrice = viewPresent.findViewById(R.id.tv_price);
                            TextView tvNum = viewPresent.findViewById(R.id.tv_num);
                            // A gift row navigates only when its type is non-null. It passes the
                            // type and target id to CommonUtil.goAnyWhere, with empty strings for
                            // the other three arguments.
                            viewPresent.setOnClickListener(v -> {
                                if (th.shType != null) {
                                    CommonUtil.goAnyWhere(mContext, th.shType, th.shTargetId, "", "", "");
                                }
                            });
                            ViewTransformUtil.glideImageView(mContext, th.shProductImg, ivGood, R.mipmap.defaults);
                            tvTitlePresent.setText(th.shName);
                            String sku = "";
                            // The gift's spec strings are concatenated with no separator, so 红 and
                            // L show as 红L.
                            for (String sh_sku : th.shSku) {
                                sku += sh_sku;
                            }
                            tvSkusPresent.setText(sku);
                            // Price and quantity are prefixed literally, so a price of 9.9 with
                            // quantity 1 shows ¥9.9 and x1.
                            tvPrice.setText("¥" + th.shPrice);
                            tvNum.setText("x" + th.shQty);
                            llShopPresentContainer.addView(viewPresent);
                        }
                    } else {
                        present.setVisibility(View.GONE);
                        llShopPresentContainer.setVisibility(View.GONE);
                    }
                    llShopContainer.addView(viewGood);
                }
                // The finished shop block, holding all its product rows, is added to the row only
                // after its products are built.
                llContainer.addView(view);
            }
            TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
            // From here on, each button is shown and wired only when its flag equals "1". Any
            // other value, including null, hides it. These lines call getSh_button() on the item
            // without first checking it for null.
            if ("1".equals(item.getSh_button().getSh_cancel_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Cancelling needs confirmation. It then calls cancelOrder with an empty
                        // type, the trade number as tradeId and an empty orderIds. The
                        // single-order path instead passes the trade id in the third position.
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                onButtonClickListener.cancelOrder("", item.getSh_trade().getSh_trade_no(), "");
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_cancle_order.setVisibility(View.GONE);
            }

            TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
            if ("1".equals(item.getSh_button().getSh_delete_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Deletion in the trade path removes only the first order's
                                // number, after confirmation.
                                onButtonClickListener.removeOrder(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_delete_order.setVisibility(View.GONE);
            }

            TextView tvDelivery = helper.getView(R.id.tv_delivery);
            if ("1".equals(item.getSh_button().getSh_trade_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvDelivery.setVisibility(View.VISIBLE);
                tvDelivery.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Logistics uses the first order's number, order type and shipment count,
                        // with no confirmation.
                        onButtonClickListener.getLogistInfo(item.getSh_trade().getSh_orders().get(0).getSh_order_no(), item.getSh_trade().getSh_orders().get(0).getSh_order_type(), item.getSh_trade().getSh_orders().get(0).getSh_shipment_num());
                    }
                });
            } else {
                tvDelivery.setVisibility(View.GONE);
            }

            TextView tvPay = helper.getView(R.id.tv_pay);
            if ("1".equals(item.getSh_button().getSh_payment_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // payNow receives the trade number, the first order's type, the trade id
                        // and the spell-group id, in that order. The last value requires
                        // spell-group info to be present when the button is tapped.
                        onButtonClickListener.payNow(item.getSh_trade().getSh_trade_no(), item.getSh_trade().getSh_orders().get(0).getSh_type(), item.getSh_trade().getSh_id(), item.getSh_spell_group_info().getSh_id());
                    }
                });
            } else {
                tvPay.setVisibility(View.GONE);
            }

            TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
            if ("1".equals(item.getSh_button().getSh_confirm_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_confirm_order.setVisibility(View.VISIBLE);
                tv_confirm_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Confirming receipt sends the first order's id, not its number,
                                // once the user agrees in the dialog.
                                onButtonClickListener.recieverOrder(item.getSh_trade().getSh_orders().get(0).getSh_id());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_confirm_order.setVisibility(View.GONE);
            }

            TextView tvComment = helper.getView(R.id.tv_comment);
            if ("1".equals(item.getSh_button().getSh_review_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(v -> {
                    // When Config.FROZEN equals "2", the frozen dialog is shown and the review
                    // callback is skipped. This check runs before the listener null check, so it
                    // applies even with no listener set.
                    if ("2".equals(Config.FROZEN)) {
                        FrozenDialog.showFrozen(mContext);
                        return;
                    }
                    if (onButtonClickListener != null) {
                        onButtonClickListener.toComment(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                    }
                });
            } else {
                tvComment.setVisibility(View.GONE);
            }

        } else if (item.getSh_order() != null) {
            // This is the single-order path. Its totals, seller and products all come from
            // item.getSh_order(). It builds exactly one shop block.
            helper.setText(R.id.tv_status, item.getSh_order().getSh_status_label());
            PriceIntegralLayout priceIntegralLayout = helper.getView(R.id.ll_price);
            priceIntegralLayout.setData(item.getSh_order().getSh_grand_integral(), item.getSh_order().getSh_subtotal());
            if (item.getSh_order() != null) {
                String grandTotal = "";
                // The discount comes from discount_amount here, while the trade path uses
                // discount_total. The same NumberFormatException rule and text format apply: a
                // discount of "3" with shipping "0" shows (含运费：¥0 已优惠：¥3).
                if (Float.valueOf(item.getSh_order().getSh_discount_amount()) > 0) {
                    grandTotal = " 已优惠：¥" + item.getSh_order().getSh_discount_amount();
                }
                helper.setText(R.id.tv_selectcount, "(含运费：¥" + item.getSh_order().getSh_shipping_amount() + grandTotal + ")");
            }
            helper.setText(R.id.tv_goods_num, item.getSh_product_num());
            LinearLayout llContainer = helper.getView(R.id.ll_container);
            llContainer.removeAllViews();
            View view = View.inflate(mContext, R.layout.item_customer_order_shop, null);
            // The v3 divider inside the shop block is hidden in this path. The trade path leaves
            // it as the layout defines it.
            View viewDevide = view.findViewById(R.id.v3);
            viewDevide.setVisibility(View.GONE);
            TextView tvShop = view.findViewById(R.id.tv_shop_name_tag);
            TextView tvShopNameStore = view.findViewById(R.id.tv_shop_name);
            if (item.getSh_order().getSh_seller() != null) {
                if (!TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_seller_tag())) {
                    tvShop.setVisibility(View.VISIBLE);
                    tvShop.setText(item.getSh_order().getSh_seller().getSh_seller_tag());
                } else {
                    tvShop.setVisibility(View.GONE);
                }
                tvShopNameStore.setText(item.getSh_order().getSh_seller().getSh_store_name());
                tvShopName.setText(item.getSh_order().getSh_seller().getSh_store_name());
            }
            // There is a single listener for the single order. It offers a phone call when the
            // seller has a mobile number, and otherwise opens the same Sobot chat flow as the
            // trade path, built from this order's fields.
            tvContactSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSh_order().getSh_seller() != null && !TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_mobile())) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "是否拨打电话", null, item.getSh_order().getSh_seller().getSh_mobile(), "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                IntentUtil.toPhoneApp(mContext, item.getSh_order().getSh_seller().getSh_mobile());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    } else {
                        Information info = SobotManager.getBaseInfo();
                        SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                        if (item.getSh_order().getSh_seller() != null && !TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_sobot_app_key())) {
                            info.setAppkey(item.getSh_order().getSh_seller().getSh_sobot_app_key());
                            SobotManager.setSobotFlow(mContext, item.getSh_order().getSh_seller().getSh_sobot_flow_company_id(), item.getSh_order().getSh_seller().getSh_sobot_flow_group_id(), "0");
                        }
                        if (item.getSh_order() != null) {
                            Map<String, String> maps = new HashMap<>();
                            maps.put("order_no", item.getSh_order().getSh_order_no());
                            maps.put("order_status", item.getSh_order().getSh_status());
                            info.setCustomInfo(maps);

                            // The chat card price is the should-pay price truncated to an int, for
                            // example "88.50" gives 88. The product count comes from the item, not
                            // from the order.
                            int price = (int) Float.valueOf(item.getSh_order().getSh_should_pay_price()).floatValue();
                            String productsName = "";
                            String product_img = "";
                            if (item.getSh_order().getSh_products().size() > 0) {
                                productsName = item.getSh_order().getSh_products().get(0).getSh_name();
                                product_img = item.getSh_order().getSh_products().get(0).getSh_image();
                            }

                            SobotManager.setOrderCardInfo(info, item.getSh_order().getSh_order_no(), item.getSh_order().getSh_status(),
                                    price, item.getSh_product_num(), item.getSh_order().getSh_create_at(), productsName, product_img);
                        }
                        SobotApi.startSobotChat(mContext, info);
                    }
                }
            });
            LinearLayout llShopContainer = view.findViewById(R.id.ll_shop_container);
            // The product block opens OrderDetailActivity with the single order's number as the
            // order_no extra.
            llShopContainer.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_no", item.getSh_order().getSh_order_no());
                mContext.startActivity(intent);
            });
            llShopContainer.removeAllViews();
            int i = 0;
            for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean productsBean : item.getSh_order().getSh_products()) {
                View viewGood = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                View v_divide = viewGood.findViewById(R.id.v_divide);
                ImageView ivGoods = viewGood.findViewById(R.id.iv_good);
                TextView tvTitle = viewGood.findViewById(R.id.tv_title);
                TextView tvSkus = viewGood.findViewById(R.id.tv_skus);
                LinearLayout llSkuContainer = viewGood.findViewById(R.id.ll_sku_container);
                PriceIntegralLayout tv_price = viewGood.findViewById(R.id.ll_price);
                TextView tv_gos_num = viewGood.findViewById(R.id.tv_gos_num);
                TextView tv_after_sale = viewGood.findViewById(R.id.tv_after_sale);
                // The image is requested only for a non-empty URL. Otherwise the freshly inflated
                // image view keeps its layout default.
                if (!TextUtils.isEmpty(productsBean.getSh_image())) {
                    ViewTransformUtil.glideImageView(mContext, productsBean.getSh_image(), ivGoods, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                }
                tvTitle.setText(productsBean.getSh_name());
                View rlPrice = viewGood.findViewById(R.id.rl_price);
                TextView pickGoodNum = viewGood.findViewById(R.id.tv_pick_good_num);
                // Order type "27" swaps the price area for the pick-up quantity text, exactly as
                // in the trade path.
                if (!TextUtils.isEmpty(item.getSh_order().getSh_type()) && "27".equals(item.getSh_order().getSh_type())) {
                    rlPrice.setVisibility(View.GONE);
                    pickGoodNum.setVisibility(View.VISIBLE);
                    pickGoodNum.setText(new StringBuffer("提货数量 ").append(productsBean.getSh_buy_qty()).toString());
                } else {
                    rlPrice.setVisibility(View.VISIBLE);
                    pickGoodNum.setVisibility(View.GONE);
                }
                View viewline = viewGood.findViewById(R.id.view_line);
                // Same divider rule as the trade path. With a single product, i is 0 for both
                // checks, so its line shows and its divider is hidden.
                if (i == item.getSh_order().getSh_products().size() - 1) {
                    viewline.setVisibility(View.VISIBLE);
                } else {
                    viewline.setVisibility(View.GONE);
                }
                if (i == 0) {
                    v_divide.setVisibility(View.GONE);
                } else {
                    v_divide.setVisibility(View.VISIBLE);
                }
                i++;
                // Spec display follows the biz type the same way as the trade path: "1" gives one
                // label:alias row per property, and any other value gives one quoted alias line.
                if ("1".equals(productsBean.getSh_biz_type())) {
                    llSkuContainer.setVisibility(View.VISIBLE);
                    tvSkus.setVisibility(View.GONE);

                    List<OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean> shPropertyBeanXList = productsBean.getSh_property();
                    if (shPropertyBeanXList != null && shPropertyBeanXList.size() > 0) {
                        llSkuContainer.setVisibility(View.VISIBLE);
                        llSkuContainer.removeAllViews();
                        for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean propertyBeanX : shPropertyBeanXList) {
                            View viewSku = View.inflate(mContext, R.layout.item_sku_info, null);
                            TextView tvShowSku = viewSku.findViewById(R.id.tv_skus);
                            tvShowSku.setText(propertyBeanX.getSh_attribute_label() + ":" + propertyBeanX.getSh_alias_name());
                            llSkuContainer.addView(viewSku);
                        }
                    } else {
                        llSkuContainer.setVisibility(View.GONE);
                    }
                } else {
                    llSkuContainer.setVisibility(View.GONE);
                    tvSkus.setVisibility(View.VISIBLE);
                    String sku = "";
                    List<OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean> shPropertyBeanXList = productsBean.getSh_property();
                    if (shPropertyBeanXList != null) {
                        for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean sh_goods_property : shPropertyBeanXList) {
                            sku += "“" + sh_goods_property.getSh_alias_name() + "”";
                        }
                    }
                    tvSkus.setText("规格：" + sku);
                }
                if (TextUtils.isEmpty(productsBean.getSh_aftersale_status_label())) {
                    tv_after_sale.setVisibility(View.GONE);
                } else {
                    tv_after_sale.setText(productsBean.getSh_aftersale_status_label());
                    tv_after_sale.setVisibility(View.VISIBLE);
                }
                View tvPriceVip = viewGood.findViewById(R.id.tag_price_vip);
                tvPriceVip.setVisibility(productsBean.isSh_show_vip_price() ? View.VISIBLE : View.GONE);
                if (productsBean.isSh_show_vip_price()) {
                    tv_price.setData("", productsBean.getSh_vip_price());
                } else {
                    // This is the same per-unit integral as the trade path. "450" over "3" gives
                    // 150, and an empty integral with an empty quantity gives 0 over 1, which is
                    // 0.
                    int price = (int) (Float.valueOf(TextUtils.isEmpty(productsBean.getSh_integral()) ? "0" : (productsBean.getSh_integral())) / Float.valueOf(TextUtils.isEmpty(productsBean.getSh_buy_qty()) ? "1" : productsBean.getSh_buy_qty()));
                    tv_price.setData(price + "", productsBean.getSh_price());
                }

                tv_gos_num.setText("x" + productsBean.getSh_buy_qty());
                LinearLayout present = viewGood.findViewById(R.id.view_present);
                LinearLayout llShopPresentContainer = viewGood.findViewById(R.id.ll_shop_present_container);
                // The gift rows mirror the trade path: each promotion gets an item_present row,
                // with navigation only when its type is non-null.
                if (productsBean.getSh_promotion() != null && productsBean.getSh_promotion().size() > 0) {
                    present.setVisibility(View.VISIBLE);
                    llShopPresentContainer.setVisibility(View.VISIBLE);
                    llShopPresentContainer.removeAllViews();

                    for (PromotionBean th : productsBean.getSh_promotion()) {
                        View viewPresent = View.inflate(mContext, R.layout.item_present, null);
                        ImageView ivGood = viewPresent.findViewById(R.id.iv_good);
                        TextView tvTitlePresent = viewPresent.findViewById(R.id.tv_title);
                        TextView tvSkusPresent = viewPresent.findViewById(R.id.tv_skus);
                        TextView tvPrice = viewPresent.findViewById(R.id.tv_price);
                        TextView tvNum = viewPresent.findViewById(R.id.tv_num);
                        viewPresent.setOnClickListener(v -> {
                            if (th.shType != null) {
                                CommonUtil.goAnyWhere(mContext, th.shType, th.shTargetId, "", "", "");
                            }
                        });
                        ViewTransformUtil.glideImageView(mContext, th.shProductImg, ivGood, R.mipmap.defaults);
                        tvTitlePresent.setText(th.shName);
                        String sku = "";
                        for (String sh_sku : th.shSku) {
                            sku += sh_sku;
                        }
                        tvSkusPresent.setText(sku);
                        tvPrice.setText("¥" + th.shPrice);
                        tvNum.setText("x" + th.shQty);
                        llShopPresentContainer.addView(viewPresent);
                    }
                } else {
                    present.setVisibility(View.GONE);
                    llShopPresentContainer.setVisibility(View.GONE);
                }
                llShopContainer.addView(viewGood);
            }
            llContainer.addView(view);
            TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
            // The flag must equal "1". An empty or null value fails the isEmpty guard first, and
            // the button is hidden.
            if (!TextUtils.isEmpty(item.getSh_button().getSh_cancel_btn()) && "1".equals(item.getSh_button().getSh_cancel_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Cancelling a single order passes its trade id as the third
                                // argument, orderIds, and leaves type and tradeId empty.
                                onButtonClickListener.cancelOrder("", "", item.getSh_order().getSh_trade_id());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_cancle_order.setVisibility(View.GONE);
            }

            TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
            if (!TextUtils.isEmpty(item.getSh_button().getSh_delete_btn()) && "1".equals(item.getSh_button().getSh_delete_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Deletion here sends the single order's number.
                                onButtonClickListener.removeOrder(item.getSh_order().getSh_order_no());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_delete_order.setVisibility(View.GONE);
            }

            TextView tvDelivery = helper.getView(R.id.tv_delivery);
            if (!TextUtils.isEmpty(item.getSh_button().getSh_trade_btn()) && "1".equals(item.getSh_button().getSh_trade_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvDelivery.setVisibility(View.VISIBLE);
                tvDelivery.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Logistics here passes the order's id, not its order number, as orderId,
                        // together with its order type and shipment count.
                        onButtonClickListener.getLogistInfo(item.getSh_order().getSh_id(), item.getSh_order().getSh_order_type(), item.getSh_order().getShipment_num());
                    }
                });
            } else {
                tvDelivery.setVisibility(View.GONE);
            }

            TextView tvPay = helper.getView(R.id.tv_pay);
            if (!TextUtils.isEmpty(item.getSh_button().getSh_payment_btn()) && "1".equals(item.getSh_button().getSh_payment_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // payNow receives the order's trade id, the order's type, the order id and
                        // the spell-group id. The last value requires spell-group info to be
                        // present when the button is tapped.
                        onButtonClickListener.payNow(item.getSh_order().getSh_trade_id(), item.getSh_order().getSh_type(), item.getSh_order().getSh_id(), item.getSh_spell_group_info().getSh_id());
                    }
                });
            } else {
                tvPay.setVisibility(View.GONE);
            }

            TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
            if (!TextUtils.isEmpty(item.getSh_button().getSh_confirm_btn()) && "1".equals(item.getSh_button().getSh_confirm_btn())) {
                operation.setVisibility(View.VISIBLE);
                tv_confirm_order.setVisibility(View.VISIBLE);
                tv_confirm_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        final ConfirmDialog hintDialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定", "#FF6809");
                        hintDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Receipt confirmation sends the order's id after the dialog is
                                // confirmed.
                                onButtonClickListener.recieverOrder(item.getSh_order().getSh_id());
                                hintDialog.dismiss();
                            }
                        });
                        hintDialog.show();
                    }
                });
            } else {
                tv_confirm_order.setVisibility(View.GONE);
            }

            TextView tvComment = helper.getView(R.id.tv_comment);
            // Only this check guards against a null button bean. The earlier checks in this path
            // already call getSh_button() directly.
            if (item.getSh_button() != null && !TextUtils.isEmpty(item.getSh_button().getSh_review_btn()) && "1".equals(item.getSh_button().getSh_review_btn())) {
                operation.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(Config.FROZEN)) {
                            FrozenDialog.showFrozen(mContext);
                            return;
                        }
                        if (onButtonClickListener != null) {
                            onButtonClickListener.toComment(item.getSh_order().getSh_order_no());
                        }
                    }
                });
            } else {
                tvComment.setVisibility(View.GONE);
            }

            TextView tvShareBtn = helper.getView(R.id.tv_share_btn);
            // The invite button shows only when its flag is exactly "1", and is hidden for null or
            // any other value.
            if (item.getSh_button().getSh_invite_join_spell_group_btn() != null && item.getSh_button().getSh_invite_join_spell_group_btn().equals("1")) {
                tvShareBtn.setVisibility(View.VISIBLE);
            } else {
                tvShareBtn.setVisibility(View.GONE);
            }
            // The share tap is wired even while the button is hidden. It reports the spell-group
            // id through payShare when a listener is set.
            tvShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.payShare(item.getSh_spell_group_info().getSh_id());
                    }
                }
            });
            PriceIntegralLayout ll_price = helper.getView(R.id.ll_price);
            // ll_price is the same view as the price layout filled at the start of this path.
            // floadSize(0.7f) is called only in this path, never in the trade path.
            ll_price.floadSize(0.7f);
        }
    }


    /**
     * Carries every row action out of the adapter. Each method receives the strings taken from the
     * bound item, and the adapter itself performs no network or order changes.
     */
    public interface OnButtonClickListener {
        /**
         * The trade path fills tradeId with the trade number. The single-order path fills orderIds
         * with the trade id. The slots not used are empty strings.
         */
        void cancelOrder(String type, String tradeId, String orderIds);

        /**
         * The arguments come in this order: trade identifier, order type, order or trade id, and
         * spell-group id. See the two callers for which field fills each slot.
         */
        void payNow(String tradeId, String type, String orderId, String groupId);

        void recieverOrder(String orderId);

        void removeOrder(String orderId);

        /**
         * num is the order's shipment count. Both callers pass it straight from the order bean.
         */
        void getLogistInfo(String orderId, String orderType, int num);

        void toComment(String orderId);

        /**
         * groupId is the spell-group info's id. Only the single-order path can reach this, through
         * the share button.
         */
        void payShare(String groupId);

    }

    /**
     * This field is null until setOnButtonClickListener is called. Every click handler that uses
     * it checks for null first and then does nothing.
     */
    OnButtonClickListener onButtonClickListener;

    /**
     * The listener can be set or replaced at any time. Already bound rows read the field when
     * tapped, not when bound, so they pick up the new listener without being rebound.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
