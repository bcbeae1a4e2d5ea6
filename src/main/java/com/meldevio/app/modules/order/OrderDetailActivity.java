/*
 * Shows one order, fetched by its number, and starts the after-sale, chat and navigation actions
 * from it. onCreate reads the order number and source type from the intent, onResume asks the
 * presenter for the detail, and showOrderDetail rebuilds every section from the returned bean,
 * which it keeps in dataBean for the click handlers. When the order or a product is flagged for
 * it, an after-sale request first goes through the presenter's checkRefund. getCheckRefund then
 * resumes checkApply or checkApplyOfProduct depending on applyType, and those end in intentType,
 * which picks the after-sale screen. The pending-payment countdown and the unread-message bus
 * subscription are released in onDestroy.
 */
package com.meldevio.app.modules.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.baselibrary.bean.order.CheckRefundBean;
import com.dralabex.baselibrary.bean.order.OrderDetailBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.aftersale.AfterSaleDetailActivity;
import com.meldevio.app.modules.aftersale.ChooseAfterSaleActivity;
import com.meldevio.app.modules.aftersale.ReturnGoodsActivity;
import com.meldevio.app.modules.aftersale.ReturnMoneyActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.groupbuy.activity.JoinGroupActivity;
import com.meldevio.app.modules.order.contract.OrderDetailContract;
import com.meldevio.app.modules.order.contract.OrderDetailPresenter;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router at the annotated path or by a direct intent; the bound view fields are
 * null until ButterKnife.bind runs in onCreate after setContentView.
 */
@Route(path = "/order/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.order_detail_bg)
    RelativeLayout orderDetailBg;
    @BindView(R.id.rl_message)
    FrameLayout rlMessage;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.contact_seller)
    TextView contact_seller;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_current_order)
    TextView tvCurrentOrder;
    @BindView(R.id.ll_promotion_discount)
    LinearLayout llPromotionDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_shop_name_tag)
    TextView tvShopNameTag;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_promotion_discount_num)
    TextView tvPromotionDiscountNum;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;
    @BindView(R.id.tv_cash_count)
    TextView tvCashCount;
    @BindView(R.id.tv_gold_count)
    TextView tv_gold_count;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_final_pay)
    PriceIntegralLayout llFinalPay;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_red_pack)
    LinearLayout llRedPack;
    @BindView(R.id.ll_cash_count)
    LinearLayout llCashCount;
    @BindView(R.id.ll_gold_count)
    View ll_gold_count;
    @BindView(R.id.tv_apply_aftersale)
    TextView tvApplyAftersale;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_vip)
    View viewVip;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Order number from the "order_no" intent extra; every detail fetch, the custody-order route
     * and the copy button use this value rather than the number in the returned bean.
     */
    String order_no;
    /**
     * Last bean passed to showOrderDetail; it stays null until the first response arrives, and the
     * click handlers and after-sale methods read it from here.
     */
    OrderDetailBean.DataBean dataBean;
    /**
     * Shared bus instance; the "msg_unread" registration made in onCreate is undone by name in
     * onDestroy.
     */
    private RxBus rxBus;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_invoice_company)
    TextView tvInvoiceCompany;
    @BindView(R.id.ll_invoice_company)
    LinearLayout llInvoiceCompany;
    @BindView(R.id.ll_invoice_email)
    LinearLayout llInvoiceEmail;
    @BindView(R.id.tv_invoice_email)
    TextView tvInvoiceEmail;
    @BindView(R.id.tv_invoice_id)
    TextView tvInvoiceId;
    @BindView(R.id.ll_invoice_id)
    LinearLayout llInvoiceId;
    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;
    @BindView(R.id.ll_invoice_address)
    LinearLayout llInvoiceAddress;
    @BindView(R.id.tv_invoice_bank)
    TextView tvInvoiceBank;
    @BindView(R.id.ll_invoice_bank)
    LinearLayout llInvoiceBank;
    @BindView(R.id.tv_invoice_bank_num)
    TextView tvInvoiceBankNum;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.ll_invoice_taitou)
    LinearLayout llInvoiceTaitou;
    @BindView(R.id.tv_good_info)
    TextView tvGoodInfo;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.rl_shop_layout)
    RelativeLayout rlShopLayout;
    @BindView(R.id.view_freight)
    RelativeLayout viewFreight;
    @BindView(R.id.tv_purchase_desc)
    TextView tvPurchaseDesc;
    @BindView(R.id.view_divide_card)
    View viewDivideCard;
    @BindView(R.id.ll_card_container)
    LinearLayout llCardContainer;
    @BindView(R.id.tv_card_des)
    TextView tvCardDes;
    @BindView(R.id.view_order_type)
    View viewOrderType;
    @BindView(R.id.layout_pick_good)
    View layoutPickGood;
    @BindView(R.id.tv_pick_good_order)
    TextView tvPickGoodOrder;
    @BindView(R.id.layout_pick_good_order)
    View layoutPickGoodOrder;
    @BindView(R.id.tv_pick_good_type)
    TextView tvPickGoodType;

    @BindView(R.id.ll_group_time)
    LinearLayout llGroupTime;
    @BindView(R.id.tv_group_time)
    TextView tvGroupTime;
    @BindView(R.id.ll_group_members)
    LinearLayout llGroupMembers;
    @BindView(R.id.tv_joining_status)
    TextView tvJoiningStatus;
    @BindView(R.id.rl_joining_members)
    RelativeLayout rlJoiningMembers;

    @BindView(R.id.fl_custody_order)
    FrameLayout flCustodyOrder;
    @BindView(R.id.view_group_leader_offer)
    RelativeLayout viewGroupLeaderOffer;
    @BindView(R.id.tv_group_leader_offer)
    TextView tvGroupLeaderOffer;
    @BindView(R.id.tv_group_leader_offer_price)
    TextView tvGroupLeaderOfferPrice;
    String sh_sobot_app_key = "";
    /**
     * Countdown for an order awaiting payment; each refresh cancels the previous one before
     * creating a new one, and onDestroy cancels the last.
     */
    CountDownTimer timer;
    /**
     * Stays null unless a loaded order is a group-buy one; intentType forwards it as the "type"
     * extra of the refund screen.
     */
    String type; //拼团订单时为99
    /**
     * Kept in fields so the anonymous listeners can dismiss the very dialog they were attached to.
     */
    private ConfirmDialog dialog;
    private ConfirmDialog refundDialog;
    RxPermissions rxPermissions;
    /**
     * Product whose after-sale check is pending; the row click stores it before calling
     * checkRefund so getCheckRefund can resume checkApplyOfProduct for the same product.
     */
    private OrderDetailBean.DataBean.ShProductsBean productsBean;
    /**
     * "shop" for the whole-order button and "product" for a row button; getCheckRefund branches on
     * it to resume the right flow.
     */
    private String applyType;
    /**
     * Loading dialog handed to checkRefund; getCheckRefund dismisses it before acting on the
     * result.
     */
    private ProgressLoginDialog progressLoginDialog;
    /**
     * Source of the screen from the "from_type" extra, normalised to empty. "purchase" and "sale"
     * change the header and the price colour, and "purchase" also switches product, after-sale and
     * dialog routes to their purchase variants.
     */
    String fromType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the annotated ids exist in the inflated layout.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(this);
        progressLoginDialog = new ProgressLoginDialog(this);
        // Each "msg_unread" event recomputes the badge from the shared Config.UNREAD count;
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });
        order_no = getIntent().getStringExtra("order_no");
        fromType = getIntent().getStringExtra("from_type");
        // A missing extra becomes empty, so the equals checks and the from_type extras passed on
        // to after-sale screens never carry null.
        if(fromType==null){
            fromType = "";
        }
        if ("purchase".equals(fromType) || "sale".equals(fromType)) {
            // Sale and purchase orders each get their own header image, and both get the same
            // final-price colour.
            orderDetailBg.setBackgroundResource("sale".equals(fromType) ? R.mipmap.sale_order_detail_head : R.mipmap.purchase_order_detail_head);
            llFinalPay.setPriceTextColor(Color.parseColor("#FF5000"));
        }
    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes the order after returning from an after-sale or other
        // child screen; the result arrives in showOrderDetail.
        mPresenter.getOrderDetail(order_no);
        super.onResume();
    }

    /**
     * Rebuilds the whole screen from one bean. It runs on every resume and again when the
     * countdown ends, so each dynamic container is cleared before its rows are added again.
     */
    @Override
    public void showOrderDetail(OrderDetailBean.DataBean dataBean) {
        this.dataBean=dataBean;
        llOrderLayout.setVisibility(View.VISIBLE);
        // The custody entry shows only when sh_is_delivery is exactly "1"; its click opens the
        // storage order route with this screen's order number.
        flCustodyOrder.setVisibility(!TextUtils.isEmpty(dataBean.getSh_is_delivery())&&"1".equals(dataBean.getSh_is_delivery())?View.VISIBLE:View.GONE);
        // Type "27" gets the pick-up block. An empty related order number selects the "ship to a
        // given place" text and hides the related-order row. Otherwise the row shows that number
        // and opens it when clicked. The same type swaps prices for pick-up quantities in each
        // product row.
        if("27".equals(dataBean.getSh_type())){
            layoutPickGood.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(dataBean.getSh_order_relation_no())){ //空的就是发送到指定地点
                tvPickGoodType.setText("提货方式：发到指定地点");
                layoutPickGoodOrder.setVisibility(View.GONE);
            }else{
                tvPickGoodType.setText("提货方式：让仓库代发给他人");
                layoutPickGoodOrder.setVisibility(View.VISIBLE);  //关联订单
                tvPickGoodOrder.setText("订单编号："+dataBean.getSh_order_relation_no());
            }
        }else{
            layoutPickGood.setVisibility(View.GONE);
        }
        // Only the sale source combined with type "26" shows the order-type badge; every other
        // combination hides it.
        if("sale".equals(fromType)&&"26".equals(dataBean.getSh_type())){ //采购订单不显示
            viewOrderType.setVisibility(View.VISIBLE);
        }else{
            viewOrderType.setVisibility(View.GONE);
        }
        // The group-leader discount row needs the discount object plus a non-empty amount and
        // name; the amount is formatted through a string resource rather than concatenated.
        if(dataBean.getSh_spell_group_discount()!=null
                &&!TextUtils.isEmpty(dataBean.getSh_spell_group_discount().getSh_amount())
                &&!TextUtils.isEmpty(dataBean.getSh_spell_group_discount().getSh_name())){
            viewGroupLeaderOffer.setVisibility(View.VISIBLE);
            tvGroupLeaderOffer.setText(dataBean.getSh_spell_group_discount().getSh_name());
            tvGroupLeaderOfferPrice.setText(getString(R.string.burden_dollar_sign,dataBean.getSh_spell_group_discount().getSh_amount()));

        }else{
            viewGroupLeaderOffer.setVisibility(View.GONE);
        }
        // For a group-buy order type becomes "99", the completion time shows when present, and the
        // member row shows whenever group info exists.
        if(!TextUtils.isEmpty(dataBean.getSh_is_spell_group())){
            if(dataBean.getSh_is_spell_group().equals("1")){  //1是拼团订单
                type = "99";
                if(dataBean.getSpell_group_info() != null && !TextUtils.isEmpty(dataBean.getSpell_group_info().getSh_done_at())){
                    llGroupTime.setVisibility(View.VISIBLE);
                    tvGroupTime.setText(dataBean.getSpell_group_info().getSh_done_at());
                }


                if (null != dataBean.getSpell_group_info()){
                    rlJoiningMembers.setVisibility(View.VISIBLE);
                    tvJoiningStatus.setText(dataBean.getSpell_group_info().getSh_status_label());
                    if (dataBean.getSpell_group_info().getSh_customer_list() != null && dataBean.getSpell_group_info().getSh_customer_list().size()>0){
                        // Members are cleared first because this runs on every refresh and would
                        // otherwise append duplicate avatars.
                        llGroupMembers.removeAllViews();
                        for(int j = 0; j < dataBean.getSpell_group_info().getSh_customer_list().size(); j++){
                            OrderDetailBean.DataBean.SpellGroupInfo.ShCustomerList shCustomerList = dataBean.getSpell_group_info().getSh_customer_list().get(j);

                            View view = View.inflate(mContext, R.layout.layout_item_group_members, null);
                            RelativeLayout relayout = view.findViewById(R.id.relayout);
                            RoundedImageView userPhoto = view.findViewById(R.id.user_photo);
                            Picasso.with(mContext).load(shCustomerList.getSh_headimgurl()).placeholder(R.drawable.product_default).error(R.drawable.product_default).fit().centerCrop().into(userPhoto);
                            //利用layoutParams调整view的左右间距
                            try {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                // Every avatar except the last gets a -10 pixel end margin so
                                // neighbours overlap, while the last keeps 0; for three members
                                // the margins are -10, -10 and 0.
                                if(j == dataBean.getSpell_group_info().getSh_customer_list().size()-1){

                                    layoutParams.setMarginEnd(0);
                                }else {
                                    layoutParams.setMarginEnd(-10);

                                }

                                relayout.setLayoutParams(layoutParams);
                            } catch (Exception e) {
                            }
                            llGroupMembers.addView(view);
                        }

                    }
                }else{
                    // The members row hides only for a group-buy order that has no group info at
                    // all.
                    rlJoiningMembers.setVisibility(View.GONE);
                }
            }
        }

        // The parent-order link appears only when a parent order number exists; its click opens
        // this same screen for the parent.
        tvCurrentOrder.setVisibility(TextUtils.isEmpty(dataBean.getSh_parent_order_no()) ? View.GONE : View.VISIBLE);
        tvAllPrice.setText(dataBean.getSh_product_total());
        tvFreight.setText(dataBean.getSh_shipping_amount());  //运费
        // The whole-order after-sale button takes its label from the server and shows only when
        // sh_is_refund_btn is "1"; the bean must carry sh_refund_button, which is read without a
        // null check.
        tvApplyAftersale.setText(dataBean.getSh_refund_button().getSh_is_refund_btn_txt());
        tvApplyAftersale.setVisibility("1".equals(dataBean.getSh_refund_button().getSh_is_refund_btn()) ? View.VISIBLE : View.GONE);

        // Each deduction row shows only for a non-empty value above zero, so "0" or "0.00" hides
        // it; a non-numeric value makes Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getSh_promotion_deduction()) && Float.valueOf(dataBean.getSh_promotion_deduction()) > 0) {
            tvPromotionDiscountNum.setText(dataBean.getSh_promotion_deduction());
            llPromotionDiscount.setVisibility(View.VISIBLE);
        } else {
            llPromotionDiscount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_coupon_discount_amount()) && Float.valueOf(dataBean.getSh_coupon_discount_amount()) > 0) {
            tvDiscountNum.setText(dataBean.getSh_coupon_discount_amount());
            llDiscount.setVisibility(View.VISIBLE);
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_bupiao()) && Float.valueOf(dataBean.getSh_bupiao()) > 0) {
            tvRedPack.setText(dataBean.getSh_bupiao());
            llRedPack.setVisibility(View.VISIBLE);
        } else {
            llRedPack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_balance()) && Float.valueOf(dataBean.getSh_balance()) > 0) {
            tvCashCount.setText(dataBean.getSh_balance());
            llCashCount.setVisibility(View.VISIBLE);
        } else {
            llCashCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_deduction_amount()) && Float.valueOf(dataBean.getSh_deduction_amount()) > 0) {
            tv_gold_count.setText(dataBean.getSh_deduction_amount());
            ll_gold_count.setVisibility(View.VISIBLE);
        } else {
            ll_gold_count.setVisibility(View.GONE);
        }

        // The address block's visibility depends on the receiver name alone; the address texts
        // themselves are filled further down whenever the address object exists.
        if(dataBean.getSh_address()!=null&&!TextUtils.isEmpty(dataBean.getSh_address().getSh_receiver_name())){  //收货人
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
        }
        // Order type "3" hides the freight row; the same type also leaves the product rows without
        // a click handler.
        if ("3".equals(dataBean.getSh_order_type())) {
            viewFreight.setVisibility(View.GONE);
        } else {
            viewFreight.setVisibility(View.VISIBLE);
        }
        if(dataBean.getSh_tip()!=null){
            tvPurchaseDesc.setText(TextUtils.isEmpty(dataBean.getSh_tip().getSh_purchase()) ? "" : dataBean.getSh_tip().getSh_purchase());
            tvPurchaseDesc.setVisibility(TextUtils.isEmpty(dataBean.getSh_tip().getSh_purchase()) ? View.GONE : View.VISIBLE);
            tvOrderStatus.setText(dataBean.getSh_tip().getSh_text());
            // Only the awaiting-payment label starts a countdown. sh_time is read as seconds, and
            // any earlier timer is cancelled first so two timers never write the same text.
            if ("待付款".equals(dataBean.getSh_tip().getSh_label())) { //倒计时
                if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_time())) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    tvRemainTime.setVisibility(View.VISIBLE);
                    // With sh_time "125" the timer runs 125000 ms and ticks each second. At 124990
                    // ms left, minute = 2 and second = (124990 - 120000) / 1000 = 4, which shows
                    // as 2 minutes 4 seconds.
                    timer = new CountDownTimer(1000 * Long.valueOf(dataBean.getSh_tip().getSh_time()), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long minute = millisUntilFinished / (60 * 1000);
                            long second = (millisUntilFinished - minute * 60 * 1000) / 1000;
                            tvRemainTime.setText("还剩" + minute + "分" + second + "秒自动关闭");
                        }

                        @Override
                        public void onFinish() {
                            if (tvRemainTime != null) {
                                tvRemainTime.setText("订单已关闭");
                            }
                            if (mPresenter != null) {
                                // Refetching at zero reruns showOrderDetail with the server's new
                                // state, which replaces the countdown label with whatever the
                                // server now reports.
                                mPresenter.getOrderDetail(order_no);
                            }
                        }
                    };
                    timer.start();
                }
            } else {
                // Without a countdown, a subtext wins with its line breaks removed. Failing that,
                // sh_time is shown as plain text only for status "8". In every other case the line
                // hides.
                if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_subtext())) {
                    tvRemainTime.setVisibility(View.VISIBLE);
                    tvRemainTime.setText(dataBean.getSh_tip().getSh_subtext().replace("\n", ""));
                } else {
                    if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_time()) && "8".equals(dataBean.getSh_status()) ) {
                        tvRemainTime.setVisibility(View.VISIBLE);
                        tvRemainTime.setText(dataBean.getSh_tip().getSh_time());
                    } else {
                        tvRemainTime.setVisibility(View.GONE);
                    }
                }
            }
            // The state image loads at 105 by 95 dp, converted to pixels, with a default image
            // while loading or on failure.
            ViewTransformUtil.glideImageView(this, dataBean.getSh_tip().getSh_logo(), ivState, R.mipmap.defaults_1, ScreenUtils.dp2px(105), ScreenUtils.dp2px(95));
        }
            if(dataBean.getSh_address()!=null){
                tvUserName.setText("收货人："+dataBean.getSh_address().getSh_receiver_name());
                tvAddress.setText(dataBean.getSh_address().getSh_receiver_address());
                tvTel.setText(dataBean.getSh_address().getSh_receiver_phone());  //电话
            }
        // An empty remark hides both the remark row and its divider; a non-empty one shows the
        // buyer-message prefix, a line break and the text.
        if(TextUtils.isEmpty(dataBean.getSh_remark())){
            llRemark.setVisibility(View.GONE);
            lineRemark.setVisibility(View.GONE);
        }else{
            tvRemark.setText("买家留言：" + "\n" + dataBean.getSh_remark() );
        }

        // Html.fromHtml lets only the total label take the darker colour, while the product count
        // keeps the view's own colour.
        tvGoodInfo.setText(Html.fromHtml("共 " + dataBean.getSh_product_num() + " 件商品" + "   " +"<font color=#333333>合计：</font>"));

        // The pay row shows points as a whole number: grand points minus deducted points,
        // truncated by the int cast, so "150.5" and "20" give 130. A null value makes parseFloat
        // throw NullPointerException, and a non-numeric one makes it throw NumberFormatException.
        llFinalPay.setData(""+(int) (Float.parseFloat(dataBean.getSh_grand_integral()) - Float.parseFloat(dataBean.getSh_integral_deduction())), dataBean.getSh_should_pay_price(), true);
        llFinalPay.floadSize(0.88f);

        tvRemark.setText("买家留言：" + "\n" + dataBean.getSh_remark() );
        tvOrderTime.setText(dataBean.getSh_create_at());
        tvOrderNo.setText(dataBean.getSh_order_no());
        // The store header shows unless the order is the user's own sale ("1"); that branch reads
        // the seller object without a null check, so such orders must carry one.
        if (!"1".equals(dataBean.getSh_is_my_sale())) {
            rlShopLayout.setVisibility(View.VISIBLE);
            tvShopName.setText(dataBean.getSh_seller().getSh_store_name()); //商店名称
            if (!TextUtils.isEmpty(dataBean.getSh_seller().getSh_seller_tag())) {
                tvShopNameTag.setVisibility(View.VISIBLE);
                tvShopNameTag.setText(dataBean.getSh_seller().getSh_seller_tag());
            } else {
                tvShopNameTag.setVisibility(View.GONE);
            }
        } else {
            rlShopLayout.setVisibility(View.GONE);
        }

        // The contact button is hidden when a seller exists and its jump flag is false.
        if(dataBean.getSh_seller()!=null&&!dataBean.getSh_seller().isSh_is_jump()){
            contact_seller.setVisibility(View.GONE);
        }
        tvPayWay.setText(dataBean.getSh_payment());
        // VIP block types: "0" hides it, "1" shows an optional icon and no action text, and "2"
        // shows the upgrade prompt without an icon. Any other type leaves the block's visibility
        // as it was. For every non-null VIP bean, a click routes to sh_target through
        // CommonUtil.goAnyWhere.
        if (dataBean.getSh_upgrade_to_vip() != null) {
            OrderDetailBean.DataBean.ShUpGradeToVipBean vipBean = dataBean.getSh_upgrade_to_vip();
            if ("0".equals(vipBean.getSh_type())) {
                viewVip.setVisibility(View.GONE);
            } else if ("1".equals(vipBean.getSh_type())) {
                viewVip.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(vipBean.getSh_icon())) {
                    ivIcon.setVisibility(View.VISIBLE);
                    GlideUtil.displayImage(this, vipBean.getSh_icon(), ivIcon);
                }
                tvDes.setText(vipBean.getSh_title());
                tvUpdate.setText("");
                ivRightIcon.setVisibility(View.VISIBLE);
            } else if ("2".equals(vipBean.getSh_type())) {
                viewVip.setVisibility(View.VISIBLE);
                tvDes.setText(vipBean.getSh_title());
                tvUpdate.setText("立即升级");
                ivIcon.setVisibility(View.GONE);
                ivRightIcon.setVisibility(View.VISIBLE);
            }
            viewVip.setOnClickListener(view1 -> {
                CommonUtil.goAnyWhere(this, vipBean.getSh_target(), "", "", "", "");
            });
        } else {
            viewVip.setVisibility(View.GONE);
        }

        // Card rows holding number, password and deadline are rebuilt on each refresh. An empty or
        // missing list hides both the container and its divider.
        List<OrderDetailBean.DataBean.ShCardInfoBean> sh_cardInfo = dataBean.getSh_cardInfo();
        if(sh_cardInfo !=null &&sh_cardInfo.size()>0){
            llCardContainer.setVisibility(View.VISIBLE);
            viewDivideCard.setVisibility(View.VISIBLE);
            llCardContainer.removeAllViews();
            for (OrderDetailBean.DataBean.ShCardInfoBean shCardInfoBean : sh_cardInfo) {
                View view = View.inflate(mContext, R.layout.item_card_info, null);
                TextView tvCardNo = (TextView) view.findViewById(R.id.tv_card_no);
                TextView tvCardCode = (TextView) view.findViewById(R.id.tv_card_copy);
                TextView tvCodeNo = (TextView) view.findViewById(R.id.tv_code_no);
                TextView tvCodeCode = (TextView) view.findViewById(R.id.tv_code_copy);
                TextView tvTimeNo = (TextView) view.findViewById(R.id.tv_time_no);
                TextView tvTimeCode = (TextView) view.findViewById(R.id.tv_time_copy);

                tvCardNo.setText(shCardInfoBean.getSh_card_number());
                tvCodeNo.setText(shCardInfoBean.getSh_card_pwd());
                tvTimeNo.setText(shCardInfoBean.getSh_card_deadline());

                // Each listener captures its own loop bean, so every copy button puts its own
                // row's value on the clipboard.
                tvCardCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, shCardInfoBean.getSh_card_number()));
                        showToast("已复制到粘贴板");
                    }
                });
                tvCodeCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, shCardInfoBean.getSh_card_pwd()));
                        showToast("已复制到粘贴板");
                    }
                });
                tvTimeCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, shCardInfoBean.getSh_card_deadline()));
                        showToast("已复制到粘贴板");
                    }
                });
                llCardContainer.addView(view);
            }
        }else{
                llCardContainer.setVisibility(View.GONE);
                viewDivideCard.setVisibility(View.GONE);
        }
        // The card description is server HTML and is rendered as such; an empty one hides the
        // line.
        if (!TextUtils.isEmpty(dataBean.getSh_card_des())) {
            tvCardDes.setVisibility(View.VISIBLE);
            tvCardDes.setText(Html.fromHtml(dataBean.getSh_card_des()));
        } else {
            tvCardDes.setVisibility(View.GONE);
        }

        // The seller's chat key is stored on every refresh when a seller is present.
        if (dataBean.getSh_seller() != null) {
            sh_sobot_app_key = dataBean.getSh_seller().getSh_sobot_app_key();
        }
        // Invoice rows appear only when the invoice and its type label both exist. Each optional
        // line (company, email, tax id, address, bank, account) hides when its value is empty.
        if (dataBean.getSh_invoice() != null && dataBean.getSh_invoice().getSh_type_label() != null) {  //发票信息
            tvInvoiceType.setText(dataBean.getSh_invoice().getSh_type_label());
            tvInvoiceName.setText(dataBean.getSh_invoice().getSh_name_type_label());
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_name())) {
                llInvoiceCompany.setVisibility(View.GONE);
            } else {
                tvInvoiceCompany.setText(dataBean.getSh_invoice().getSh_name());
            }

            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_email())) {
                llInvoiceEmail.setVisibility(View.GONE);
            } else {
                tvInvoiceEmail.setText(dataBean.getSh_invoice().getSh_email());
            }

            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_duty_paragraph())) {
                llInvoiceId.setVisibility(View.GONE);
            } else {
                tvInvoiceId.setText(dataBean.getSh_invoice().getSh_duty_paragraph());
            }

            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_address())) {
                llInvoiceAddress.setVisibility(View.GONE);
            } else {
                tvInvoiceAddress.setText(dataBean.getSh_invoice().getSh_address());
            }

            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_bank_name())) {
                llInvoiceBank.setVisibility(View.GONE);
            } else {
                tvInvoiceBank.setText(dataBean.getSh_invoice().getSh_bank_name());
            }

            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_bank_number())) {
                llBankNum.setVisibility(View.GONE);
            } else {
                tvInvoiceBankNum.setText(dataBean.getSh_invoice().getSh_bank_number());
            }
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        // Product rows are rebuilt on each refresh; sh_products is read without a null check, so
        // the bean must always carry the list, even if it is empty.
        llShopContainer.removeAllViews();
        for (int i = 0; i < dataBean.getSh_products().size(); i++) {
            OrderDetailBean.DataBean.ShProductsBean shProductsBean = dataBean.getSh_products().get(i);
            View view = View.inflate(mContext, R.layout.item_good_order_detail, null);
            // Binding through the holder gives typed access to this row's views; a missing id in
            // the row layout throws here.
            ViewHolder viewHolder = new ViewHolder(view);

            // Pick-up orders ("27") replace the row's price block with the pick-up quantity; other
            // orders show the price and hide the quantity.
            if(!TextUtils.isEmpty(dataBean.getSh_type())&&"27".equals(dataBean.getSh_type())){
                viewHolder.layoutPrice.setVisibility(View.GONE);
                viewHolder.tvPickGoodNum.setVisibility(View.VISIBLE);
                viewHolder.tvPickGoodNum.setText("提货数量 "+shProductsBean.getSh_buy_qty());
            }else{
                viewHolder.layoutPrice.setVisibility(View.VISIBLE);
                viewHolder.tvPickGoodNum.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(shProductsBean.getSh_custody_tip())){ //显示仓库订单
                viewHolder.layoutGoodDesc.setVisibility(View.VISIBLE);
                viewHolder.tvGoodDesc.setText(shProductsBean.getSh_custody_tip());
            }else{
                viewHolder.layoutGoodDesc.setVisibility(View.GONE);
            }

            // Product images load into a 107 dp square, with a default image while loading or on
            // failure.
            ViewTransformUtil.glideImageView(this, shProductsBean.getSh_image(), viewHolder.ivGood, R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));
            viewHolder.tvGosNum.setText("x" + shProductsBean.getSh_buy_qty());
            // VIP rows show the VIP price with no points. Other rows show points per unit,
            // truncated to an int, so integral "300" over quantity "3" gives 100.
            viewHolder.tagPriceVip.setVisibility(shProductsBean.isSh_show_vip_price() ? View.VISIBLE : View.GONE);
            if (shProductsBean.isSh_show_vip_price()) {  //是否显示会员标识
                viewHolder.llPrice.setData("", shProductsBean.getSh_vip_price());
            } else {
                viewHolder.llPrice.setData( ""+(int)(Float.valueOf(shProductsBean.getSh_integral())/Float.valueOf(shProductsBean.getSh_buy_qty())), shProductsBean.getSh_price());
            }
            viewHolder.tvTitle.setText(shProductsBean.getSh_name());
            // Business type "1" lists each property as its own "label:alias" row, and hides the
            // container when there are none. Other types join the aliases in quotes on one line,
            // so aliases red and XL give “red”“XL”. That branch needs sh_property to be non-null.
            if ("1".equals(shProductsBean.getSh_biz_type())) {
                viewHolder.llSkuContainer.setVisibility(View.VISIBLE);
                viewHolder.tvSkus.setVisibility(View.GONE);
                List<OrderDetailBean.DataBean.ShProductsBean.ShPropertyBean> shProperty = shProductsBean.getSh_property();
                if (shProperty != null && shProperty.size() > 0) {
                    viewHolder.llSkuContainer.setVisibility(View.VISIBLE);
                    viewHolder.llSkuContainer.removeAllViews();
                    for (OrderDetailBean.DataBean.ShProductsBean.ShPropertyBean shPropertyBean : shProperty) {
                        View skuView = View.inflate(mContext, R.layout.item_sku_info, null);
                        TextView tvSkuTitle = (TextView) skuView.findViewById(R.id.tv_skus);
                        tvSkuTitle.setText(shPropertyBean.getSh_attribute_label() + ":" + shPropertyBean.getSh_alias_name());
                        viewHolder.llSkuContainer.addView(skuView);
                    }
                }else{
                    viewHolder.llSkuContainer.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llSkuContainer.setVisibility(View.GONE);
                viewHolder.tvSkus.setVisibility(View.VISIBLE);
                String tvSkus = "";
                for(OrderDetailBean.DataBean.ShProductsBean.ShPropertyBean shPropertyBean : shProductsBean.getSh_property()){
                    tvSkus += "“"+shPropertyBean.getSh_alias_name()+"”";
                }
                viewHolder.tvSkus.setText("规格："+tvSkus);
            }
            // Rows of order type "3" get no click handler. For other types, the purchase source
            // opens the purchase product route, and everything else opens the commodity detail
            // tagged with its source page.
            if (!"3".equals(dataBean.getSh_order_type())) {
                view.setOnClickListener(view1 -> {
                    if ("purchase".equals(fromType)) {
                        ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", shProductsBean.getSh_product_main_id()).navigation();
                    } else {
                        startActivitry(NewCommodityDetailActivity.class, new String[][]{{"id", shProductsBean.getSh_product_main_id()},
                                {"source_page", "订单详情"}});
                    }

                });
            }
            viewHolder.tvApplyAftersale.setVisibility("1".equals(shProductsBean.getSh_is_refund_btn()) ? View.VISIBLE : View.GONE);
            viewHolder.tvApplyAftersale.setText(shProductsBean.getSh_is_refund_btn_txt());
            // When sh_is_refund is "1", applyType and productsBean are stored before checkRefund
            // so getCheckRefund can resume this product. Otherwise checkApplyOfProduct runs
            // directly and takes its non-refund branch.
            viewHolder.tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(shProductsBean.getSh_is_refund())) {
                        applyType = "product";
                        productsBean = shProductsBean;
                        mPresenter.checkRefund("", shProductsBean.getSh_order_product_id(), progressLoginDialog);
                    } else {
                        checkApplyOfProduct(shProductsBean);
                    }
                }
            });

            // Gifts attached to the product are listed inside its row. A gift click routes by the
            // gift's type and target id only when a type is present, and the sku strings are
            // joined with no separator.
            LinearLayout llPresent = (LinearLayout) view.findViewById(R.id.ll_shop_present);
            LinearLayout llPresentContainer = (LinearLayout) view.findViewById(R.id.ll_shop_present_container);
            if (shProductsBean.getSh_promotion() != null && shProductsBean.getSh_promotion().size() > 0) {

                llPresent.setVisibility(View.VISIBLE);
                llPresentContainer.setVisibility(View.VISIBLE);
                llPresentContainer.removeAllViews();
                for (PromotionBean promotionBean : shProductsBean.getSh_promotion()) {
                    View presentView = View.inflate(mContext, R.layout.item_present, null);
                    ImageView ivGood = (ImageView) presentView.findViewById(R.id.iv_good);
                    TextView tvTitle = (TextView) presentView.findViewById(R.id.tv_title);
                    TextView tvSkus = (TextView) presentView.findViewById(R.id.tv_skus);
                    TextView tvPrice = (TextView) presentView.findViewById(R.id.tv_price);
                    TextView tvNum = (TextView) presentView.findViewById(R.id.tv_num);
                    presentView.setOnClickListener(v -> {
                        if (promotionBean.shType != null) {
                            CommonUtil.goAnyWhere(mContext, promotionBean.shType, promotionBean.shTargetId, "", "", "");
                        }
                    });
                    GlideUtil.displayRoundImage(mContext, promotionBean.shProductImg, ivGood, 4, R.mipmap.defaults);
                    tvTitle.setText(promotionBean.shName);
                    String sku = "";
                    for (String s : promotionBean.shSku) {
                        sku += s;
                    }
                    tvSkus.setText(sku);
                    tvPrice.setText("¥" + promotionBean.shPrice);
                    tvNum.setText("x" + promotionBean.shQty);
                    llPresentContainer.addView(presentView);
                }
            } else {
                llPresent.setVisibility(View.GONE);
                llPresentContainer.setVisibility(View.GONE);
            }
            // The row is added only after all its parts are filled, so the container never shows a
            // half-built row.
            llShopContainer.addView(view);
        }
    }

    /**
     * Second stage of a product after-sale request. A refundable product goes to intentType, after
     * a warning dialog when the order type is "4" and the role level is empty or below 20. A
     * non-refundable product shows its tip if there is one. Without a tip it opens the after-sale
     * detail screen, or the purchase route for the purchase source.
     */
    private void checkApplyOfProduct(OrderDetailBean.DataBean.ShProductsBean shProductsBean) {
        if ("1".equals(shProductsBean.getSh_is_refund())) {

            // Role level "15" shows the warning and "20" skips it; a non-numeric level makes
            // Integer.parseInt throw NumberFormatException.
            if ("4".equals(dataBean.getSh_type()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) ||
                    Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 20)) {
                refundDialog = new ConfirmDialog(this, "退礼包会失去会员权益，待结算的金额也将冻结不返还，确认退礼包？", "取消", "确认");
                refundDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        refundDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        refundDialog.dismiss();
                        // The type list comes from the productsBean field, which the row click
                        // stores before checkRefund; only that path reaches this refundable
                        // branch.
                        intentType(shProductsBean.getSh_order_product_id(), dataBean.getSh_id(), productsBean.getSh_refund_type_arr());
                    }
                });
                refundDialog.show();
            } else {
                intentType(shProductsBean.getSh_order_product_id(), dataBean.getSh_id(), productsBean.getSh_refund_type_arr());
            }
        } else {
            if (TextUtils.isEmpty(shProductsBean.getSh_is_refund_tips())) {
                if ("purchase".equals(fromType)) {
                    ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity")
                            .withString("order_product_id", shProductsBean.getSh_order_product_id())
                            .withString("order_id", dataBean.getSh_id()).navigation();
                } else {
                    startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", shProductsBean.getSh_order_product_id()},
                            {"order_id", dataBean.getSh_id()}});
                }

            } else {
                // Both buttons of the tip dialog only dismiss it; the purchase source passes its
                // own colour to the dialog.
                dialog = new ConfirmDialog(this, shProductsBean.getSh_is_refund_tips(), "取消", "确认", 1, "purchase".equals(fromType) ? "#FF6809" : "");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        }
    }

    /**
     * Presenter callback for checkRefund. With no bean, no data or an empty message, the pending
     * flow continues at once, chosen by applyType. When canContinue is set, the dialog's cancel
     * callback continues the flow and confirm drops it. Otherwise an informational dialog ends the
     * request.
     */
    @Override
    public void getCheckRefund(CheckRefundBean bean) {
        // Dismissing first means no branch below leaves the loading dialog on screen.
        progressLoginDialog.dismiss();
        if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.message)) {
            if ("shop".equals(applyType)) {
                checkApply();
            } else {
                checkApplyOfProduct(productsBean);
            }
            return;
        }
        if (bean.data.canContinue) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, true, bean.data.message, bean.data.title, bean.data.prizeName, "继续申请", "再想想");
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    if ("shop".equals(applyType)) {
                        checkApply();
                    } else {
                        checkApplyOfProduct(productsBean);
                    }
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        } else {
            ConfirmDialog confirmDialog;
            confirmDialog = new ConfirmDialog(this, bean.data.title, bean.data.message, "", "确定", 1);
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                }

                @Override
                public void cancel() {

                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Maps the allowed after-sale types to a screen. A single 0 opens the refund screen, a single
     * 2 the exchange route, and a single 3 the return screen with refund_type "dispatched". Any
     * other single value, an empty list or null opens nothing, and two or more values go to the
     * chooser with the whole list, so [0, 3] opens the chooser. checkApply passes "0" as the id to
     * mean the whole order.
     */
    private void intentType(String id, String orderId, List<Integer> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 1) {
            if (list.get(0) == 0) { //退款
                startActivitry(ReturnMoneyActivity.class, new String[][]{{"product_id", id}, {"order_id", orderId},
                        {"update", "0"}, {"from_type", fromType},{"type", type}
                });
            } else if (list.get(0) == 2) { //换货
                ARouter.getInstance()
                        .build("/aftersale/ReturnRedeliverActivity")
                        .withString("product_id", id)
                        .withString("update", "0")
                        .withString("from_type", fromType)
                        .withString("order_id", orderId)
                        .navigation();
            } else if (list.get(0) == 3) { //退货
                startActivitry(ReturnGoodsActivity.class, new String[][]{{"product_id", id}, {"order_id", orderId},
                        {"update", "0"}, {"from_type", fromType},
                        {"refund_type", "dispatched"}});
            }
        } else if (list.size() > 1) {
            Intent intent = new Intent(this, ChooseAfterSaleActivity.class);
            intent.putExtra("product_id", id);
            intent.putExtra("order_id", orderId);
            intent.putExtra("update", "0");
            intent.putExtra("from_type", fromType);
            // The cast sends the list through the Serializable overload of putExtra so the chooser
            // receives it as one extra.
            intent.putExtra("show_list", (ArrayList) list);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_current_order, R.id.tv_apply_aftersale, R.id.rl_back, R.id.rl_message, 2131297785, R.id.tv_copy,
            R.id.fl_custody_order, 2131296943, 2131297551, R.id.rl_joining_members})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_custody_order:
                ARouter.getInstance()
                        .build("/order/StorageOrderDetailActivity")
                        .withString("order_no",order_no)
                        .navigation();
                break;
            // Opens the related order, whose number comes from the loaded bean, in the sale order
            // detail route.
            case R.id.layout_pick_good_order:
                ARouter.getInstance()
                        .build("/order/SaleOrderDetailActivity")
                        .withString("order_no",dataBean.getSh_order_relation_no())
                        .navigation();
                break;
            case R.id.rl_joining_members:
                // Opens the group page with the group id from the loaded group info and this
                // order's id.
                startActivitry(JoinGroupActivity.class, new String[][]{{"spell_group_id", dataBean.getSpell_group_info().getSh_id()},
                        {"order_id", dataBean.getSh_id()}
                });
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_apply_aftersale:
                // Mirrors the row flow with applyType "shop". When the order is flagged it shows
                // the loading dialog and checks through the presenter; otherwise checkApply runs
                // at once.
                if ("1".equals(dataBean.getSh_refund_button().getSh_is_refund())) {
                    applyType = "shop";
                    progressLoginDialog.show();
                    progressLoginDialog.setDesc("正在加载...");
                    mPresenter.checkRefund(dataBean.getSh_id(), "", progressLoginDialog);
                } else {
                    checkApply();
                }
                break;
            case R.id.rl_message:
                // The chat always starts with the base info. Once an order has loaded, the chat
                // also carries the order number and status as custom info, plus an order card
                // built by set_order_card.
                Information information = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");

                if (dataBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("order_no", dataBean.getSh_order_no());
                    map.put("order_status", dataBean.getSh_status());
                    information.setCustomInfo(map);
                    set_order_card(information);
                }

                SobotApi.startSobotChat(this, information);
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number taken from the intent, not the one returned in the bean.
                cmb.setPrimaryClip(ClipData.newPlainText(null, order_no));
                showToast("已复制到粘贴板");
                break;
            case R.id.tv_current_order:
                // Opens a new instance of this screen for the parent order instead of reusing this
                // one.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getSh_parent_order_no())) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("order_no", dataBean.getSh_parent_order_no());
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Whole-order counterpart of checkApplyOfProduct. It reads the order's refund button, uses "0"
     * as the product id, and follows the same warning, tip and detail branches.
     */
    private void checkApply() {
        if ("1".equals(dataBean.getSh_refund_button().getSh_is_refund())) {
            if ("4".equals(dataBean.getSh_type()) && (TextUtils.isEmpty(UserDataManager.getInstance().getRoleLevel()) ||
                    Integer.parseInt(UserDataManager.getInstance().getRoleLevel()) < 20)) {
                refundDialog = new ConfirmDialog(this, "退礼包会失去会员权益，待结算的金额也将冻结不返还，确认退礼包？", "取消", "确认");
                refundDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        refundDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        refundDialog.dismiss();
                        intentType("0", dataBean.getSh_id(), dataBean.getSh_refund_button().getSh_refund_type_arr());
                    }
                });
                refundDialog.show();
            } else {
                intentType("0", dataBean.getSh_id(), dataBean.getSh_refund_button().getSh_refund_type_arr());
            }
        } else {
            if (TextUtils.isEmpty(dataBean.getSh_refund_button().getSh_is_refund_tips())) {
                if ("purchase".equals(fromType)) {
                    ARouter.getInstance().build("/aftersale/AfterSalePurchaseDetailActivity")
                            .withString("order_product_id", "0")
                            .withString("order_id", dataBean.getSh_id()).navigation();
                } else {
                    startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", "0"}, {"order_id", dataBean.getSh_id()}});
                }
            } else {
                dialog = new ConfirmDialog(this, dataBean.getSh_refund_button().getSh_is_refund_tips(), "取消", "确认", 1, "purchase".equals(fromType) ? "#FF6809" : "");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        }
    }



    private void set_order_card(Information information) {
        // The paid amount is truncated to an int for the card, so "99.9" becomes 99; a non-numeric
        // value makes Float.valueOf throw NumberFormatException.
        int sh_should_pay_price = (int) Float.valueOf(dataBean.getSh_should_pay_price()).floatValue();
        String sh_name = "";
        String sh_image = "";
        // The card shows the first product; an order with no products sends an empty name and
        // image.
        if (dataBean.getSh_products().size() > 0) {
            sh_name = dataBean.getSh_products().get(0).getSh_name();
            sh_image = dataBean.getSh_products().get(0).getSh_image();
        }
        SobotManager.setOrderCardInfo(information, dataBean.getSh_order_no(), dataBean.getSh_status(), sh_should_pay_price, dataBean.getSh_product_num(), dataBean.getSh_create_at(), sh_name, sh_image);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns ChooseAfterSaleActivity.RESULT_SUCCESS closes this screen as well.
        if (resultCode == ChooseAfterSaleActivity.RESULT_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer stop the bus consumer and the countdown ticks
        // from writing to this screen's views after it is destroyed.
        rxBus.unregister("msg_unread");
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Field holder for one product row. The constructor fills these fields through the matching
     * binding class, and showOrderDetail creates one holder per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_apply_aftersale)
        TextView tvApplyAftersale;
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tag_price_vip)
        TextView tagPriceVip;
        @BindView(R.id.ll_price)
        PriceIntegralLayout llPrice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_skus)
        TextView tvSkus;
        @BindView(R.id.tv_gos_num)
        TextView tvGosNum;
        @BindView(R.id.ll_sku_container)
        LinearLayout llSkuContainer;
        @BindView(R.id.layout_price)
        View layoutPrice;
        @BindView(R.id.tv_pick_good_num)
        TextView tvPickGoodNum;
        @BindView(R.id.layout_good_desc)
        View layoutGoodDesc;
        @BindView(R.id.tv_good_desc)
        TextView tvGoodDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
