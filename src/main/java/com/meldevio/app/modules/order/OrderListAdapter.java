/*
 * Binds each order row of a list to the item_customer_order layout for a BaseQuickAdapter-backed
 * RecyclerView. convert takes one of two paths: a parent trade that holds several sub-orders
 * (sh_trade set) or a single sub-order (sh_order set). Each path inflates a shop block and its
 * product, SKU and gift rows into containers, then shows the action buttons whose sh_button flag
 * is "1". Clicks go to the host's OnButtonClickListener, often after a ConfirmDialog. fromType
 * recolors the row, and when it is "sale" the row also gets buyer info, a tips strip, a countdown
 * and seller-side buttons read from sh_order.
 */
package com.meldevio.app.modules.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.OrderTipBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each adapter item is one ShDataBean, and every row inflates the same item_customer_order layout
 * given to the super constructor.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ShDataBean, BaseViewHolder> {

    /**
     * Set only through setOnButtonClickListener and null until then. Most buyer-side handlers
     * check for null first. The sale-side handlers and the tips button call it directly, so a
     * listener must be set before a sale row can be tapped.
     */
    OnButtonClickListener onButtonClickListener;

    /**
     * Written only by setData.
     */
    private String rechargeCenterUrl; // 充值中心url
    /**
     * The constructor turns null or empty into "", so the equals checks against "sale" and
     * "purchase" in convert never see null. Any other value gets the default colors and layout.
     */
    private String fromType;  //sale:销售

    /**
     * fromType is fixed for the adapter's lifetime. To switch between sale and buyer views, a new
     * adapter must be built.
     */
    public OrderListAdapter(String fromType) {
        super(R.layout.item_customer_order);
        this.fromType = TextUtils.isEmpty(fromType) ? "" : fromType;
    }

    /**
     * Stores the URL, then calls notifyDataSetChanged, which makes the RecyclerView rebind every
     * visible row through convert.
     */
    public void setData(String rechargeCenterUrl) {
        this.rechargeCenterUrl = rechargeCenterUrl;
        notifyDataSetChanged();
    }

    /**
     * Called by BaseQuickAdapter each time a holder is bound to an item. Holders are recycled, so
     * each view's visibility is set on both sides of every condition, and each child container is
     * cleared with removeAllViews before rows are inflated again. Otherwise a row would keep views
     * or visibility from the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ShDataBean item) {
        //操作
        LinearLayout ll_op = helper.getView(R.id.ll_op);
        // The sale-only action bar. It is set only inside the sale section at the end, where it
        // depends on the seller button flags.
        LinearLayout ll_op_sale = helper.getView(R.id.ll_op_sale);
        // Only a starting value. After each branch's buttons are handled, ll_op is forced to GONE
        // for sale and VISIBLE otherwise.
        ll_op.setVisibility(View.VISIBLE);
        LinearLayout ll_shop = helper.getView(R.id.ll_shop);
        ImageView iv_shop_arrow = helper.getView(R.id.iv_shop_arrow);
        TextView tv_zsq_shop_tag = helper.getView(R.id.tv_zsq_shop_tag);
        TextView tv_contact_seller = helper.getView(R.id.tv_contact_seller);
        // Hidden on every bind, and nothing later in this method shows it again. The click
        // handlers attached to it further down still replace each other on every bind.
        tv_contact_seller.setVisibility(View.GONE);
        RelativeLayout rl_title = helper.getView(R.id.rl_title);
        RelativeLayout rl_trade = helper.getView(R.id.rl_trade);
        // The trade-style header is used only when the row's sh_order_type is "trade" and the
        // adapter is not in sale mode. For example, type "trade" with fromType "purchase" shows
        // rl_trade, while the same item with fromType "sale" shows rl_title.
        if ("trade".equals(item.getSh_order_type()) && !"sale".equals(fromType)) {
            rl_title.setVisibility(View.GONE);
            rl_trade.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
            rl_trade.setVisibility(View.GONE);
        }
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        TextView tv_shop_name_tag = helper.getView(R.id.tv_shop_name_tag);
        // The tag shows only when sh_order exists and its sh_type is exactly "11". A trade row
        // without sh_order always hides it.
        if (item.getSh_order() != null && item.getSh_order().getSh_type() != null && item.getSh_order().getSh_type().equals("11")) {
            tv_zsq_shop_tag.setVisibility(View.VISIBLE);
        } else {
            tv_zsq_shop_tag.setVisibility(View.GONE);
        }
        // BaseViewHolder.setGone shows the view when the flag is true and hides it when false, so
        // tv_bufa is visible only for a sub-order whose sh_type is "6".
        helper.setGone(R.id.tv_bufa, (item.getSh_order() != null && !TextUtils.isEmpty(item.getSh_order().getSh_type()) && "6".equals(item.getSh_order().getSh_type())));

        // A non-null sh_trade selects the multi-sub-order path. Many values below read
        // sh_orders.get(0), so a trade must have at least one sub-order or binding throws
        // IndexOutOfBoundsException.
        if (item.getSh_trade() != null) {
            // Only the single sub-order path can show the share button, so trade rows always hide
            // it.
            helper.getView(R.id.tv_share_btn).setVisibility(View.GONE);
            // The trade has no creation time of its own here, so the first sub-order's create time
            // is shown as the order time.
            helper.setText(R.id.tv_trade_no, new StringBuffer("下单时间：").append(item.getSh_trade().getSh_orders().get(0).getSh_create_at()).toString());
            helper.setText(R.id.tv_status, item.getSh_trade().getSh_status_label());
            // 仓单图标
            ImageView iv_trade_storage_order = helper.getView(R.id.iv_trade_storage_order);
// 主订单的订单类型取第一个子订单的sh_type
            iv_trade_storage_order.setVisibility(("26".equals(item.getSh_trade().getSh_orders().get(0).getSh_type())
                    || "27".equals(item.getSh_trade().getSh_orders().get(0).getSh_type())
                    || "28".equals(item.getSh_trade().getSh_orders().get(0).getSh_type())
            ) ? View.VISIBLE : View.GONE);
            // The image is set even when the icon is hidden, so a recycled view never keeps the
            // previous row's image.
            iv_trade_storage_order.setImageResource("27".equals(item.getSh_trade().getSh_orders().get(0).getSh_type()) ? R.mipmap.icon_pick_order : R.mipmap.icon_storage_order);
            //- 金额
            ((PriceIntegralLayout) helper.getView(R.id.ll_price)).setData(item.getSh_trade().getSh_grand_integral(), item.getSh_trade().getSh_subtotal());
            // 运费
            if (item.getSh_trade().getSh_orders() != null && item.getSh_trade().getSh_orders().get(0) != null) {
                String sh_discount_total = "";
                // The discount suffix is added only when the value is non-empty and parses above
                // zero. "5.00" gives " 已优惠：¥5.00", while "0" or "" adds nothing. A non-numeric
                // value makes Float.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(item.getSh_trade().getSh_discount_total()) && Float.valueOf(item.getSh_trade().getSh_discount_total()) > 0) {
                    sh_discount_total = " 已优惠：¥" + item.getSh_trade().getSh_discount_total();
                }
                // The raw strings are joined as they are. Shipping "10" and discount "5" give
                // "(含运费：¥10 已优惠：¥5)", and shipping "10" with no discount gives "(含运费：¥10)".
                helper.setText(R.id.tv_fare, "(含运费：¥" + item.getSh_trade().getSh_shipping_total() + sh_discount_total + ")");
            }
            //--商品数
            helper.setText(R.id.tv_goods_num, item.getSh_product_num());
            //----子订单
            LinearLayout ll_container = helper.getView(R.id.ll_container);
            // The holder may still hold shop blocks from a previous item, so they are removed
            // before one block per sub-order is added.
            ll_container.removeAllViews();
            // One item_customer_order_shop block is built per sub-order, in list order, and
            // appended to ll_container at the end of each pass.
            for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean item_shop : item.getSh_trade().getSh_orders()) {
                View itemView_shop = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                TextView tv_shop_name_1 = itemView_shop.findViewById(R.id.tv_shop_name);
                TextView tv_shop_name_tag1 = itemView_shop.findViewById(R.id.tv_shop_name_tag);
                TextView tv_shop_tag = itemView_shop.findViewById(R.id.tv_shop_tag);
                View view_divide = itemView_shop.findViewById(R.id.view_divide);
                // In sale mode the divider inside each shop block is hidden.
                view_divide.setVisibility("sale".equals(fromType) ? View.GONE : View.VISIBLE);
                // A no-op listener makes this layout clickable, so taps on it are used up here and
                // do not reach views behind it.
                itemView_shop.findViewById(R.id.ll_shop_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The row header's tag and name (tv_shop_name_tag, tv_shop_name) are overwritten
                // on every pass, so after the loop the header shows the last sub-order that has a
                // seller. The block's own tag and name show its own seller.
                if (item_shop.getSh_seller() != null) {
                    if (!TextUtils.isEmpty(item_shop.getSh_seller().getSh_seller_tag())) {
                        tv_shop_name_tag.setVisibility(View.VISIBLE);
                        tv_shop_name_tag.setText(item_shop.getSh_seller().getSh_seller_tag());
                    } else {
                        tv_shop_name_tag.setVisibility(View.GONE);
                    }
                    tv_shop_name.setText(item_shop.getSh_seller().getSh_store_name());
                    if (!TextUtils.isEmpty(item_shop.getSh_seller().getSh_seller_tag())) {
                        tv_shop_name_tag1.setVisibility(View.VISIBLE);
                        tv_shop_name_tag1.setText(item_shop.getSh_seller().getSh_seller_tag());
                    } else {
                        tv_shop_name_tag1.setVisibility(View.GONE);
                    }
                    tv_shop_name_1.setText(item_shop.getSh_seller().getSh_store_name());
                }
                // Another no-op listener, which only makes the block's name clickable.
                tv_shop_name_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // ll_shop is a row-level view, so this no-op listener is replaced on each pass. In
                // sale mode it is replaced again further down.
                ll_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // A final copy of the loop variable for the anonymous listener below. Because
                // tv_contact_seller is shared by the whole row, the listener bound on the last
                // pass is the one that stays.
                final OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean ordersBean = item_shop;
                // If the seller has a mobile number, a dialog offers to dial it. Otherwise a Sobot
                // customer-service chat opens with this sub-order attached as an order card.
                tv_contact_seller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //卖家有电话时，点击进行拨号操作
                        if (ordersBean.getSh_seller() != null && !TextUtils.isEmpty(ordersBean.getSh_seller().getSh_mobile())) {
                            // The dialog passes null in the second slot and the seller's number in
                            // the third, with an orange confirm color. Confirm opens the phone app
                            // through IntentUtil and cancel only dismisses.
                            ConfirmDialog dialog = new ConfirmDialog(
                                    mContext, "是否拨打电话", null,
                                    ordersBean.getSh_seller().getSh_mobile(), "取消", "确定", "#FF6809");
                            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    IntentUtil.toPhoneApp(mContext, ordersBean.getSh_seller().getSh_mobile());
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            //否则进入客服跟卖家进行沟通
                            Information base_info = SobotManager.getBaseInfo();
                            // The chat title is reset to Sobot's default mode with an empty custom
                            // title before launch.
                            SobotApi.setChatTitleDisplayMode(mContext,
                                    SobotChatTitleDisplayMode.Default, "");
                            // When the seller has its own Sobot app key, the chat uses that key
                            // and routes to the seller's company and group flow, passing "0" as
                            // the last flow argument.
                            if (!TextUtils.isEmpty(ordersBean.getSh_seller().getSh_sobot_app_key())) {
                                base_info.setAppkey(ordersBean.getSh_seller().getSh_sobot_app_key());
                                SobotManager.setSobotFlow(mContext, ordersBean.getSh_seller().getSh_sobot_flow_company_id(),
                                        ordersBean.getSh_seller().getSh_sobot_flow_group_id(), "0");
                            }
                            // By this point ordersBean has already been dereferenced above, so in
                            // practice this condition always passes.
                            if (ordersBean != null) {
                                // The order number and status are sent to the chat as custom info
                                // keyed "order_no" and "order_status".
                                Map<String, String> custom_info = new HashMap<String, String>();
                                custom_info.put("order_no", ordersBean.getSh_order_no());
                                custom_info.put("order_status", ordersBean.getSh_status());
                                base_info.setCustomInfo(custom_info);
                                String order_name = "";
                                String order_pic = "";
                                // The payable price is parsed as a float and cast to int, which
                                // drops the fraction. "12.99" becomes 12, and a non-numeric string
                                // throws NumberFormatException.
                                int sh_amount_pay = (int) Float.valueOf(ordersBean.getSh_should_pay_price()).floatValue();
                                // Only the first product supplies the card's name and image. With
                                // no products both stay "".
                                if (ordersBean.getSh_products().size() > 0) {
                                    order_name = ordersBean.getSh_products().get(0).getSh_name(); //商品名称
                                    order_pic = ordersBean.getSh_products().get(0).getSh_image();  //商品图片地址
                                }
                                //设置订单卡片信息
                                SobotManager.setOrderCardInfo(base_info,
                                        ordersBean.getSh_order_no(), ordersBean.getSh_status(), sh_amount_pay,
                                        ordersBean.getSh_product_num(), ordersBean.getSh_create_at(), order_name, order_pic);
                            }
                            // Launched last, after the app key, flow, custom info and order card
                            // have all been set on base_info.
                            SobotApi.startSobotChat(mContext, base_info);
                        }
                    }
                });
                // The icon font is loaded from assets again for every sub-order on every bind, and
                // used to draw glyphs in the shop tag.
                Typeface externalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf");
                tv_shop_tag.setTypeface(externalFont);
                LinearLayout ll_shop_container = itemView_shop.findViewById(R.id.ll_shop_container);

                // Tapping the product area opens the order detail. Sale mode navigates through
                // ARouter with only order_no. Other modes start OrderDetailActivity explicitly
                // with order_no and from_type, so the detail screen knows it came from a purchase
                // or default list.
                ll_shop_container.setOnClickListener(v -> {
                    if ("sale".equals(fromType)) {
                                ARouter.getInstance().build("/order/SaleOrderDetailActivity")
                                        .withString("order_no", ordersBean.getSh_order_no()).navigation();
                    }else {
                        Intent intent = new Intent(mContext, com.meldevio.app.modules.order.OrderDetailActivity.class);
                        intent.putExtra("order_no", ordersBean.getSh_order_no());
                        intent.putExtra("from_type", fromType);
                        mContext.startActivity(intent);
                    }

                });
                // The listener is attached before the children are cleared. removeAllViews only
                // removes child views and leaves the container's own listener in place.
                ll_shop_container.removeAllViews();
                //--商品
                if (item_shop.getSh_products() != null) {
                    // Position of the product within this sub-order, used to choose the top
                    // divider and the bottom line for each product row.
                    int index = 0;
                    for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX item_goods : item_shop.getSh_products()) {
                        View itemView_goods = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                        View view = itemView_goods.findViewById(R.id.v_divide);
                        ImageView iv_good = itemView_goods.findViewById(R.id.iv_good);
                        TextView tv_title = itemView_goods.findViewById(R.id.tv_title);
                        TextView tv_skus = itemView_goods.findViewById(R.id.tv_skus);
                        LinearLayout ll_sku_container = itemView_goods.findViewById(R.id.ll_sku_container);
                        PriceIntegralLayout ll_price = itemView_goods.findViewById(R.id.ll_price);
                        TextView tv_gos_num = itemView_goods.findViewById(R.id.tv_gos_num);
                        TextView tv_after_sale = itemView_goods.findViewById(R.id.tv_after_sale);//售后状态
                        // The product image is loaded at 107dp on each side, with
                        // R.mipmap.defaults as the placeholder.
                        ViewTransformUtil.glideImageView(mContext, item_goods.getSh_image(), iv_good, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                        tv_title.setText(item_goods.getSh_name());

                        //- 兼容订单类型为提货订单 显示提货数量/隐藏价格
                        View rl_price = itemView_goods.findViewById(R.id.rl_price);
                        TextView tv_pick_good_num = itemView_goods.findViewById(R.id.tv_pick_good_num);
                        // Decided by the sub-order's own sh_type. For "27" the price block is
                        // hidden and the row shows the bought quantity, so sh_buy_qty "3" shows
                        // "提货数量 3".
                        if (!TextUtils.isEmpty(item_shop.getSh_type()) && "27".equals(item_shop.getSh_type())) {
                            rl_price.setVisibility(View.GONE);
                            tv_pick_good_num.setVisibility(View.VISIBLE);
                            tv_pick_good_num.setText(new StringBuffer("提货数量 ").append(item_goods.getSh_buy_qty()).toString());
                        } else {
                            rl_price.setVisibility(View.VISIBLE);
                            tv_pick_good_num.setVisibility(View.GONE);
                        }

                        View view_line = itemView_goods.findViewById(R.id.view_line);
                        // The bottom line shows only on the last product and the top divider is
                        // hidden only on the first. With three products: the first has no divider
                        // and no line, the second has a divider, and the third has a divider and a
                        // line. A single product has no divider and has a line.
                        if (index == item_shop.getSh_products().size() - 1) {
                            view_line.setVisibility(View.VISIBLE);
                        } else {
                            view_line.setVisibility(View.GONE);
                        }
                        if (index == 0) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                        // Incremented before any of the code below can return early, so the
                        // last-product comparison stays correct.
                        index++;
                        // The after-sale label is shown only when the server sends non-empty text,
                        // and hidden otherwise so a recycled row does not keep an old label.
                        if (TextUtils.isEmpty(item_goods.getSh_aftersale_status_label())) {
                            tv_after_sale.setVisibility(View.GONE);
                        } else {
                            tv_after_sale.setText(item_goods.getSh_aftersale_status_label());
                            tv_after_sale.setVisibility(View.VISIBLE);
                        }

                        // For sh_biz_type "1", each property gets its own line as "label:alias" in
                        // ll_sku_container. With no properties the container is hidden and tv_skus
                        // stays hidden too, so no spec text appears.
                        if ("1".equals(item_goods.getSh_biz_type())) {
                            ll_sku_container.setVisibility(View.VISIBLE);
                            tv_skus.setVisibility(View.GONE);
                            List<OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX> shPropertyList = item_goods.getSh_property();
                            if (shPropertyList != null && shPropertyList.size() > 0) {
                                ll_sku_container.setVisibility(View.VISIBLE);
                                // Cleared before refilling. This matters because the goods view is
                                // freshly inflated here, and the line also matches the
                                // clear-then-fill pattern used elsewhere.
                                ll_sku_container.removeAllViews();
                                for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX analysisDetailBean : shPropertyList) {
                                    View skuView = View.inflate(mContext, R.layout.item_sku_info, null);
                                    TextView tv_skus1 = skuView.findViewById(R.id.tv_skus);
                                    tv_skus1.setText(analysisDetailBean.getSh_attribute_label() + ":" + analysisDetailBean.getSh_alias_name());
                                    ll_sku_container.addView(skuView);
                                }
                            } else {
                                ll_sku_container.setVisibility(View.GONE);
                            }
                        } else {
                            ll_sku_container.setVisibility(View.GONE);
                            tv_skus.setVisibility(View.VISIBLE);
                            // Other business types join every alias in one line, each in Chinese
                            // quotes. Aliases "Red" and "L" give 规格：“Red”“L”, and a null list
                            // gives just 规格：.
                            String sku = "";
                            if (item_goods.getSh_property() != null) {
                                for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX analysisDetailBean :
                                        item_goods.getSh_property()) {
                                    sku += "“" + analysisDetailBean.getSh_alias_name() + "”";
                                }
                            }
                            tv_skus.setText("规格：" + sku);
                        }

                        //Vip标签
                        View view_tag = itemView_goods.findViewById(R.id.tag_price_vip);
                        // sh_show_vip_price controls both the VIP tag and which price is shown. A
                        // VIP row shows no integral (an empty string) and shows the VIP price.
                        view_tag.setVisibility(item_goods.isSh_show_vip_price() ? View.VISIBLE : View.GONE);
                        if (item_goods.isSh_show_vip_price()) {
                            // vip
                            ll_price.setData("", item_goods.getSh_vip_price());
                        } else { // 普通
                            // The per-unit integral is total integral divided by quantity, cut to
                            // an int. Integral "300" with qty "2" gives "150", and "100" with "3"
                            // gives "33". Empty values count as 0 and 1. A qty of "0" divides by
                            // zero in float arithmetic, giving Infinity, which the cast turns into
                            // Integer.MAX_VALUE.
                            ll_price.setData((int) (Float.valueOf(!TextUtils.isEmpty(item_goods.getSh_integral()) ? item_goods.getSh_integral() : "0")
                                    / Float.valueOf(!TextUtils.isEmpty(item_goods.getSh_buy_qty()) ? item_goods.getSh_buy_qty() : "1")) + "", item_goods.getSh_price());
                        }

                        // The quantity string is shown as it is behind an "x", such as "x2", and
                        // is not parsed.
                        tv_gos_num.setText("x" + item_goods.getSh_buy_qty());

                        //如果有赠品，显示赠品信息，否则不显示
                        LinearLayout view_present = itemView_goods.findViewById(R.id.view_present);
                        LinearLayout ll_shop_present_container = itemView_goods.findViewById(R.id.ll_shop_present_container);
                        // The gift section appears only when the product has at least one
                        // PromotionBean. Each gift gets its own item_present row.
                        if (item_goods.getSh_promotion() != null && item_goods.getSh_promotion().size() > 0) {
                            view_present.setVisibility(View.VISIBLE);
                            ll_shop_present_container.setVisibility(View.VISIBLE);
                            ll_shop_present_container.removeAllViews();
                            for (PromotionBean item_present : item_goods.getSh_promotion()) {
                                View presentView = View.inflate(mContext, R.layout.item_present, null);
                                ImageView iv_good_1 = presentView.findViewById(R.id.iv_good);
                                TextView tv_title_1 = presentView.findViewById(R.id.tv_title);
                                TextView tv_skus_1 = presentView.findViewById(R.id.tv_skus);
                                TextView tv_price_1 = presentView.findViewById(R.id.tv_price);
                                TextView tv_num = presentView.findViewById(R.id.tv_num);
                                // A tap on a gift goes to CommonUtil.goAnyWhere with the gift's
                                // type and target id, but only when shType is non-null. Otherwise
                                // the tap does nothing.
                                presentView.setOnClickListener(v -> {
                                    if (item_present.shType != null) {
                                        CommonUtil.goAnyWhere(mContext, item_present.shType, item_present.shTargetId, "", "", "");
                                    }
                                });
                                ViewTransformUtil.glideImageView(mContext, item_present.shProductImg, iv_good_1, R.mipmap.defaults);
                                tv_title_1.setText(item_present.shName);
                                String attr = "";
                                // The SKU parts are joined with no separator, so ["Red", "L"]
                                // shows "RedL".
                                for (String str : item_present.shSku) {
                                    attr += str;
                                }
                                tv_skus_1.setText(attr);
                                // The gift price and quantity are shown as raw fields, with a "¥"
                                // prefix and an "x" prefix.
                                tv_price_1.setText("¥" + item_present.shPrice);
                                tv_num.setText("x" + item_present.shQty);
                                ll_shop_present_container.addView(presentView);
                            }
                        } else {
                            view_present.setVisibility(View.GONE);
                            ll_shop_present_container.setVisibility(View.GONE);
                        }
                        ll_shop_container.addView(itemView_goods);
                    }
                }
                // The finished shop block, with all its product rows, is appended after its
                // products so blocks keep sub-order order.
                ll_container.addView(itemView_shop);
            }
            // Every button below follows one pattern: the flag must equal "1" to show it and bind
            // its click. Otherwise it is hidden. A missing sh_button makes these reads throw
            // NullPointerException.
            TextView tv_update_address = helper.getView(R.id.tv_update_address);
            if ("1".equals(item.getSh_button().getSh_modify_address_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_update_address.setVisibility(View.VISIBLE);
                tv_update_address.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Trade rows pass the trade's sh_id as the first argument and "" as the
                        // second. Sub-order rows pass them the other way round, so the host can
                        // tell which kind of address change was asked for.
                        onButtonClickListener.updateAddress(item.getSh_trade().getSh_id(), "");
                    }
                });
            } else {
                tv_update_address.setVisibility(View.GONE);
            }

            TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
            if ("1".equals(item.getSh_button().getSh_cancel_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog dialog;
                        // The confirm color is orange for purchase and sale lists. An empty string
                        // is passed for other lists.
                        dialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // The trade number is passed in the second argument, and the first
                                // argument is always "".
                                onButtonClickListener.cancleOrder(
                                        "",
                                        item.getSh_trade().getSh_trade_no());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                tv_cancle_order.setVisibility(View.GONE);
            }

            TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
            if ("1".equals(item.getSh_button().getSh_delete_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog dialog;
                        dialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Deleting a trade row sends only the first sub-order's order
                                // number.
                                onButtonClickListener.removeOrder(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                });
            } else {
                tv_delete_order.setVisibility(View.GONE);
            }

            TextView tv_delivery = helper.getView(R.id.tv_delivery);
            if ("1".equals(item.getSh_button().getSh_trade_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delivery.setVisibility(View.VISIBLE);
                tv_delivery.setOnClickListener(v -> {
                    // Logistics for a trade row use the first sub-order's number, order type and
                    // shipment count.
                    if (onButtonClickListener != null)
                        onButtonClickListener.getLogistInfo(
                                item.getSh_trade().getSh_orders().get(0).getSh_order_no(),
                                item.getSh_trade().getSh_orders().get(0).getSh_order_type(), item.getSh_trade().getSh_orders().get(0).getSh_shipment_num());
                });
            } else {
                tv_delivery.setVisibility(View.GONE);
            }

            TextView tv_pay = helper.getView(R.id.tv_pay);
            if ("1".equals(item.getSh_button().getSh_payment_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setOnClickListener(v -> {
                    // Payment uses the trade number together with the first sub-order's sh_type.
                    if (onButtonClickListener != null) onButtonClickListener.payNow(item.getSh_trade().getSh_trade_no(), item.getSh_trade().getSh_orders().get(0).getSh_type());
                });
            } else {
                tv_pay.setVisibility(View.GONE);
            }

            TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
            if ("1".equals(item.getSh_button().getSh_confirm_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_confirm_order.setVisibility(View.VISIBLE);
                tv_confirm_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog dialog;
                        dialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Confirming receipt sends the first sub-order's sh_id, not its
                                // order number.
                                onButtonClickListener.recieverOrder(item.getSh_trade().getSh_orders().get(0).getSh_id());
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }
                });
            } else {
                tv_confirm_order.setVisibility(View.GONE);
            }

            TextView tv_comment = helper.getView(R.id.tv_comment); //评价
            if ("1".equals(item.getSh_button().getSh_review_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setOnClickListener(v -> {
                    // When Config.FROZEN is "2", the frozen notice is shown and the comment
                    // callback is skipped, even if a listener is set.
                    if ("2".equals(Config.FROZEN)) {
                        FrozenDialog.showFrozen(mContext);
                        return;
                    }
                    if (onButtonClickListener != null) {
                        onButtonClickListener.toComment(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                    }
                });

            } else {
                tv_comment.setVisibility(View.GONE);
            }
            // This overrides every ll_op.setVisibility(VISIBLE) above. The bar is always shown
            // outside sale mode, even with every button hidden, and always hidden in sale mode.
            ll_op.setVisibility("sale".equals(fromType) ? View.GONE : View.VISIBLE);

            // Purchase and sale lists restyle the trade header and the status, delete, pay,
            // confirm and comment buttons in orange. Other lists keep the layout's default colors.
            if ("purchase".equals(fromType) || "sale".equals(fromType)) {
                int orange = Color.parseColor("#FF6809");
                rl_trade.setBackgroundResource(R.drawable.purchase_order_trade_bg);
                ((TextView) helper.getView(R.id.tv_trade_status)).setTextColor(orange);
                ((PriceIntegralLayout) helper.getView(R.id.ll_price)).setPriceTextColor("purchase".equals(fromType) ? orange : Color.parseColor("#141922"));
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(orange);
                tv_delete_order.setTextColor(orange);
                tv_delete_order.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                tv_pay.setTextColor(orange);
                tv_pay.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                tv_confirm_order.setTextColor(orange);
                tv_confirm_order.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                tv_comment.setTextColor(orange);
                tv_comment.setBackgroundResource(R.drawable.shape_round_line_ff6809);
            }
        } else {
            //子订单
            if (item.getSh_order() != null) {
                helper.setText(R.id.tv_status, item.getSh_order().getSh_status_label());
                // 仓单图标
                ImageView iv_storage_order = helper.getView(R.id.iv_storage_order);
                iv_storage_order.setVisibility(("26".equals(item.getSh_order().getSh_type())
                        || "27".equals(item.getSh_order().getSh_type())
                        || "28".equals(item.getSh_order().getSh_type())
                ) ? View.VISIBLE : View.GONE);
                iv_storage_order.setImageResource("27".equals(item.getSh_order().getSh_type()) ? R.mipmap.icon_pick_order : R.mipmap.icon_storage_order);

                //- 金额
                ((PriceIntegralLayout) helper.getView(R.id.ll_price)).setData(item.getSh_order().getSh_grand_integral(), item.getSh_order().getSh_subtotal());
                // 运费
                if (item.getSh_order() != null) {
                    String sh_discount_total = "";
                    // Unlike the trade path there is no empty check here. The discount amount must
                    // be a numeric string, because null throws NullPointerException and "" throws
                    // NumberFormatException.
                    if (Float.valueOf(item.getSh_order().getSh_discount_amount()) > 0) {
                        sh_discount_total = " 已优惠：¥" + item.getSh_order().getSh_discount_amount();
                    }
                    helper.setText(R.id.tv_fare, "(含运费：¥" + item.getSh_order().getSh_shipping_amount() + sh_discount_total + ")");
                }
                //--商品数
                helper.setText(R.id.tv_goods_num, item.getSh_product_num());
                //----子订单
                LinearLayout ll_container = helper.getView(R.id.ll_container);
                ll_container.removeAllViews();
                // A sub-order row always builds exactly one shop block, with its divider hidden
                // whatever the mode.
                View itemView_shop = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                itemView_shop.findViewById(R.id.view_divide).setVisibility(View.GONE);
                // Here the block's tag and name and the row header's tag and name are all set from
                // the same seller, so they always match.
                TextView tv_shop_name_tag1 = itemView_shop.findViewById(R.id.tv_shop_name_tag);
                TextView tv_shop_name_1 = itemView_shop.findViewById(R.id.tv_shop_name);
                if (item.getSh_order().getSh_seller() != null) {
                    if (!TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_seller_tag())) {
                        tv_shop_name_tag1.setVisibility(View.VISIBLE);
                        tv_shop_name_tag1.setText(item.getSh_order().getSh_seller().getSh_seller_tag());
                    } else {
                        tv_shop_name_tag1.setVisibility(View.GONE);
                    }
                    tv_shop_name_1.setText(item.getSh_order().getSh_seller().getSh_store_name());
                    if (!TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_seller_tag())) {
                        tv_shop_name_tag.setVisibility(View.VISIBLE);
                        tv_shop_name_tag.setText(item.getSh_order().getSh_seller().getSh_seller_tag());
                    } else {
                        tv_shop_name_tag.setVisibility(View.GONE);
                    }
                    tv_shop_name.setText(item.getSh_order().getSh_seller().getSh_store_name());
                }

                // Same dial-or-chat flow as on trade rows, but it reads the row's sh_order each
                // time it is clicked, not a copy captured at bind time.
                tv_contact_seller.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //卖家有电话时，点击进行拨号操作
                        if (item.getSh_order().getSh_seller() != null && !TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_mobile())) {
                            ConfirmDialog dialog = new ConfirmDialog(
                                    mContext, "是否拨打电话", null,
                                    item.getSh_order().getSh_seller().getSh_mobile(), "取消", "确定", "#FF6809");
                            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    IntentUtil.toPhoneApp(mContext, item.getSh_order().getSh_seller().getSh_mobile());
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            //否则进入客服跟卖家进行沟通
                            Information base_info = SobotManager.getBaseInfo();
                            SobotApi.setChatTitleDisplayMode(mContext,
                                    SobotChatTitleDisplayMode.Default, "");
                            if (!TextUtils.isEmpty(item.getSh_order().getSh_seller().getSh_sobot_app_key())) {
                                base_info.setAppkey(item.getSh_order().getSh_seller().getSh_sobot_app_key());
                                SobotManager.setSobotFlow(mContext, item.getSh_order().getSh_seller().getSh_sobot_flow_company_id(),
                                        item.getSh_order().getSh_seller().getSh_sobot_flow_group_id(), "0");
                            }
                            if (item.getSh_order() != null) {
                                Map<String, String> custom_info = new HashMap<String, String>();
                                custom_info.put("order_no", item.getSh_order().getSh_order_no());
                                custom_info.put("order_status", item.getSh_order().getSh_status());
                                base_info.setCustomInfo(custom_info);
                                String order_name = "";
                                String order_pic = "";
                                // The payable price is truncated to an int for the order card.
                                // "99.9" becomes 99.
                                int sh_amount_pay = (int) Float.valueOf(item.getSh_order().getSh_should_pay_price()).floatValue();
                                if (item.getSh_order().getSh_products().size() > 0) {
                                    order_name = item.getSh_order().getSh_products().get(0).getSh_name(); //商品名称
                                    order_pic = item.getSh_order().getSh_products().get(0).getSh_image();  //商品图片地址
                                }
                                //设置订单卡片信息
                                SobotManager.setOrderCardInfo(base_info,
                                        item.getSh_order().getSh_order_no(), item.getSh_order().getSh_status(), sh_amount_pay,
                                        item.getSh_product_num(), item.getSh_order().getSh_create_at(), order_name, order_pic);
                            }
                            SobotApi.startSobotChat(mContext, base_info);
                        }
                    }
                });

                LinearLayout ll_shop_container = itemView_shop.findViewById(R.id.ll_shop_container);
                // Tapping the product area opens the order detail: through ARouter in sale mode,
                // or OrderDetailActivity with order_no and from_type otherwise.
                ll_shop_container.setOnClickListener(v -> {
                    if ("sale".equals(fromType)) {
                                ARouter.getInstance().build("/order/SaleOrderDetailActivity")
                                        .withString("order_no", item.getSh_order().getSh_order_no()).navigation();
                    }else {
                        Intent intent = new Intent(mContext, com.meldevio.app.modules.order.OrderDetailActivity.class);
                        intent.putExtra("order_no", item.getSh_order().getSh_order_no());
                        intent.putExtra("from_type", fromType);
                        mContext.startActivity(intent);
                    }



                });
                ll_shop_container.removeAllViews();
                //--商品
                int index = 0;
                // There is no null check on the product list here. A sub-order must carry a list,
                // which may be empty, or the loop throws NullPointerException.
                for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean item_goods : item.getSh_order().getSh_products()) {
                    View itemView_goods = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);

                    View view = itemView_goods.findViewById(R.id.v_divide);
                    ImageView iv_good = itemView_goods.findViewById(R.id.iv_good);
                    TextView tv_title = itemView_goods.findViewById(R.id.tv_title);
                    TextView tv_skus = itemView_goods.findViewById(R.id.tv_skus);
                    LinearLayout ll_sku_container = itemView_goods.findViewById(R.id.ll_sku_container);
                    PriceIntegralLayout ll_price = itemView_goods.findViewById(R.id.ll_price);
                    TextView tv_gos_num = itemView_goods.findViewById(R.id.tv_gos_num);
                    TextView tv_after_sale = itemView_goods.findViewById(R.id.tv_after_sale);//售后状态
                    // The image is loaded only for a non-empty URL. Otherwise the freshly inflated
                    // ImageView keeps whatever its layout defines.
                    if (!TextUtils.isEmpty(item_goods.getSh_image())) {
                        ViewTransformUtil.glideImageView(mContext, item_goods.getSh_image(), iv_good, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
                    }
                    tv_title.setText(item_goods.getSh_name());

                    //- 兼容订单类型为提货订单 显示提货数量/隐藏价格
                    View rl_price = itemView_goods.findViewById(R.id.rl_price);
                    TextView tv_pick_good_num = itemView_goods.findViewById(R.id.tv_pick_good_num);
                    // The pick-quantity layout is chosen by the row's sh_order type, which is the
                    // same for every product in it.
                    if (!TextUtils.isEmpty(item.getSh_order().getSh_type()) && "27".equals(item.getSh_order().getSh_type())) {
                        rl_price.setVisibility(View.GONE);
                        tv_pick_good_num.setVisibility(View.VISIBLE);
                        tv_pick_good_num.setText(new StringBuffer("提货数量 ").append(item_goods.getSh_buy_qty()).toString());
                    } else {
                        rl_price.setVisibility(View.VISIBLE);
                        tv_pick_good_num.setVisibility(View.GONE);
                    }

                    // Same divider rule as on trade rows: the bottom line only on the last
                    // product, and the top divider hidden only on the first.
                    View view_line = itemView_goods.findViewById(R.id.view_line);
                    if (index == item.getSh_order().getSh_products().size() - 1) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    if (index == 0) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                    index++;

                    if ("1".equals(item_goods.getSh_biz_type())) {
                        ll_sku_container.setVisibility(View.VISIBLE);
                        tv_skus.setVisibility(View.GONE);
                        List<OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean> shPropertyList = item_goods.getSh_property();
                        if (shPropertyList != null && shPropertyList.size() > 0) {
                            ll_sku_container.setVisibility(View.VISIBLE);
                            ll_sku_container.removeAllViews();
                            for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean analysisDetailBean : shPropertyList) {
                                View skuView = View.inflate(mContext, R.layout.item_sku_info, null);
                                TextView tv_skus1 = skuView.findViewById(R.id.tv_skus);
                                tv_skus1.setText(analysisDetailBean.getSh_attribute_label() + ":" + analysisDetailBean.getSh_alias_name());
                                ll_sku_container.addView(skuView);
                            }
                        } else {
                            ll_sku_container.setVisibility(View.GONE);
                        }
                    } else {
                        ll_sku_container.setVisibility(View.GONE);
                        tv_skus.setVisibility(View.VISIBLE);
                        // Outside sale mode the spec text is built from quoted property aliases.
                        // In sale mode the server's attribute_desc string is used as it is, after
                        // 规格：.
                        if (!"sale".equals(fromType)) {
                            List<OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean> shPropertyBeans = item_goods.getSh_property();
                            String sku = "";
                            if (shPropertyBeans != null) {
                                for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean analysisDetailBean :
                                        shPropertyBeans) {
                                    sku += "“" + analysisDetailBean.getSh_alias_name() + "”";
                                }
                            }
                            tv_skus.setText("规格：" + sku);
                        } else {
                            tv_skus.setText("规格：" + item_goods.getAttribute_desc());
                        }
                    }
                    // 售后状态
                    if (TextUtils.isEmpty(item_goods.getSh_aftersale_status_label())) {
                        tv_after_sale.setVisibility(View.GONE);
                    } else {
                        tv_after_sale.setText(item_goods.getSh_aftersale_status_label());
                        tv_after_sale.setVisibility(View.VISIBLE);
                    }
                    //Vip标签
                    View view_tag = itemView_goods.findViewById(R.id.tag_price_vip);
                    view_tag.setVisibility(item_goods.isSh_show_vip_price() ? View.VISIBLE : View.GONE);
                    if (item_goods.isSh_show_vip_price()) {
                        // vip
                        ll_price.setData("", item_goods.getSh_vip_price());
                    } else { // 普通
                        // Per-unit integral: total integral divided by quantity and cut to an int.
                        // For example, "250" over "2" gives "125".
                        ll_price.setData((int) (Float.valueOf(!TextUtils.isEmpty(item_goods.getSh_integral()) ? item_goods.getSh_integral() : "0")
                                / Float.valueOf(!TextUtils.isEmpty(item_goods.getSh_buy_qty()) ? item_goods.getSh_buy_qty() : "1")) + "", item_goods.getSh_price());
                    }

                    tv_gos_num.setText("x" + item_goods.getSh_buy_qty());

                    //如果有赠品，显示赠品信息，否则不显示
                    LinearLayout view_present = itemView_goods.findViewById(R.id.view_present);
                    LinearLayout ll_shop_present_container = itemView_goods.findViewById(R.id.ll_shop_present_container);
                    if (item_goods.getSh_promotion() != null && item_goods.getSh_promotion().size() > 0) {
                        view_present.setVisibility(View.VISIBLE);
                        ll_shop_present_container.setVisibility(View.VISIBLE);
                        ll_shop_present_container.removeAllViews();
                        for (PromotionBean item_present : item_goods.getSh_promotion()) {
                            View presentView = View.inflate(mContext, R.layout.item_present, null);
                            ImageView iv_good_1 = presentView.findViewById(R.id.iv_good);
                            TextView tv_title_1 = presentView.findViewById(R.id.tv_title);
                            TextView tv_skus_1 = presentView.findViewById(R.id.tv_skus);
                            TextView tv_price_1 = presentView.findViewById(R.id.tv_price);
                            TextView tv_num = presentView.findViewById(R.id.tv_num);
                            presentView.setOnClickListener(v -> {
                                if (item_present.shType != null) {
                                    CommonUtil.goAnyWhere(mContext, item_present.shType, item_present.shTargetId, "", "", "");
                                }
                            });
                            ViewTransformUtil.glideImageView(mContext, item_present.shProductImg, iv_good_1, R.mipmap.defaults);
                            tv_title_1.setText(item_present.shName);
                            String attr = "";
                            for (String str : item_present.shSku) {
                                attr += str;
                            }
                            tv_skus_1.setText(attr);
                            tv_price_1.setText("¥" + item_present.shPrice);
                            tv_num.setText("x" + item_present.shQty);
                            ll_shop_present_container.addView(presentView);
                        }
                    } else {
                        view_present.setVisibility(View.GONE);
                        ll_shop_present_container.setVisibility(View.GONE);
                    }
                    ll_shop_container.addView(itemView_goods);
                }

                ll_container.addView(itemView_shop);

                //操作按钮
                TextView tv_update_address = helper.getView(R.id.tv_update_address);

                // The isEmpty check adds nothing, because equals("1") already fails for null or
                // empty.
                if (!TextUtils.isEmpty(item.getSh_button().getSh_modify_address_btn()) && "1".equals(item.getSh_button().getSh_modify_address_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_update_address.setVisibility(View.VISIBLE);
                    tv_update_address.setOnClickListener(v -> {
                        // The sub-order's sh_id goes in the second argument and the trade slot
                        // stays "".
                        if (onButtonClickListener != null)
                            onButtonClickListener.updateAddress("", item.getSh_order().getSh_id());
                    });
                } else {
                    tv_update_address.setVisibility(View.GONE);
                }
                TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
                if (!TextUtils.isEmpty(item.getSh_button().getSh_cancel_btn()) && "1".equals(item.getSh_button().getSh_cancel_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_cancle_order.setVisibility(View.VISIBLE);
                    tv_cancle_order.setOnClickListener(v -> {
                        if (onButtonClickListener != null) {
                            ConfirmDialog dialog;
                            dialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    // Cancelling a sub-order row sends its order number in the
                                    // second argument, and the first stays "".
                                    onButtonClickListener.cancleOrder("", item.getSh_order().getSh_order_no());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    });
                } else {
                    tv_cancle_order.setVisibility(View.GONE);
                }

                TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
                if (!TextUtils.isEmpty(item.getSh_button().getSh_delete_btn()) && "1".equals(item.getSh_button().getSh_delete_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_delete_order.setVisibility(View.VISIBLE);
                    tv_delete_order.setOnClickListener(v -> {
                        if (onButtonClickListener != null) {
                            ConfirmDialog dialog;
                            dialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    onButtonClickListener.removeOrder(item.getSh_order().getSh_order_no());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    });
                } else {
                    tv_delete_order.setVisibility(View.GONE);
                }

                TextView tv_delivery = helper.getView(R.id.tv_delivery);
                if (!TextUtils.isEmpty(item.getSh_button().getSh_trade_btn()) && "1".equals(item.getSh_button().getSh_trade_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_delivery.setVisibility(View.VISIBLE);
                    tv_delivery.setOnClickListener(v -> {
                        if (onButtonClickListener != null)
                            onButtonClickListener.getLogistInfo(
                                    item.getSh_order().getSh_id(), item.getSh_order().getSh_order_type(), item.getSh_order().getShipment_num());
                    });
                } else {
                    tv_delivery.setVisibility(View.GONE);
                }

                TextView tv_pay = helper.getView(R.id.tv_pay);
                if (!TextUtils.isEmpty(item.getSh_button().getSh_payment_btn()) && "1".equals(item.getSh_button().getSh_payment_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_pay.setOnClickListener(v -> {
                        // The pay callback gets the sub-order's parent trade id and its sh_type.
                        if (onButtonClickListener != null) onButtonClickListener.payNow(item.getSh_order().getSh_trade_id(), item.getSh_order().getSh_type());
                    });
                } else {
                    tv_pay.setVisibility(View.GONE);
                }
                TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
                if (!TextUtils.isEmpty(item.getSh_button().getSh_confirm_btn()) && "1".equals(item.getSh_button().getSh_confirm_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_confirm_order.setVisibility(View.VISIBLE);
                    tv_confirm_order.setOnClickListener(v -> {
                        if (onButtonClickListener != null) {
                            ConfirmDialog dialog;
                            dialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定", ("purchase".equals(fromType) || "sale".equals(fromType)) ? "#FF6809" : "");
                            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    // Receipt confirmation sends the sub-order's sh_id.
                                    onButtonClickListener.recieverOrder(item.getSh_order().getSh_id());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    });
                } else {
                    tv_confirm_order.setVisibility(View.GONE);
                }

                TextView tv_comment = helper.getView(R.id.tv_comment);
                // Only this check guards against a null sh_button, and the checks above it would
                // already have thrown in that case.
                if (item.getSh_button() != null && !TextUtils.isEmpty(item.getSh_button().getSh_review_btn()) && "1".equals(item.getSh_button().getSh_review_btn())) {
                    ll_op.setVisibility(View.VISIBLE);
                    tv_comment.setVisibility(View.VISIBLE);

                    tv_comment.setOnClickListener(new View.OnClickListener() {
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
                    tv_comment.setVisibility(View.GONE);
                }
                final TextView tv_share_btn = helper.getView(R.id.tv_share_btn);
                // Shown only when the share flag is exactly "1". The listener is bound either way
                // but cannot fire while the button is gone.
                if(item.getSh_button().getSh_share() != null && item.getSh_button().getSh_share().equals("1")){
                    tv_share_btn.setVisibility(View.VISIBLE);
                }else{
                    tv_share_btn.setVisibility(View.GONE);
                }

                // Share sends the sub-order's order number.
                tv_share_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onButtonClickListener != null){
                            onButtonClickListener.payShare(item.getSh_order().getSh_order_no());
                        }
                    }
                });

                //价格整体缩放为0.7
                ((PriceIntegralLayout) helper.getView(R.id.ll_price)).floadSize(0.7f);

                //采购商的订单，按钮字色为橙色，边框也为橙色
                if ("purchase".equals(fromType) || "sale".equals(fromType)) {
                    int orange = Color.parseColor("#FF6809");
                    ((PriceIntegralLayout) helper.getView(R.id.ll_price)).setPriceTextColor("purchase".equals(fromType) ? orange : Color.parseColor("#141922"));
                    ((TextView) helper.getView(R.id.tv_status)).setTextColor(orange);
                    tv_delete_order.setTextColor(orange);
                    tv_delete_order.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                    tv_pay.setTextColor(orange);
                    tv_pay.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                    tv_confirm_order.setTextColor(orange);
                    tv_confirm_order.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                    tv_comment.setTextColor(orange);
                    tv_comment.setBackgroundResource(R.drawable.shape_round_line_ff6809);
                }
            }
        }

        //销售卖买家信息
        LinearLayout sale_ll_shop = helper.getView(R.id.sale_layout_seller_name);
        TextView sale_tag_seller_name = helper.getView(R.id.sale_tag_seller_name);
        TextView sale_tv_seller_name = helper.getView(R.id.sale_tv_seller_name);
        sale_ll_shop.setVisibility("sale".equals(fromType) ? View.VISIBLE : View.GONE);
        // In sale mode the header shows the buyer's prefix and name in place of the shop name.
        tv_shop_name.setVisibility("sale".equals(fromType) ? View.GONE : View.VISIBLE);
        if ("sale".equals(fromType)) {
            sale_tag_seller_name.setText(item.getSh_order().getBuyer_name_prefix());
            sale_tv_seller_name.setText(item.getSh_order().getBuyer_name());
            // Replaces the count set in the branch above with sh_order's product_num, but only in
            // sale mode.
            helper.setText(R.id.tv_goods_num, item.getSh_order().getProduct_num());
            ll_shop.setOnClickListener(v -> TextUtils.isEmpty(item.getSh_order().getFans_id()));

            // tips.text 不为空，则显示提示文案，否则不显示
            // tips.btn_text不为空，则显示按钮，否则不显示
            View title_line = helper.getView(R.id.rl_title_line);
            OrderTipBean orderTips = item.getSh_order().getTips();
            TextView sale_desc_button_name = helper.getView(R.id.sale_desc_button_name);
            LinearLayout sale_desc_button = helper.getView(R.id.sale_desc_button);
            TextView sale_desc_tv = helper.getView(R.id.sale_desc_tv);
            ImageView sale_desc_logo = helper.getView(R.id.sale_desc_logo);
            LinearLayout sale_desc_layout = helper.getView(R.id.sale_desc_layout);
            // The tips strip shows only when the tip text is non-empty, and it hides the title
            // line so the two do not stack. The action link inside it needs non-empty btn_text as
            // well.
            if(orderTips != null && !TextUtils.isEmpty(orderTips.getText())){ // 提示模块
                ViewTransformUtil.glideImageView(mContext, orderTips.getIcon(), sale_desc_logo, R.mipmap.defaults);
                sale_desc_tv.setText(orderTips.getText());
                sale_desc_layout.setVisibility(View.VISIBLE);
                title_line.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(orderTips.getBtn_text())){ // 按钮模块
                    sale_desc_button_name.setText(orderTips.getBtn_text());
                    // UNDERLINE_TEXT_FLAG is OR-ed into the existing paint flags, so anti-aliasing
                    // or other flags already set are kept.
                    sale_desc_button_name.getPaint().setFlags(sale_desc_button_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
                    sale_desc_button.setOnClickListener(v -> {
                        // btn_target picks the action. "view_lading" and "view_purchase" open the
                        // order detail for btn_target_val as a purchase. "down_lading" asks the
                        // host to pick up that order. "to_purchase" opens the purchase page. Any
                        // other value does nothing.
                        if("view_lading".equals(orderTips.getBtn_target())){
                            // 查看提货跳转订单详情
                            Intent intent = new Intent(mContext, com.meldevio.app.modules.order.OrderDetailActivity.class);
                            intent.putExtra("order_no", orderTips.getBtn_target_val());
                            intent.putExtra("from_type", "purchase");
                            mContext.startActivity(intent);
                        }else if("down_lading".equals(orderTips.getBtn_target())){
                            // getAdapterPosition is read at click time, so it matches the row's
                            // current place even after earlier rows were inserted or removed.
                            onButtonClickListener.toPickUp(helper.getAdapterPosition(),orderTips.getBtn_target_val(),"pick_up");
                        }else if("to_purchase".equals(orderTips.getBtn_target())){
                            ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                        }else if("view_purchase".equals(orderTips.getBtn_target())){
                            // 查看采购跳转到订单详情
                            Intent intent = new Intent(mContext, com.meldevio.app.modules.order.OrderDetailActivity.class);
                            intent.putExtra("order_no", orderTips.getBtn_target_val());
                            intent.putExtra("from_type", "purchase");
                            mContext.startActivity(intent);
                        }
                    });
                    sale_desc_button.setVisibility(View.VISIBLE);
                }else{//  按钮模块不显示
                    sale_desc_button.setVisibility(View.GONE);
                }
            }else{ // 提示模块不显示
                sale_desc_layout.setVisibility(View.GONE);
                title_line.setVisibility(View.VISIBLE);
            }

            //倒计时
            LinearLayout ll_countdown = helper.getView(R.id.ll_countdown);
            TextView tv_countdown = helper.getView(R.id.tv_countdown);
            // The countdown uses the DIN font helper before TimeUtil starts ticking on the same
            // view.
            Utils.setDin(tv_countdown, mContext);
            TimeUtil.orderBtnCountdown(tv_countdown, item.getSh_order().getCount_down_second());
            // The countdown block shows only for a positive seconds value.
            // TimeUtil.orderBtnCountdown is called even for zero.
            ll_countdown.setVisibility(item.getSh_order().getCount_down_second() > 0 ? View.VISIBLE : View.GONE);
            // A no-op listener makes the countdown area clickable, so taps on it are used up.
            helper.getView(R.id.layout_countdown).setOnClickListener(v -> {
            });

            //销售操作按钮
            ll_op.setVisibility("sale".equals(fromType) ? View.GONE : View.VISIBLE);
            // The sale bar shows if any of the six seller flags is "1". For example, only send_btn
            // "1" shows the bar with just the send button. All six absent hides it.
            if ("1".equals(item.getSh_button().getUp_reserve_btn()) || "1".equals(item.getSh_button().getPick_up_btn())
                    || "1".equals(item.getSh_button().getSend_btn()) || "1".equals(item.getSh_button().getDelivery_btn())
                    || "1".equals(item.getSh_button().getAdd_track_btn()) || "1".equals(item.getSh_button().getView_track_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
            } else {
                ll_op_sale.setVisibility(View.GONE);
            }


            TextView upReserve = helper.getView(R.id.tv_up_reserve);
            if ("1".equals(item.getSh_button().getUp_reserve_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                upReserve.setVisibility(View.VISIBLE);
                upReserve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm asks the host to buy this order from upstream, passing the row's
                        // current adapter position and sh_id.
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "点击确定后，该订单将会自动向上采购", "取消", "确认", "#FF6809");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                onButtonClickListener.toUpReserve(helper.getAdapterPosition(),
                                        item.getSh_order().getSh_id());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                upReserve.setVisibility(View.GONE);
            }

            TextView upPick = helper.getView(R.id.tv_up_pick);
            if ("1".equals(item.getSh_button().getPick_up_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                upPick.setVisibility(View.VISIBLE);
                upPick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm asks the host to fill this order from stock held in storage. The
                        // third argument is always "pick_up".
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "使用您在公司仓库保管的库存，给您的买家发货", "取消", "确定", "#FF6809");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                onButtonClickListener.toPickUp(helper.getAdapterPosition(),
                                        item.getSh_order().getSh_id(), "pick_up");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                upPick.setVisibility(View.GONE);
            }

            //如果追发订单可用，给与追发选项
            TextView againSend = helper.getView(R.id.tv_again_send);
            if ("1".equals(item.getSh_button().getAdd_track_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                againSend.setVisibility(View.VISIBLE);
                againSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // eventId 1 marks a follow-up shipment, where the plain send button below
                        // passes 0. Both pass the order's sh_id.
                        onButtonClickListener.toSend(1, item.getSh_order().getSh_id());
                    }
                });
            } else {
                againSend.setVisibility(View.GONE);
            }


            TextView send = helper.getView(R.id.tv_send);
            if ("1".equals(item.getSh_button().getSend_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                send.setVisibility(View.VISIBLE);
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClickListener.toSend(0, item.getSh_order().getSh_id());
                    }
                });
            } else {
                send.setVisibility(View.GONE);
            }

            TextView sendDelivery = helper.getView(R.id.tv_send_delivery);
            if ("1".equals(item.getSh_button().getDelivery_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                sendDelivery.setVisibility(View.VISIBLE);
                sendDelivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm asks the host to move stock to the buyer, with the row's current
                        // position and sh_id.
                        ConfirmDialog dialog = new ConfirmDialog(mContext, "给ta充库存后，库存将会划转给下级经销商", "取消", "给ta充库存", "#FF6809");
                        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                onButtonClickListener.toSendDelivery(helper.getAdapterPosition(), item.getSh_order().getSh_id());
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            } else {
                sendDelivery.setVisibility(View.GONE);
            }

            TextView sale_logistics = helper.getView(R.id.tv_sale_logistics);
            if ("1".equals(item.getSh_button().getView_track_btn())) {
                ll_op_sale.setVisibility(View.VISIBLE);
                sale_logistics.setVisibility(View.VISIBLE);
                // Seller-side logistics use the same callback and arguments as the buyer's
                // delivery button on sub-order rows.
                sale_logistics.setOnClickListener(v -> {
                    if (onButtonClickListener != null)
                        onButtonClickListener.getLogistInfo(
                                item.getSh_order().getSh_id(), item.getSh_order().getSh_order_type(), item.getSh_order().getShipment_num());
                });
            } else {
                sale_logistics.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Implemented by the host screen and wired in through setOnButtonClickListener. The adapter
     * only gathers ids and hands each confirmed action here, and the host does the network call
     * and refresh.
     */
    public interface OnButtonClickListener {

        /**
         * In every call from convert one argument is filled and the other is "": trade rows send
         * (trade id, "") and sub-order rows send ("", order id).
         */
        void updateAddress(String trade_id, String order_id);

        void toComment(String order_no);

        /**
         * eventId is 0 for a first shipment and 1 for a follow-up shipment.
         */
        void toSend(int eventId, String order_id);//包含追发和发货

        void toSendDelivery(int position, String order_id);

        /**
         * position is the row's adapter position at click time, for the host to refresh that row.
         */
        void toUpReserve(int position ,String order_id);//上采购

        /**
         * The adapter always passes "pick_up" as biz_type. Calls from the tips button pass
         * btn_target_val as the order id.
         */
        void toPickUp(int position, String orderId, String biz_type);

        /**
         * The first argument is always "" from this adapter. The second carries the trade number
         * for trade rows and the order number for sub-order rows.
         */
        void cancleOrder(String trade_no, String order_no);


        /**
         * Receives the first sub-order's order number for trade rows, or the row's own order
         * number.
         */
        void removeOrder(String id);

        /**
         * The first argument is the first sub-order's order number on trade rows, and the
         * sub-order's sh_id on sub-order and sale rows.
         */
        void getLogistInfo(String order_no, String order_type,int shipment_num);

        /**
         * Receives the trade number on trade rows and the sub-order's sh_trade_id on sub-order
         * rows, plus an sh_type.
         */
        void payNow(String order_no, String order_type);

        /**
         * Always receives a sub-order's sh_id, despite the parameter name.
         */
        void recieverOrder(String order_no);

        /**
         * Called only from the share button, which only sub-order rows can show.
         */
        void payShare(String order_no);
        
    }

    /**
     * Replaces any earlier listener. Handlers read the field when clicked, so rows that are
     * already bound pick up the new one without rebinding.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
