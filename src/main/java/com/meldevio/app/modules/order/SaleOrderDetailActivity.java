/*
 * Shows one sale order, identified by the order_no string that ARouter injects in onCreate, and
 * lets the user act on it. Each onResume asks the presenter for the order. The presenter answers
 * through showOrderDetail, which caches the data in orderDetailData, redraws the header, address,
 * purchase tip, buyer, product rows, totals, extra info list and bottom buttons, then restarts the
 * countdown. Clicks go through onClick and the row listeners, either to other screens or to
 * presenter calls such as checkGoods, upReserve and sendDelivery. Their replies come back through
 * checkGoodsSuccess, sendDeliverySuccess, operateSuccess and confirm_order_success. The click
 * handlers read orderDetailData, so they assume a detail reply has already arrived.
 */
package com.meldevio.app.modules.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.SaleOrderDetailData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.adapter.AfterSaleDetailInfoAdapter;
import com.meldevio.app.modules.order.contract.SaleOrderDetailContract;
import com.meldevio.app.modules.order.contract.SaleOrderDetailPresenter;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 销售订单详情
 */
@Route(path = "/order/SaleOrderDetailActivity")
public class SaleOrderDetailActivity extends BaseActivity<SaleOrderDetailPresenter> implements SaleOrderDetailContract.View {
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;              //倒计时
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;          //倒计时布局
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;             //订单标题
    @BindView(R.id.tv_order_subtitle)
    TextView tvOrderSubTitle;          //二级标题
    @BindView(R.id.tv_user_name)
    TextView tvUserName;               //收货人
    @BindView(R.id.tv_tel)
    TextView tvTel;                    //电话号码
    @BindView(R.id.tv_address)
    TextView tvAddress;                //地址

    @BindView(R.id.layout_purchase_desc)
    LinearLayout layoutPurchaseDesc;   //采购描述布局
    @BindView(R.id.tv_purchase_desc)
    TextView tvPurchaseDesc;           //采购描述
    @BindView(R.id.layout_button_purchase_desc)
    LinearLayout layoutButtonPurchaseDesc; //采购描述按钮布局
    @BindView(R.id.button_purchase_desc)
    TextView buttonPurchaseDesc;       //采购描述按钮
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;      //商品列表容器

    @BindView(R.id.tv_order_user_name)
    TextView tvOrderUserName;          //【用户信息】用户名称
    @BindView(R.id.tv_order_user_team)
    TextView tvOrderUserTeam;          //【用户信息】所在团队
    @BindView(R.id.tv_order_user_relation)
    TextView tvOrderUserRelation;      //【用户信息】客户关系
    @BindView(R.id.layout_order_user)
    View layoutOrderUser;              //【用户信息】布局
    @BindView(R.id.iv_order_user_arrow)
    ImageView ivOrderUserArrow;        //【用户信息】箭头

    @BindView(R.id.tv_products_total)
    TextView tvProductsTotal;          //商品金额
    @BindView(R.id.tv_freight)
    TextView tvFreight;                //运费
    @BindView(R.id.tv_good_info)
    TextView tvGoodInfo;               //商品信息：共x件商品
    @BindView(R.id.ll_final_pay)
    PriceIntegralLayout llFinalPay;    //最后支付
    @BindView(R.id.tv_apply_aftersale)
    TextView tvApplyAfterSale;         //申请售后
    @BindView(R.id.tv_up_pick)
    TextView tvUpPick;                 //向上采购提货
    @BindView(R.id.tv_up_reserve)
    TextView tvUpReserve;              //向上采购预定
    @BindView(R.id.tv_sale_logistics)
    TextView tvSaleLogistics;          //查看物流
    @BindView(R.id.tv_send_delivery)
    TextView tvSendDelivery;           //给下级补充库存
    @BindView(R.id.tv_send)
    TextView tvSend;                   //提货发货
    @BindView(R.id.tv_again_send)
    TextView tvAgainSend;              //添加物流
    @BindView(R.id.sale_order_detail_bottom_line)
    View orderDetailBottomLine;        //操作按钮上面的线
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;       //ScrollView
    @BindView(R.id.recycler_other_info)
    RecyclerView recyclerOtherInfo; //其他信息列表
    @BindView(R.id.title_other_info)
    TextView titleOtherInfo; //其他信息标题
    /**
     * Created on the first refresh that has extra info rows and reused afterwards, so later
     * refreshes only swap its data.
     */
    private AfterSaleDetailInfoAdapter infoAdapter;

    /**
     * ARouter.inject in onCreate fills this from the launching Intent's "order_no" extra. Every
     * detail reload sends it to the presenter.
     */
    @Autowired(name = "order_no")
    String order_no;

    /**
     * At most one countdown runs at a time. timerStart cancels the previous timer before building
     * a new one, and onDestroy cancels the last.
     */
    private CountDownTimer timer;
    /**
     * The last order received in showOrderDetail, null until the first reply. The drawing helpers,
     * click handlers and presenter callbacks read this field rather than a parameter.
     * sendDeliverySuccess edits its button flags in place.
     */
    private SaleOrderDetailData orderDetailData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order_detail);
        // Views must be bound here, before any presenter reply tries to draw into them.
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, and both finish before onResume, which is the first place
        // order_no is used.
        ARouter.getInstance().inject(this);
        Utils.setDin(tvCountdown, this);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume, not only on create, refreshes the order when the user comes
        // back from any screen opened from here.
        mPresenter.getOrderDetail(order_no);
        super.onResume();
    }

    /**
     * 初始化订单信息
     *
     * @param orderDetailData
     */
    @Override
    public void showOrderDetail(final SaleOrderDetailData orderDetailData) {

        // Cached before anything is drawn, because showAddress, showProducts and the other helpers
        // read the field, not the parameter.
        this.orderDetailData = orderDetailData;

        tvOrderTitle.setText(orderDetailData.getTip().getLabel());
        // Null or empty subtitle text hides the line instead of leaving an empty gap.
        if (TextUtils.isEmpty(orderDetailData.getTip().getText())) {
            tvOrderSubTitle.setVisibility(View.GONE);
        } else {
            tvOrderSubTitle.setText(orderDetailData.getTip().getText());
            tvOrderSubTitle.setVisibility(View.VISIBLE);
        }

        // 收货地址
        showAddress();

        //采购描述
        showDescTarget();

        //用户信息
        showOrderUser();

        //商品列表
        showProducts();

        //商品金额
        tvProductsTotal.setText("¥ " + orderDetailData.getProduct_total());
        tvFreight.setText("¥ " + orderDetailData.getShipping_amount());
        tvApplyAfterSale.setText(orderDetailData.getShow_refund_btn_text());
        // The label is set either way, but the button shows only when the flag is exactly "1"; any
        // other value, including null, hides it.
        tvApplyAfterSale.setVisibility("1".equals(orderDetailData.getShow_refund_btn()) ? View.VISIBLE : View.GONE);

        // The HTML font tag colours only the item count. For example, 3 items render as "共 3 件商品
        // 合计：" with the 3 in dark grey.
        tvGoodInfo.setText(Html.fromHtml("共 <font color=#222222>" + orderDetailData.getProduct_num() + "</font> 件商品  合计："));
        llFinalPay.setData("0", orderDetailData.getSubtotal(), true);
        llFinalPay.floadSize(0.88f);

        //倒计时
        TimeUtil.orderBtnCountdown(tvCountdown, orderDetailData.getCount_down_second());
        // The line above writes the starting value at once. The timer then updates it each second
        // and reloads the order when it ends.
        timerStart();

        // 其他信息
        if (this.orderDetailData.getContent_arr() != null && this.orderDetailData.getContent_arr().size() > 0) {
            // The other info title and list show only when content_arr is non-null and non-empty,
            // and are hidden otherwise. The layout manager is set here once, together with the
            // adapter.
            if (infoAdapter == null) {
                recyclerOtherInfo.setLayoutManager(new LinearLayoutManager(this));
                infoAdapter = new AfterSaleDetailInfoAdapter(true);
                infoAdapter.bindToRecyclerView(recyclerOtherInfo);
            }
            infoAdapter.setNewData(this.orderDetailData.getContent_arr());
            titleOtherInfo.setVisibility(View.VISIBLE);
            recyclerOtherInfo.setVisibility(View.VISIBLE);

        } else {
            titleOtherInfo.setVisibility(View.GONE);
            recyclerOtherInfo.setVisibility(View.GONE);
        }

        showBottomButton();
        // The scroll view is made visible last, after every section has its content.
        scrollView.setVisibility(View.VISIBLE);

    }

    /**
     * 收货地址
     */
    private void showAddress() {
        // When the address is null nothing changes, so the three fields keep whatever they showed
        // before.
        if (orderDetailData.getAddress() != null) {
            tvUserName.setText("收货人：" + orderDetailData.getAddress().getReceiver_name());
            tvAddress.setText(orderDetailData.getAddress().getReceiver_address());
            tvTel.setText(orderDetailData.getAddress().getReceiver_phone());
        }
    }

    /**
     * 显示采购描述
     */
    private void showDescTarget() {
        // The whole purchase tip block appears only when the tip exists and its text is non-empty.
        // The link row inside it also needs a target with non-empty btn_text.
        if (orderDetailData.getPurchase_tip() != null && !TextUtils.isEmpty(orderDetailData.getPurchase_tip().getText())) {

            if (orderDetailData.getPurchase_tip().getTarget() != null && !TextUtils.isEmpty(orderDetailData.getPurchase_tip().getTarget().getBtn_text())) {
                buttonPurchaseDesc.setText(orderDetailData.getPurchase_tip().getTarget().getBtn_text());
                // OR-ing the flag adds the underline while keeping the paint's existing flags.
                buttonPurchaseDesc.getPaint().setFlags(buttonPurchaseDesc.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                layoutButtonPurchaseDesc.setVisibility(View.VISIBLE);
            } else {
                layoutButtonPurchaseDesc.setVisibility(View.GONE);
            }

            tvPurchaseDesc.setText(orderDetailData.getPurchase_tip().getText());
            layoutPurchaseDesc.setVisibility(View.VISIBLE);

        } else {
            layoutPurchaseDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 用户信息
     */
    private void showOrderUser() {

        SaleOrderDetailData.BuyerInfoBean buyer_info = orderDetailData.getBuyer_info();
        // The buyer block shows only with a non-empty show_name. Inside it, the team line and the
        // relation line are each hidden when their text is empty.
        if (buyer_info != null && !TextUtils.isEmpty(buyer_info.getShow_name())) {
            tvOrderUserName.setText(buyer_info.getShow_name());
            // INVISIBLE rather than GONE keeps the arrow's space when there is no fans_id, so the
            // row layout does not shift.
            ivOrderUserArrow.setVisibility(TextUtils.isEmpty(buyer_info.getFans_id()) ? View.INVISIBLE : View.VISIBLE);
            if (TextUtils.isEmpty(buyer_info.getFans_txt())) {
                tvOrderUserTeam.setVisibility(View.GONE);
            } else {
                tvOrderUserTeam.setText(buyer_info.getFans_txt());
                tvOrderUserTeam.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(buyer_info.getAgent_txt())) {
                tvOrderUserRelation.setVisibility(View.GONE);
            } else {
                tvOrderUserRelation.setText(buyer_info.getAgent_txt());
                tvOrderUserRelation.setVisibility(View.VISIBLE);
            }

            layoutOrderUser.setVisibility(View.VISIBLE);
        } else {
            layoutOrderUser.setVisibility(View.GONE);
        }

    }

    /**
     * 商品列表
     */
    private void showProducts() {

        // Clearing first stops repeated refreshes from appending a second copy of every row.
        llShopContainer.removeAllViews();

        for (int i = 0; i < orderDetailData.getProducts().size(); i++) {

            // Declared final so the row's click listeners can capture this product.
            final SaleOrderDetailData.ProductsBean shProductsBean = orderDetailData.getProducts().get(i);
            View view = View.inflate(mContext, R.layout.item_good_order_detail, null);
            ViewHolder holder = new ViewHolder(view);
            // Orders of type "27" show the pick-up quantity instead of the price block. Every
            // other type, including null, shows the price.
            if (!TextUtils.isEmpty(orderDetailData.getType()) && "27".equals(orderDetailData.getType())) {
                holder.layoutPrice.setVisibility(View.GONE);
                holder.tvPickGoodNum.setVisibility(View.VISIBLE);
                holder.tvPickGoodNum.setText("提货数量 " + shProductsBean.getBuy_qty());
            } else {
                //经销商订单详情  显示售价
                holder.layoutPrice.setVisibility(View.VISIBLE);
                holder.tvPickGoodNum.setVisibility(View.GONE);
            }

            //加载图片
            ViewTransformUtil.glideImageView(SaleOrderDetailActivity.this,
                    shProductsBean.getImage(), holder.ivGood, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0),
                    R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));

            holder.tvGosNum.setText("x" + shProductsBean.getBuy_qty());//数量
            holder.llPrice.setData(shProductsBean.getIntegral(), shProductsBean.getPrice());//价格
            holder.tvTitle.setText(shProductsBean.getName());                      //商品名
            holder.tvSkus.setText("规格：" + shProductsBean.getAttribute_desc()); //商品颜色，规格

            // 商品售后
            holder.tvApplyAftersale.setVisibility("1".equals(shProductsBean.getShow_refund_btn()) ? View.VISIBLE : View.GONE);
            // The label and visibility come from this product's own refund flag; only "1" shows
            // the button.
            holder.tvApplyAftersale.setText(shProductsBean.getShow_refund_btn_text());
            // The divider is hidden only on the last row. With 3 products, i = 2 gives 3 - 1 == 2,
            // so that row's line is GONE.
            holder.viewLine.setVisibility(orderDetailData.getProducts().size() - 1 == i ? View.GONE : View.VISIBLE);

            //售后
            holder.tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's after-sale action passes this product's order_product_id and an
                    // empty order_id. The bottom button in onClick does the opposite: the order id
                    // and an empty product id.
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/aftersale/RefundDetailsFragment")
                            .withString("order_id", "")
                            .withString("order_product_id", shProductsBean.getOrder_product_id())
                            .navigation();
                    FragmentHostActivity.openFragment(mContext, fragment);
                }
            });

            // 跳转至商品详情页面
            if (!"3".equals(orderDetailData.getOrder_type())) {
                // Rows open the product page on tap only when order_type is not "3". For "3", no
                // listener is set.
                view.setOnClickListener(v -> {
                    ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity")
                            .withString("product_id", shProductsBean.getParent_product_id())
                            .navigation();
                });
            }
            llShopContainer.addView(view);

        }
    }

    /**
     * 操作按钮
     */
    private void showBottomButton() {
        // Each of the six buttons shows only when its flag is exactly "1"; empty, null or any
        // other value hides it.
        tvUpPick.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getPick_up_btn()) || !"1".equals(orderDetailData.getButton().getPick_up_btn())) ? View.GONE : View.VISIBLE);
        tvSaleLogistics.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getView_track_btn()) || !"1".equals(orderDetailData.getButton().getView_track_btn())) ? View.GONE : View.VISIBLE);
        tvUpReserve.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getUp_reserve_btn()) || !"1".equals(orderDetailData.getButton().getUp_reserve_btn())) ? View.GONE : View.VISIBLE);
        tvSend.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getSend_btn()) || !"1".equals(orderDetailData.getButton().getSend_btn())) ? View.GONE : View.VISIBLE);
        tvSendDelivery.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getDelivery_btn()) || !"1".equals(orderDetailData.getButton().getDelivery_btn())) ? View.GONE : View.VISIBLE);
        tvAgainSend.setVisibility((TextUtils.isEmpty(orderDetailData.getButton().getAdd_track_btn()) || !"1".equals(orderDetailData.getButton().getAdd_track_btn())) ? View.GONE : View.VISIBLE);
        // The countdown block follows the cached seconds value. sendDeliverySuccess calls this
        // method again, which re-evaluates it from the same data.
        llCountdown.setVisibility(orderDetailData.getCount_down_second() > 0 ? View.VISIBLE : View.GONE);
        // The divider above the buttons is hidden only when all six buttons and tvCountdown are
        // GONE; any visible one keeps it.
        orderDetailBottomLine.setVisibility(tvUpPick.getVisibility() == View.GONE && tvSaleLogistics.getVisibility() == View.GONE && tvUpReserve.getVisibility() == View.GONE
                && tvSend.getVisibility() == View.GONE && tvSendDelivery.getVisibility() == View.GONE && tvAgainSend.getVisibility() == View.GONE
                && tvCountdown.getVisibility() == View.GONE
                ? View.GONE : View.VISIBLE);
    }

    /**
     * 定时器设置
     */
    private void timerStart() {
        // Refreshes come from onResume, the timer's own onFinish and operateSuccess. Cancelling
        // here stops two timers from writing to tvCountdown at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Zero or negative seconds means there is nothing to count down, so no timer is created.
        if (orderDetailData.getCount_down_second() <= 0) {
            return;
        }
        // Runs for the given seconds converted to milliseconds, with one tick per second. For
        // example, 90 seconds gives 90000 ms.
        timer = new CountDownTimer(orderDetailData.getCount_down_second() * 1000, 1000) {
            @Override
            public void onTick(long milliseconds) {
                // Integer division drops the fraction, so 59999 ms left shows as 59 seconds.
                TimeUtil.orderBtnCountdown(tvCountdown, milliseconds / 1000);

            }

            @Override
            public void onFinish() {
                // When the countdown ends the order is reloaded so the page picks up its new
                // state. That reload reaches showOrderDetail and so timerStart again.
                if (mPresenter != null) {
                    mPresenter.getOrderDetail(order_no);
                }
            }
        };
        timer.start();
    }

    /**
     * One handler for all the listed ids. ButterKnife.bind in onCreate binds it to views in the
     * activity layout. Rows inflated later in showProducts are not covered; their same-id
     * after-sale button gets its own listener.
     */
    @OnClick({R.id.sale_order_detail_back, R.id.layout_button_purchase_desc, R.id.tv_again_send, R.id.tv_address_copy
            , R.id.tv_apply_aftersale, R.id.tv_send_delivery, R.id.tv_sale_logistics, R.id.tv_message, R.id.tv_send, R.id.tv_up_reserve, R.id.tv_up_pick})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.sale_order_detail_back:
                finish();
                break;
            // Dispatches on the tip target's btn_target. "view_lading" and "view_purchase" both
            // open OrderDetailActivity with btn_target_val as order_no and from_type "purchase".
            // "down_lading" checks goods with type "pick_up". "to_purchase" opens the new purchase
            // screen. Any other value does nothing.
            case R.id.layout_button_purchase_desc:
                //采购描述
                //跳提货单    view_lading
                //去待提货    down_lading 提货
                //去采购     to_purchase 购买
                //跳采购订单   view_purchase 查看采购单
                if ("view_lading".equals(orderDetailData.getPurchase_tip().getTarget().getBtn_target())) {
                    Intent intent = new Intent(SaleOrderDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_no", orderDetailData.getPurchase_tip().getTarget().getBtn_target_val());
                    intent.putExtra("from_type", "purchase");
                    startActivity(intent);
                } else if ("down_lading".equals(orderDetailData.getPurchase_tip().getTarget().getBtn_target())) {
                    // 提货
                    mPresenter.checkGoods(orderDetailData.getPurchase_tip().getTarget().getBtn_target_val(), "pick_up");
                } else if ("to_purchase".equals(orderDetailData.getPurchase_tip().getTarget().getBtn_target())) {
                    //采购
                    ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                } else if ("view_purchase".equals(orderDetailData.getPurchase_tip().getTarget().getBtn_target())) {
                    //根据order_no跳转采购订单
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", orderDetailData.getPurchase_tip().getTarget().getBtn_target_val());
                    intent.putExtra("from_type", "purchase");
                    mContext.startActivity(intent);
                }
                break;
            // Copying needs a non-empty receiver name; otherwise the tap does nothing.
            case R.id.tv_address_copy:
                //拷贝地址信息
                //拷贝的文案, 收货人，手机号，地址信息
                if (orderDetailData.getAddress() != null && !TextUtils.isEmpty(orderDetailData.getAddress().getReceiver_name())) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Joins name, phone and address in that order with full-width commas, as in
                    // name，phone，address.
                    stringBuffer.append(orderDetailData.getAddress().getReceiver_name()).append("，")
                            .append(orderDetailData.getAddress().getReceiver_phone()).append("，")
                            .append(orderDetailData.getAddress().getReceiver_address());
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, stringBuffer));
                    showToast("已复制到粘贴板");
                }
                break;
            // The order-level after-sale request passes the order id and an empty product id.
            case R.id.tv_apply_aftersale:
                //申请售后
                Fragment fragment = (Fragment) ARouter.getInstance().build("/aftersale/RefundDetailsFragment")
                        .withString("order_id", orderDetailData.getId())
                        .withString("order_product_id", "")
                        .navigation();
                FragmentHostActivity.openFragment(mContext, fragment);
                break;
            // Confirming checks goods with type "delivery_good". A reply without error tips whose
            // "type" is "delivery_good" then calls sendDelivery, which is answered in
            // sendDeliverySuccess.
            case R.id.tv_send_delivery:
                //给下级补充库存
                ConfirmDialog dialogSendDelivery = new ConfirmDialog(mContext, "给ta充库存后，库存将会划转给下级经销商", "取消", "给ta充库存", "#FF6809");
                dialogSendDelivery.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialogSendDelivery.dismiss();
                    }

                    @Override
                    public void confirm() {
                        mPresenter.checkGoods(orderDetailData.getId(), "delivery_good");
                        dialogSendDelivery.dismiss();
                    }
                });
                dialogSendDelivery.show();
                break;
            // Order type "4" shows logistics in SendLogisticInfoFragment; every other type opens
            // LogistInfoActivity with an empty track_no. Both pass biz_type "1".
            case R.id.tv_sale_logistics:
                //查看物流
                if ("4".equals(orderDetailData.getOrder_type())) {
                    Fragment sendLogisticInfoFragment = (Fragment) ARouter.getInstance().build("/aftersale/SendLogisticInfoFragment")
                            .withString("order_id", orderDetailData.getId())
                            .withString("biz_type", "1")
                            .navigation();
                    FragmentHostActivity.openFragment(mContext, sendLogisticInfoFragment);
                } else {
                    startActivitry(LogistInfoActivity.class, new String[][]{{"order_id", orderDetailData.getId()}, {"track_no", ""}, {"biz_type", "1"}});
                }
                break;
            // Opens the customer-service chat with the base info from SobotManager, after setting
            // the default title mode and flow type "0".
            case R.id.tv_message:
                //客服
                Information baseInfo = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "");
                SobotApi.setFlowType(this, "0");
                SobotApi.startSobotChat(this, baseInfo);
                break;
            // Checks goods with type "check_send". A reply without error tips, and with a type
            // other than "pick_up" or "delivery_good", reaches the last branch of
            // checkGoodsSuccess, which opens PurchaseShippingActivity with type 0.
            case R.id.tv_send:
                //提货发货
                mPresenter.checkGoods(orderDetailData.getId(), "check_send");
                break;
            // Shares showUpReserveDialog with the "2" jump in the check-goods error dialog.
            case R.id.tv_up_reserve:
                //向上采购预定
                showUpReserveDialog();
                break;
            // The check runs only after confirmation, and the dialog closes whichever button is
            // chosen.
            case R.id.tv_up_pick:
                //向上采购提货
                ConfirmDialog dialogUpPick = new ConfirmDialog(mContext, "使用您在公司仓库保管的库存，给您的买家发货", "取消", "确定", "#FF6809");
                dialogUpPick.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialogUpPick.dismiss();
                    }

                    @Override
                    public void confirm() {
                        //校验后提货
                        mPresenter.checkGoods(orderDetailData.getId(), "pick_up");
                        dialogUpPick.dismiss();
                    }
                });
                dialogUpPick.show();
                break;
            // Opens the shipping screen with type 1 and this order's id. The check_send path
            // differs: it uses type 0 and the reply's relation_order_id.
            case R.id.tv_again_send:
                //订单物流编辑
                ARouter.getInstance().build("/purchase/PurchaseShippingActivity")
                        .withString("order_id", orderDetailData.getId())
                        .withInt("type", 1)
                        .navigation();
                break;
        }
    }

    /**
     * 确认采购——提货
     * 订单确定成功，跳转采购页面
     *
     * @param data
     * @param saleType
     * @param buyType
     */
    @Override
    public void confirm_order_success(ConfirmOrderData data, String saleType, String buyType) {
        // relation_order_id comes from the cached purchase tip target, so this reply relies on
        // that tip being present in the last loaded order.
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("buy_type", buyType)
                .withString("saleType", saleType)
                .withString("relation_order_id", orderDetailData.getPurchase_tip().getTarget().getBtn_target_val())
                .withSerializable("confirm_order_data", data)
                .navigation();
    }

    @Override
    public void confirm_order_failed(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * @param map 参数
     *            error_tips:错误提示
     *            jump_type:1跳转至立即采购2显示向上采购确认，其他不跳转
     */
    @Override
    public void checkGoodsSuccess(Map<String, String> map) {

        // With no error tips, the reply's "type" chooses the next step. "pick_up" opens
        // SubmitOrderActivity with buy_type "2" and saleType "6". "delivery_good" calls
        // sendDelivery. Any other value, including null, opens PurchaseShippingActivity with type
        // 0. Each of these uses the reply's relation_order_id.
        String error_tips = map.get("error_tips");
        String jump_type = map.get("jump_type");

        // Any non-empty error_tips shows a dialog and skips the steps below. jump_type "1" labels
        // the confirm button "去采购" and opens the purchase screen. "2" labels it "让上级代发" and shows
        // the up-reserve dialog. Anything else labels it "确定" and only closes the dialog. The
        // numeric argument is 0 for "1" or "2" and 1 otherwise.
        if (!TextUtils.isEmpty(error_tips)) {
            // 有错误提示，弹窗提示
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), "温馨提示", error_tips, null, "取消",
                    "1".equals(jump_type) ? "去采购" : ("2".equals(jump_type) ? "让上级代发" : "确定"),
                    ("1".equals(jump_type) || "2".equals(jump_type)) ? 0 : 1, "#FF6809");
            dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm() {
                    if ("1".equals(jump_type)) {
                        //跳转采购
                        ARouter.getInstance().build("/aftersale/NewPurchaseProductActivity").navigation();
                    } else if ("2".equals(jump_type)) {
                        //显示上级代发
                        showUpReserveDialog();
                    }
                    dialog.dismiss();

                }
            });
            dialog.show();

        } else if ("pick_up".equals(map.get("type"))) {
            //如果没有错误提示，则跳转采购或确定订单页面，
            //提货
            ARouter.getInstance().build("/order/SubmitOrderActivity")
                    .withString("buy_type", "2")
                    .withString("saleType", "6")
                    .withString("relation_order_id", map.get("relation_order_id"))
                    .navigation();

        } else if ("delivery_good".equals(map.get("type"))) {
            //给下级仓库发货
            mPresenter.sendDelivery(map.get("relation_order_id"));
        } else {
            //加入采购发货
            ARouter.getInstance().build("/purchase/PurchaseShippingActivity")
                    .withString("order_id", map.get("relation_order_id"))
                    .withInt("type", 0)
                    .navigation();

        }
    }

    /**
     * 向上采购确认弹窗
     */
    private void showUpReserveDialog() {
        // Confirming asks the presenter to reserve upward for the cached order's id; cancelling
        // only closes the dialog.
        ConfirmDialog dialogUpReserve = new ConfirmDialog(mContext, "点击确定后，该订单将会自动向上采购", "取消", "确认", "#FF6809");
        dialogUpReserve.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                dialogUpReserve.dismiss();

            }

            @Override
            public void confirm() {
                mPresenter.upReserve(orderDetailData.getId());
                dialogUpReserve.dismiss();

            }
        });
        dialogUpReserve.show();
    }

    /**
     * 拨货Bean
     *
     * @param orderSendDeliveryBean
     */
    @Override
    public void sendDeliverySuccess(OrderSendDeliveryBean orderSendDeliveryBean) {
        // The success toast shows even when the bean is null; only a non-null bean updates the
        // buttons.
        ToastUtil.showToast("拨货成功");
        if (orderSendDeliveryBean != null) {
            //刷新按钮
            OrderSendDeliveryBean.ButtonBean buttonBean = orderSendDeliveryBean.getOrder_info().getButton();
            // Copies all six button flags from the returned order info into the cached order, so
            // later redraws and clicks use the new state.
            orderDetailData.getButton().setAdd_track_btn(buttonBean.getAdd_track_btn());
            orderDetailData.getButton().setDelivery_btn(buttonBean.getDelivery_btn());
            orderDetailData.getButton().setPick_up_btn(buttonBean.getPick_up_btn());
            orderDetailData.getButton().setSend_btn(buttonBean.getSend_btn());
            orderDetailData.getButton().setUp_reserve_btn(buttonBean.getUp_reserve_btn());
            orderDetailData.getButton().setView_track_btn(buttonBean.getView_track_btn());
            // Only the bottom bar is redrawn; the rest of the page keeps the data from the last
            // full reload.
            showBottomButton();
        }
    }

    /**
     * 操作状态返回
     *
     * @param ststus
     */
    @Override
    public void operateSuccess(int ststus) {
        // Only status 0 reloads the order; any other value leaves the page as it is.
        if (ststus == 0) {
            mPresenter.getOrderDetail(order_no);
        }
    }


    /**
     * Holds one product row's views while showProducts configures that row. Each row gets its own
     * instance, which is not kept after the loop.
     */
    static class ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood; //商品图
        @BindView(R.id.tv_title)
        TextView tvTitle; //商品名
        @BindView(R.id.tv_skus)
        TextView tvSkus;   // 商品颜色，规格
        @BindView(R.id.ll_sku_container)
        LinearLayout llSkuContainer;//规格container
        @BindView(R.id.ll_price)
        PriceIntegralLayout llPrice;

        @BindView(R.id.tag_price_vip)
        TextView tagPriceVip; //vip标签
        @BindView(R.id.tv_gos_num)
        TextView tvGosNum; //商品数量
        @BindView(R.id.tv_apply_aftersale)
        TextView tvApplyAftersale; //申请售后
        @BindView(R.id.layout_price)
        View layoutPrice; //商品价钱布局
        @BindView(R.id.tv_pick_good_num)
        TextView tvPickGoodNum;//提货商品数量
        @BindView(R.id.layout_good_desc)
        View layoutGoodDesc; //商品描述布局
        @BindView(R.id.tv_good_desc)
        TextView tvGoodDesc; //商品描述描述
        @BindView(R.id.view_line)
        View viewLine; //item 分割线

        ViewHolder(View view) {
            // Binds the annotated fields from the inflated row view, so it must run before
            // showProducts touches any field.
            ButterKnife.bind(this, view);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick writes to tvCountdown, and the onFinish reload, after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
