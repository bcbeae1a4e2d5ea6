/*
 * Shows one after-sale request, picked by the order and product ids passed in the launch bundle,
 * and lets the user act on it. Each resume and each pull-to-refresh asks the presenter for the
 * detail, and the presenter answers through showAfterSaleInfo. That method fills the status
 * header, a per-second countdown, the amounts, products, progress steps, photos and action
 * buttons, and stores the bean that later click handlers read. No action button acts on its own:
 * it records a code in click_status and asks the presenter for fresh button flags. showRefundBtn
 * then uses that code to open logistics or edit screens, or to close the request, which ends in
 * closeAfterSaleSuccess.
 */
package com.meldevio.app.modules.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
import com.dralabex.baselibrary.bean.aftersale.AfterSaleBean;
import com.dralabex.baselibrary.bean.aftersale.RefundBtnBean;
import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.aftersale.contract.AfterSaleDetailContract;
import com.meldevio.app.modules.aftersale.contract.AfterSaleDetailPresenter;
import com.meldevio.app.modules.goods.ImageGalleryDialog;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.modules.order.OrderDetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered under an ARouter path so other modules can open it by route; it reads "product_id",
 * "order_id" and "type" from the launch bundle.
 */
@Route(path = "/aftersale/AfterSaleDetailActivity")
public class AfterSaleDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements AfterSaleDetailContract.View {

    /**
     * Launch "type" value meaning the screen was opened right after a new request, so leaving it
     * by back key or back button also opens the after-sale list.
     */
    public static final String NEW_AFTERSALE = "new";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.aftersale_detail_tip)
    TextView aftersaleDetailTip;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_label_desc)
    TextView tvLabelDesc;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll_return_good)
    LinearLayout llReturnGood;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.ll_retrun_money)
    LinearLayout llRetrunMoney;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_aftersale_address)
    TextView tvAftersaleAddress;
    @BindView(R.id.tv_aftersale_addressphone)
    TextView tvAftersaleAddressphone;
    @BindView(R.id.tv_aftersale_addressuser)
    TextView tvAftersaleAddressuser;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.button_add_logistics)
    TextView buttonAddLogistics;
    @BindView(R.id.button_see_logistics)
    TextView buttonSeeLogistics;
    @BindView(R.id.button_update_logistics)
    TextView buttonUpdateLogistics;
    @BindView(R.id.contact_seller)
    TextView contact_seller;
    @BindView(R.id.button_edit_apply)
    TextView buttonEditApply;
    @BindView(R.id.button_restart_apply)
    TextView buttonRestartApply;
    @BindView(R.id.button_cancel_apply)
    TextView buttonCancelApply;
    @BindView(R.id.tv_aftersale_id)
    TextView tvAftersaleId;
    @BindView(R.id.tv_aftersale_time)
    TextView tvAftersaleTime;
    @BindView(R.id.tv_aftersale_type)
    TextView tvAftersaleType;
    @BindView(R.id.tv_aftersale_num)
    TextView tvAftersaleNum;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_aftersale_money)
    TextView tvAftersaleMoney;
    @BindView(R.id.tv_aftersale_moneyfact)
    TextView tvAftersaleMoneyfact;
    @BindView(R.id.tv_aftersale_integral)
    TextView tvAftersaleIntegral;
    @BindView(R.id.tv_aftersale_integralfact)
    TextView tvAftersaleIntegralfact;
    @BindView(R.id.tv_aftersale_shipping)
    TextView tvAftersaleShipping;
    @BindView(R.id.tv_aftersale_reason)
    TextView tvAftersaleReason;
    @BindView(R.id.ll_bufa_orderno)
    LinearLayout llBufaOrderno;
    @BindView(R.id.tv_bufa_orderno)
    TextView tvBufaOrderno;
    @BindView(R.id.tv_bufa_title)
    TextView tvBufaTitle;
    @BindView(R.id.tv_tag_order_no)
    TextView tvTagOrderno;
    /**
     * Ids from the launch bundle; every detail load and every edit or reapply screen reuses them
     * unchanged.
     */
    String product_id, order_id;
    /**
     * Bean from the most recent load; it stays null until the first showAfterSaleInfo, and the
     * click handlers and showRefundBtn read it.
     */
    AfterSaleBean.DataBean dataBean;
    /**
     * The five step icons of the return-goods progress bar, in order, indexed by the first
     * progress value.
     */
    ImageView[] returnGoodImgs;
    /**
     * The three step icons of the refund-only progress bar, indexed the same way as the
     * return-goods icons.
     */
    ImageView[] returnMoneyImgs;
    String aftersale_id;
    /**
     * Launch mode; only NEW_AFTERSALE changes behaviour, on leaving the screen.
     */
    String type;

    /**
     * True when the current load has no countdown; the countdown's takeWhile reads it on every
     * tick, so setting it ends a running countdown at its next tick.
     */
    private boolean mStop;
    private Observable<Long> observable;
    /**
     * Set to true once a countdown finishes and again just before each new countdown is built.
     */
    private boolean isComplete;
    private RxBus rxBus;
    /**
     * Subscription of the running countdown, kept so a refresh, a new countdown or onDestroy can
     * dispose it.
     */
    private Disposable disposable;
    /**
     * Support chat app key from the last load; an empty value leaves the default key from
     * SobotManager in place.
     */
    String sh_sobot_app_key = "";
    private String sh_sobot_flow_company_id;
    private String sh_sobot_flow_group_id;
    private String is_combination = "";
    private ProgressLoginDialog progressLoginDialog;
    ImageGalleryDialog imageGallery;
    /**
     * Countdown length taken from the first tip item, counted down one unit per one-second tick.
     */
    private long amount = 0;

    /**
     * Which action button started the pending button-flag request: 0 view logistics, 1 update
     * logistics, 2 edit, 3 cancel, 4 reapply, 5 add logistics. showRefundBtn reads it when the
     * reply arrives, so it must be set before the request is sent.
     */
    int click_status = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_detail);
        ButterKnife.bind(this);
        swipeLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        // Fixed order of the step icons; a progress value p lights entries 0 through p.
        returnGoodImgs = new ImageView[]{iv1, iv2, iv3, iv4, iv5};
        returnMoneyImgs = new ImageView[]{iv6, iv7, iv8};
        // The labels are padded with full-width spaces so the values that follow line up in a
        // column, as the other labels in this class are.
        tvBufaTitle.setText("补发订单号　　　");
        tvTagOrderno.setText("售后单号　　　　");
        // No countdown runs until a load with a countdown value clears this flag.
        mStop = true;
        isComplete = false;
        product_id = getBundleString("product_id");
        order_id = getBundleString("order_id");
        type = getBundleString("type");
        progressLoginDialog = new ProgressLoginDialog(this);
        rxBus = RxBus.$();
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stops the old countdown before the reload so two timers never write the same
                // text view; the reload starts a new one if the reply still has a countdown.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                mPresenter.getAfterSaleDetail(order_id, product_id);
            }
        });

    }

    @Override
    protected void onResume() {
        // showAfterSaleInfo only ever makes the button bar visible, never hides it, so it is
        // hidden here before each reload and a request that lost all its buttons shows none.
        llButton.setVisibility(View.GONE);
        mPresenter.getAfterSaleDetail(order_id, product_id);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval's ticks, which would otherwise keep calling into the views
        // of a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    @Override
    public void showAfterSaleInfo(final AfterSaleBean.DataBean dataBean) {
        // Ends the pull-to-refresh spinner whether the load came from a pull or from onResume.
        swipeLayout.finishRefresh();
        this.dataBean = dataBean;
        sh_sobot_app_key = dataBean.getSh_sobot_app_key();
        sh_sobot_flow_company_id = dataBean.getSh_sobot_flow_company_id();
        sh_sobot_flow_group_id = dataBean.getSh_sobot_flow_group_id();
        is_combination = dataBean.getSh_is_combination();
        String sh_label_note = "";
        // Only the first tip item drives the status, label, countdown and buttons; with no tip
        // items all of these keep their earlier contents and the tip note stays empty, which hides
        // the tip view below.
        if (dataBean.getSh_tip_items() != null && dataBean.getSh_tip_items().size() > 0) {
            sh_label_note = dataBean.getSh_tip_items().get(0).getSh_label_note();

            tvStatus.setText(dataBean.getSh_tip_items().get(0).getSh_label());
            // An empty countdown value means a fixed time text is shown and any running countdown
            // stops at its next tick through mStop.
            if (TextUtils.isEmpty(dataBean.getSh_tip_items().get(0).getSh_count_down_time())) {
                mStop = true;
                tvSubTime.setText(dataBean.getSh_tip_items().get(0).getSh_time());
            } else {
                // Long.parseLong expects a plain whole number here; for example "3600" gives an
                // hour of one-second ticks.
                amount = Long.parseLong(dataBean.getSh_tip_items().get(0).getSh_count_down_time());
                mStop = false;
                // Any running countdown is stopped first, so each load that carries a countdown
                // subscribes a fresh one that counts down from this load's amount.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                isComplete = true;
                if (observable == null || isComplete) {

                    // Emits 0, 1, 2 and so on, the first at once and then once a second, on the
                    // computation scheduler.
                    observable = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation());
                    // take(amount) stops after exactly amount ticks, and a value of zero or less
                    // becomes take(0), which completes at once and shows the zero time. Example:
                    // amount 3 emits 0, 1 and 2, so the text shows 3, 2 and 1 remaining, then
                    // onComplete shows zero.
                    observable.take(amount <=0 ? 0: amount)
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeWhile(new Predicate<Long>() {
                                @Override
                                public boolean test(Long aLong) throws Exception {
                                    // Ends the stream as soon as a later load sets mStop;
                                    // takeWhile then completes, so onComplete runs and shows the
                                    // fixed time text instead of zeros.
                                    return !mStop;
                                }
                            })
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                }

                                @Override
                                public void onNext(Long item) {
                                    // Remaining time is amount minus the tick index, wrapped in
                                    // the tip's before and after texts; dataBean here is the
                                    // parameter of the call that built this countdown, not the
                                    // field.
                                    tvSubTime.setText(dataBean.getSh_tip_items().get(0).getSh_time_before_desc() + TimeUtil.getTimeStringAftersale(amount - item) + dataBean.getSh_tip_items().get(0).getSh_time_after_desc());
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                // Runs on normal end and on an end through takeWhile; mStop tells
                                // the two apart.
                                @Override
                                public void onComplete() {
                                    isComplete = true;
                                    if (!mStop) {
                                        tvSubTime.setText(dataBean.getSh_tip_items().get(0).getSh_time_before_desc() + "00时00分00秒" + dataBean.getSh_tip_items().get(0).getSh_time_after_desc());
                                    } else {
                                        tvSubTime.setText(dataBean.getSh_tip_items().get(0).getSh_time());
                                    }
                                }
                            });
                }
            }

            // Title and description come from the same first tip item; an empty description hides
            // its whole row.
            tvLabelTitle.setText(dataBean.getSh_tip_items().get(0).getSh_label_title());
            if (TextUtils.isEmpty(dataBean.getSh_tip_items().get(0).getSh_label_desc())) {
                llDesc.setVisibility(View.GONE);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                tvLabelDesc.setText(dataBean.getSh_tip_items().get(0).getSh_label_desc());
            }
            // The seller return address block shows only when the address text is non-empty, and
            // it is hidden otherwise so a refreshed request without one drops it.
            if (dataBean.getSh_seller_address() != null && !TextUtils.isEmpty(dataBean.getSh_seller_address().getSh_address())) {
                llAddress.setVisibility(View.VISIBLE);
                tvAddressName.setText("联系人：" + dataBean.getSh_seller_address().getSh_full_name());
                tvAddressTel.setText(dataBean.getSh_seller_address().getSh_mobile());
                tvAddress.setText(dataBean.getSh_seller_address().getSh_address());
            } else {
                llAddress.setVisibility(View.GONE);
            }
            if (dataBean.getSh_tip_items().get(0).getSh_button() != null) {
                AfterSaleBean.DataBean.ShTipItemsBean.ShButtonBean sh_button = dataBean.getSh_tip_items().get(0).getSh_button();
                // The bar shows when any one of the six flags is "1"; each flag is then matched to
                // its own button, and any value other than "1", including null, hides that button.
                if ("1".equals(sh_button.getSh_add_ship_btn()) || "1".equals(sh_button.getSh_apply_btn()) ||
                        "1".equals(sh_button.getSh_cancel_btn()) || "1".equals(sh_button.getSh_edit_btn()) || "1".equals(sh_button.getSh_edit_ship_btn()) ||
                        "1".equals(sh_button.getSh_ship_view_btn())) {
                    llButton.setVisibility(View.VISIBLE);
                }
                buttonEditApply.setVisibility("1".equals(sh_button.getSh_edit_btn()) ? View.VISIBLE : View.GONE);
                buttonRestartApply.setVisibility("1".equals(sh_button.getSh_apply_btn()) ? View.VISIBLE : View.GONE);
                buttonCancelApply.setVisibility("1".equals(sh_button.getSh_cancel_btn()) ? View.VISIBLE : View.GONE);

                buttonAddLogistics.setVisibility("1".equals(sh_button.getSh_add_ship_btn()) ? View.VISIBLE : View.GONE);
                buttonSeeLogistics.setVisibility("1".equals(sh_button.getSh_ship_view_btn()) ? View.VISIBLE : View.GONE);
                buttonUpdateLogistics.setVisibility("1".equals(sh_button.getSh_edit_ship_btn()) ? View.VISIBLE : View.GONE);
            }
        }
        tvAftersaleMoney.setText("退款金额　　　　" + dataBean.getSh_refund_amount());
        // The actual refund line needs the real-amount flag "1" and any refund type other than
        // "2".
        tvAftersaleMoneyfact.setVisibility("1".equals(dataBean.getSh_real_show()) && !"2".equals(dataBean.getSh_refund_type()) ? View.VISIBLE : View.GONE);
        tvAftersaleMoneyfact.setText("实际退款金额　　" + dataBean.getSh_real_refund_amount());

        // Coins refunded is the sum of the two coin fields, shown only when both are non-empty and
        // the sum is not zero; for example "100" and "20" show 120, while "0" and "0" hide the
        // line.
        if (!TextUtils.isEmpty(dataBean.getSh_integral()) && !TextUtils.isEmpty(dataBean.getSh_integral_deduction()) &&
                Long.parseLong(dataBean.getSh_integral()) + Long.parseLong(dataBean.getSh_integral_deduction()) != 0) {
            tvAftersaleIntegral.setVisibility(View.VISIBLE);
            tvAftersaleIntegral.setText("退金币　　　　　" + (Long.parseLong(dataBean.getSh_integral()) + Long.parseLong(dataBean.getSh_integral_deduction())));
        } else {
            tvAftersaleIntegral.setVisibility(View.GONE);
        }
        // Same sum for the actual coins, with the real-amount flag "1" as a further condition.
        if (!TextUtils.isEmpty(dataBean.getSh_real_integral()) && !TextUtils.isEmpty(dataBean.getSh_real_integral_deduction()) &&
                "1".equals(dataBean.getSh_real_show()) && Long.parseLong(dataBean.getSh_real_integral()) + Long.parseLong(dataBean.getSh_real_integral_deduction()) != 0) {
            tvAftersaleIntegralfact.setVisibility(View.VISIBLE);
            tvAftersaleIntegralfact.setText("实际退金币　　　" + (Long.parseLong(dataBean.getSh_real_integral()) + Long.parseLong(dataBean.getSh_real_integral_deduction())));
        } else {
            tvAftersaleIntegralfact.setVisibility(View.GONE);
        }
        // Shipping refund shows only for a positive parsed value, so "0.00" hides it.
        if (!TextUtils.isEmpty(dataBean.getSh_shipping_amount()) && Float.parseFloat(dataBean.getSh_shipping_amount()) > 0) {
            tvAftersaleShipping.setText("退快递费　　　　" + dataBean.getSh_shipping_amount());
            tvAftersaleShipping.setVisibility(View.VISIBLE);
        } else {
            tvAftersaleShipping.setVisibility(View.GONE);
        }
        // Refund type "2" switches the reason label's prefix; every other type uses the refund
        // prefix.
        tvAftersaleReason.setText(("2".equals(dataBean.getSh_refund_type()) ? "补发" : "退款") + "原因　　　　" + dataBean.getSh_reason_text());

        aftersale_id = dataBean.getSh_refund_no();
        tvAftersaleId.setText(dataBean.getSh_refund_no());
        tvAftersaleTime.setText("申请时间　　　　" + dataBean.getSh_create_at());
        tvAftersaleType.setText("售后类型　　　　" + dataBean.getSh_refund_type_label());
        tvBufaOrderno.setText(dataBean.getSh_reissue_order_no());
        // The reissue order row, which opens that order on tap, shows only when a reissue order
        // number exists.
        llBufaOrderno.setVisibility(TextUtils.isEmpty(dataBean.getSh_reissue_order_no()) ? View.GONE : View.VISIBLE);
        // Type "2" shows the requested quantity in place of the refund amount; the two lines are
        // never shown together.
        tvAftersaleNum.setVisibility("2".equals(dataBean.getSh_refund_type()) ? View.VISIBLE : View.GONE);
        tvAftersaleMoney.setVisibility("2".equals(dataBean.getSh_refund_type()) ? View.GONE : View.VISIBLE);
        tvAftersaleNum.setText("申请补发数量　　" + dataBean.getSh_refund_qty());
        if (dataBean.getSh_order_address() != null) {
            tvAftersaleAddressuser.setVisibility(!TextUtils.isEmpty(dataBean.getSh_order_address().getSh_full_name()) ? View.VISIBLE : View.GONE);
            tvAftersaleAddressphone.setVisibility(!TextUtils.isEmpty(dataBean.getSh_order_address().getSh_mobile()) ? View.VISIBLE : View.GONE);
            tvAftersaleAddress.setVisibility(!TextUtils.isEmpty(dataBean.getSh_order_address().getSh_address()) ? View.VISIBLE : View.GONE);
            tvAftersaleAddressuser.setText("收件人　　　　　" + dataBean.getSh_order_address().getSh_full_name());
            tvAftersaleAddressphone.setText("收件电话　　　　" + dataBean.getSh_order_address().getSh_mobile());
            tvAftersaleAddress.setText("收件地址　　　　" + dataBean.getSh_order_address().getSh_address());
        }
        // Product rows are rebuilt on every load, so clearing first keeps a refresh from adding
        // duplicates.
        llGood.removeAllViews();
        if (dataBean.getSh_products() != null && dataBean.getSh_products().size() > 0) {

            for (final AfterSaleBean.DataBean.ShProductsBean product : dataBean.getSh_products()) {
                View view = View.inflate(mContext, R.layout.item_aftersale_goods, null);
                ViewTransformUtil.glideImageView(mContext, product.getSh_image(), view.findViewById(R.id.iv_good), R.mipmap.defaults,
                        ScreenUtils.dp2px(90), ScreenUtils.dp2px(90));
                ((TextView)view.findViewById(R.id.tv_title)).setText(product.getSh_name());
                // Property names are joined in quotation marks with no separator, for example two
                // names give “A”“B”.
                String sku = "";
                for (AfterSaleBean.DataBean.ShProductsBean.ShPropertyBean s :
                        product.getSh_property()) {
                    sku = sku + "“" + s.getSh_alias_name() + "”";
                }
                ((TextView) view.findViewById(R.id.tv_gos_num)).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_return_money)).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_skus)).setText("规格：" + sku);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Tapping a product opens the detail of its parent product id.
                        bundle.putString("id", product.getSh_parent_product_id());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                List<PromotionBean> sh_promotion = product.getSh_promotion();
                View cross_border_layout = view.findViewById(R.id.cross_border_layout);
                // Promotion items get their own rows inside the product card; with none the whole
                // promotion block is hidden.
                if (sh_promotion != null && sh_promotion.size() > 0){
                    cross_border_layout.setVisibility(View.VISIBLE);
                    LinearLayout ll_shop_present_container = (LinearLayout) view.findViewById(R.id.ll_shop_present_container);
                    ll_shop_present_container.removeAllViews();

                    for (final PromotionBean promotionProductMessage : sh_promotion) {
                        View view1 = View.inflate(mContext, R.layout.item_present, null);
                        ImageView iv_good = view1.findViewById(R.id.iv_good);
                        TextView tv_title = view1.findViewById(R.id.tv_title);
                        TextView tv_skus = view1.findViewById(R.id.tv_skus);
                        TextView tv_price = view1.findViewById(R.id.tv_price);
                        TextView tv_num = view1.findViewById(R.id.tv_num);
                        tv_title.setText(promotionProductMessage.shName);
                        tv_num.setText("×" + promotionProductMessage.shQty);
                        String skusText = "";
                        // Spec names are joined with no separator between them.
                        for (String specsName : promotionProductMessage.shSku) {
                            skusText += specsName;
                        }
                        tv_skus.setText("规格：" + skusText);
                        tv_price.setText("¥" + promotionProductMessage.shPrice);
                        ViewTransformUtil.glideImageView(mContext, promotionProductMessage.shProductImg, iv_good, R.mipmap.defaults);
                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AfterSaleDetailActivity.this, NewCommodityDetailActivity.class);
                                intent.putExtra("id", promotionProductMessage.shTargetId);
                                startActivity(intent);
                            }
                        });
                        ll_shop_present_container.addView(view1);
                    }
                } else {
                    cross_border_layout.setVisibility(View.GONE);
                }
                llGood.addView(view);
            }
        }

        // All three progress views start hidden; only a status other than "9" shows one of the
        // bars below.
        llReturnGood.setVisibility(View.GONE);
        llRetrunMoney.setVisibility(View.GONE);
        llProgress.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(sh_label_note)) {
            aftersaleDetailTip.setVisibility(View.VISIBLE);
            aftersaleDetailTip.setText(sh_label_note);
        } else {
            aftersaleDetailTip.setVisibility(View.GONE);
        }
        // Status "9" keeps the progress bar hidden. Refund type "1" uses the five-step bar, and
        // every other type uses the three-step bar.
        if (!"9".equals(dataBean.getSh_status())) {
            llProgress.setVisibility(View.VISIBLE);
            if ("1".equals(dataBean.getSh_refund_type())) {
                //退货
                llReturnGood.setVisibility(View.VISIBLE);
                // The progress list holds the reached step p at index 0 and a state s at index 1.
                // Steps 0 to p get the selected icon, and when s is 0 step p gets the other icon.
                // For example p 2 and s 0 mark iv1 and iv2 as selected and iv3 with the other
                // icon; p must stay below 5 here.
                if (dataBean.getSh_status_progress().size() >= 2) {
                    int p = dataBean.getSh_status_progress().get(0);
                    int s = dataBean.getSh_status_progress().get(1);
                    for (int i = 0; i <= p; i++) {
                        returnGoodImgs[i].setImageResource(R.mipmap.icon_xuanzhong);
                        if (i == p && s == 0) {
                            returnGoodImgs[i].setImageResource(R.mipmap.icon_xuanzhongx);
                        }
                    }

                }
            } else {
                //退款
                llRetrunMoney.setVisibility(View.VISIBLE);
                // Type "2" renames the last refund step's label.
                if ("2".equals(dataBean.getSh_refund_type())) {
                    tv8.setText("售后完成");
                }
                // Same progress rule as the five-step bar, with p limited to below 3 by this
                // array.
                if (dataBean.getSh_status_progress().size() >= 2) {
                    int p = dataBean.getSh_status_progress().get(0);
                    int s = dataBean.getSh_status_progress().get(1);
                    for (int i = 0; i <= p; i++) {
                        returnMoneyImgs[i].setImageResource(R.mipmap.icon_xuanzhong);
                        if (i == p && s == 0) {
                            returnMoneyImgs[i].setImageResource(R.mipmap.icon_xuanzhongx);
                        }
                    }
                }
            }
        }


        // Photos are rebuilt each load as 80dp center-cropped cells with 2dp margins; one tap on
        // the grid opens a gallery with all the photo URLs.
        if (dataBean.getSh_images() != null && dataBean.getSh_images().size() > 0) {
            llImgs.setVisibility(View.VISIBLE);
            gridLayout.removeAllViews();
            for (String url : dataBean.getSh_images()) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                gridLayout.addView(imageView);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)));
                params.setMargins(ScreenUtils.dp2px(2), ScreenUtils.dp2px(2), ScreenUtils.dp2px(2), ScreenUtils.dp2px(2));
                imageView.setLayoutParams(params);
                ViewTransformUtil.glideImageView(this, url, imageView, R.mipmap.defaults);
            }
            gridLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageGallery = new ImageGalleryDialog(mContext, dataBean.getSh_images());
                    imageGallery.show();
                }
            });
        } else {
            llImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeAfterSaleSuccess() {
        showToast("已成功撤销申请");
        // Posts "aftersale_refresh" on the bus so screens listening for that event can reload
        // before this one closes.
        RxBus.$().post("aftersale_refresh");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back finishes this screen here instead of in super, and a screen opened as
            // NEW_AFTERSALE also opens the request list.
            if (NEW_AFTERSALE.equals(type)) {
                startActivitry(AfterSaleListActivity.class, null);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);  //默认键盘事件
    }

    @Override
    public void failed(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_copy, R.id.rl_back, R.id.contact_seller, R.id.ll_bufa_orderno,
            R.id.button_add_logistics, R.id.button_see_logistics, R.id.button_update_logistics, R.id.button_restart_apply,
            R.id.button_edit_apply, R.id.button_cancel_apply, R.id.tv_progress, R.id.tv_kefu, R.id.copy_address})
    void onClick(View view) {
        // Every case except the two copy actions and back reads dataBean, so most of them act only
        // after a load has arrived.
        switch (view.getId()) {
            case R.id.copy_address:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the seller address, then a line with the contact name and phone separated
                // by a space.
                cmb.setPrimaryClip(ClipData.newPlainText(null, dataBean.getSh_seller_address().getSh_address() + "\n" +
                        dataBean.getSh_seller_address().getSh_full_name() + " " + dataBean.getSh_seller_address().getSh_mobile()));
                showToast("复制成功");
                break;
            case R.id.rl_back:
                finish();
                if (NEW_AFTERSALE.equals(type)) {
                    startActivitry(AfterSaleListActivity.class, null);
                }
                break;
            case R.id.tv_progress:
                // The progress screen needs at least two progress values; it gets the status tip
                // list and the second value as the "state" string.
                if (dataBean != null && dataBean.getSh_status_progress() != null && dataBean.getSh_status_progress().size() > 1) {
                    Intent intent = new Intent(mContext, ReturnProgressActivity.class);
                    intent.putExtra("list", (Serializable) dataBean.getSh_status_tip());
                    intent.putExtra("state", dataBean.getSh_status_progress().get(1) + "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_copy:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setPrimaryClip(ClipData.newPlainText(null, aftersale_id));
                showToast("已复制到粘贴板");
                break;
            case R.id.contact_seller:
                // A dealer with a mobile number gets a call prompt, and only after confirming is
                // the phone app opened. Every other case opens support chat.
                if (this.dataBean.getSh_is_dealer() && this.dataBean.getSh_dealer_info() != null && !TextUtils.isEmpty(this.dataBean.getSh_dealer_info().getSh_mobile())) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "是否拨打电话", null, this.dataBean.getSh_dealer_info().getSh_mobile(), "取消", "确定", "#FF6809");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            IntentUtil.toPhoneApp(mContext, AfterSaleDetailActivity.this.dataBean.getSh_dealer_info().getSh_mobile());
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    Information info = SobotManager.getBaseInfo();
                    SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                    // With an app key from the reply, chat uses that key and the reply's flow
                    // company and group ids, and otherwise keeps SobotManager's base info.
                    if (!TextUtils.isEmpty(sh_sobot_app_key)) {
                        info.setAppkey(sh_sobot_app_key);
                        SobotManager.setSobotFlow(mContext, sh_sobot_flow_company_id, sh_sobot_flow_group_id, "0");
                    }
                    if (dataBean != null){
                        Map<String, String> map = new HashMap<>();
                        map.put("aftersale_no" , this.dataBean.getSh_refund_no());
                        // The request number and the first progress value go to chat as custom
                        // fields, with an order card built from the same bean.
                        map.put("aftersale_status" , "" + String.valueOf(this.dataBean.getSh_status_progress().get(0)));
                        info.setCustomInfo(map);
                        set_order_card(info);
                    }
                    SobotApi.startSobotChat(AfterSaleDetailActivity.this, info);
                }
                break;
            case R.id.tv_kefu:
                // Opens support chat with the base info and the same custom fields and order card,
                // but without the reply's own app key or flow.
                Information info = SobotManager.getBaseInfo();
                if (dataBean != null){
                    Map<String, String> map = new HashMap<>();
                    map.put("aftersale_no" , this.dataBean.getSh_refund_no());
                    map.put("aftersale_status" , "" + String.valueOf(this.dataBean.getSh_status_progress().get(0)));
                    info.setCustomInfo(map);
                    set_order_card(info);
                }
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                SobotApi.startSobotChat(this, info);
                break;
            case R.id.ll_bufa_orderno:
                // Does nothing until a reply carries a reissue order number, then opens that
                // order's detail.
                if (dataBean == null || TextUtils.isEmpty(dataBean.getSh_reissue_order_no())) {
                    return;
                }
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_no", dataBean.getSh_reissue_order_no());
                startActivity(intent);
                break;
            case R.id.button_update_logistics:
                if (dataBean == null) {
                    return;
                }
                // Each logistics or apply button sets its code, shows the loading dialog and asks
                // the presenter for current button flags for this request id; the action itself
                // runs in showRefundBtn.
                click_status = 1;
                progressLoginDialog.show();
                progressLoginDialog.setDesc("正在加载...");
                mPresenter.getRefundBtn(dataBean.getSh_id());

                break;

            case R.id.button_add_logistics:

                if (dataBean == null) {
                    return;
                }
                click_status = 5;
                progressLoginDialog.show();
                progressLoginDialog.setDesc("正在加载...");
                mPresenter.getRefundBtn(dataBean.getSh_id());
                break;

            case R.id.button_see_logistics:
                if (dataBean == null) {
                    return;
                }
                click_status = 0;
                progressLoginDialog.show();
                progressLoginDialog.setDesc("正在加载...");
                mPresenter.getRefundBtn(dataBean.getSh_id());

                break;


            // Edit and reapply follow the same request path, ending in intentType when the fresh
            // flag allows it.
            case R.id.button_edit_apply:
                click_status = 2;
                progressLoginDialog.show();
                progressLoginDialog.setDesc("正在加载...");
                mPresenter.getRefundBtn(dataBean.getSh_id());

                break;
            case R.id.button_restart_apply:
                click_status = 4;
                progressLoginDialog.show();
                progressLoginDialog.setDesc("正在加载...");
                mPresenter.getRefundBtn(dataBean.getSh_id());

                break;
            case R.id.button_cancel_apply:
                if (dataBean == null) {
                    return;
                }
                // Cancel asks for confirmation first and only on confirm stores code 3 and
                // requests fresh flags; closing the request waits for showRefundBtn.
                final ConfirmDialog dialog = new ConfirmDialog(mContext, "确定要撤销售后申请？", "取消", "确定");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        click_status = 3;
                        progressLoginDialog.show();
                        progressLoginDialog.setDesc("正在加载...");
                        mPresenter.getRefundBtn(dataBean.getSh_id());

                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }
    }

    /**
     * Fills the support chat order card from the loaded bean: request number, status, refund
     * amount, product count, creation time and the first product's name and image.
     */
    private void set_order_card(Information info){
        // The refund amount is parsed as a float and cast to int, which drops the fraction, so
        // "59.90" becomes 59.
        int amount = (int) Float.valueOf(dataBean.getSh_refund_amount()).floatValue();
        String title = "";
        String img = "";
        // With no products the title and image stay empty strings, while the product count still
        // passes as "0".
        if (dataBean.getSh_products().size() > 0){
            title = dataBean.getSh_products().get(0).getSh_name();
            img = dataBean.getSh_products().get(0).getSh_image();
        }
        SobotManager.setOrderCardInfo(info, dataBean.getSh_refund_no(), dataBean.getSh_status(), amount,
                "" + dataBean.getSh_products().size(), dataBean.getSh_create_at(), title, img);
    }

    @Override
    public void showRefundBtn(RefundBtnBean bean) {
        progressLoginDialog.dismiss();
        // Acts on the fresh flags, not those from the last load, so a button hidden since then
        // shows the reply's tip text instead of acting.
        switch (click_status) {
            case 0:
                if ("1".equals(bean.getData().getSh_button().getSh_ship_view_btn())) {
                    // Opens logistics for this request with an empty track number and business
                    // type "2".
                    startActivitry(LogistInfoActivity.class, new String[][]{{"order_id", dataBean.getSh_id()}, {"track_no", ""},{"biz_type", "2"}});
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
            case 1:
                // Update mode passes the stored carrier, code and track number so the logistics
                // form opens pre-filled, with "update" set to "1".
                if ("1".equals(bean.getData().getSh_button().getSh_edit_ship_btn())) {
                    startActivitry(AddReturnLogistActivity.class, new String[][]{{"refund_id", dataBean.getSh_id()},
                            {"shipment_company", dataBean.getSh_shipment_company()},
                            {"shipment_code", dataBean.getSh_shipment_code()},
                            {"track_no", dataBean.getSh_track_no()},
                            {"update", "1"}});
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
            case 2:
                if ("1".equals(bean.getData().getSh_button().getSh_edit_btn())) {
                    intentType();
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
            case 3:
                // Cancel, after confirmation and a fresh "1" flag, asks the presenter to close the
                // request; success returns through closeAfterSaleSuccess.
                if ("1".equals(bean.getData().getSh_button().getSh_cancel_btn())) {
                    mPresenter.closeAfterSale(dataBean.getSh_id());
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
            case 4:
                // Reapply shares intentType with edit, so both open the same form for the allowed
                // refund types.
                if ("1".equals(bean.getData().getSh_button().getSh_apply_btn())) {
                    intentType();
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
            case 5:
                if ("1".equals(bean.getData().getSh_button().getSh_add_ship_btn())) {
                    // Adding logistics passes only the request id, with "update" set to "0".
                    startActivitry(AddReturnLogistActivity.class, new String[][]{{"refund_id", dataBean.getSh_id()}, {"update", "0"}});
                } else {
                    showToast(bean.getData().getSh_tips());
                }
                break;
        }
    }

    /**
     * Picks the edit form from the list of refund types the request may switch to. A null list
     * does nothing. A single 0 opens the refund form, and a single 2 routes to the reissue form.
     * Any other single value opens nothing. An empty list or one with two or more entries opens
     * the type chooser with that list. Every form gets the same product and order ids and "update"
     * set to "1".
     */
    private void intentType() {
        List<Integer> update_refund_type_arr = dataBean.getSh_update_refund_type_arr();
        if (update_refund_type_arr == null) {
            return;
        }
        // Only a one-entry list skips the chooser, because then there is nothing for the user to
        // pick.
        if (update_refund_type_arr.size() == 1) {
            if (update_refund_type_arr.get(0) == 0) {
                startActivitry(ReturnMoneyActivity.class, new String[][]{{"product_id", product_id},
                        {"order_id", order_id},
                        {"update", "1"}});
            } else if (update_refund_type_arr.get(0) == 2) {
                ARouter.getInstance()
                        .build("/aftersale/ReturnRedeliverActivity")
                        .withString("product_id", product_id)
                        .withString("update", "1")
                        .withString("order_id", order_id)
                        .navigation();
            }
        } else {
            // The chooser receives the allowed types as "show_list" so it can offer only those.
            Intent intent = new Intent(this, ChooseAfterSaleActivity.class);
            intent.putExtra("product_id", product_id);
            intent.putExtra("order_id", order_id);
            intent.putExtra("update", "1");
            intent.putExtra("show_list", (ArrayList<Integer>) update_refund_type_arr);
            startActivity(intent);
        }
    }

    @Override
    public void getRefundBtnFail(String msg) {
        progressLoginDialog.dismiss();
        showToast(msg);
    }
}
