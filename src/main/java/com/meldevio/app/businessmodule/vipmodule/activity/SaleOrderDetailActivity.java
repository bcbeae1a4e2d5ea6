/*
 * Shows one seller order fetched through the presenter and lets the seller act on it: ship it,
 * view its logistics, copy contact details, choose self or company delivery, or pay a freight fee
 * first. requireInitUIAndData asks the presenter for the detail, and succ hands it to setOrder,
 * which fills the views and caches id, status, shipmentNum, freightPrice, paymentNotice and
 * payList for later clicks. Company delivery with a positive freight price goes ConfirmDialog,
 * then PaymentDialog, then createDealerFreight. createSucceed then starts an Alipay payment on a
 * worker thread, whose result returns through mHandler, or sends a WeChat PayReq. The presenter's
 * succeed and error callbacks reload the detail and post an Order event on EventBus, while
 * orderPushsucc closes the screen instead.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.pay.PayParam;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.bean.PaymentsBean;
import com.meldevio.app.businessmodule.vipmodule.bean.Products;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;
import com.meldevio.app.businessmodule.vipmodule.dialog.PaymentDialog;
import com.meldevio.app.businessmodule.vipmodule.persenter.SellerDetailContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.SellerDetailPresenter;
import com.meldevio.app.modules.aftersale.LogistInfoActivity;
import com.meldevio.app.modules.aftersale.LogisticsSplitActivity;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.CircleImage;
import com.meldevio.app.widget.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaleOrderDetailActivity extends FCBusinessActivity<SellerDetailPresenter> implements SellerDetailContract.View {

    @BindView(R.id.head_iv)
    CircleImage headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.agent_tv)
    TextView agentTv;
    @BindView(R.id.shifu)
    TextView shifu;
    @BindView(R.id.b_tv)
    TextView bTv;
    @BindView(R.id.n_tv)
    TextView nTv;
    @BindView(R.id.beizhu_tv)
    TextView beizhuTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.container_content)
    LinearLayout containerContent;
    @BindView(R.id.sfk_tv)
    TextView sfkTv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.yfh_tv)
    TextView yfhTv;
    @BindView(R.id.root_view)
    NestedScrollView rootView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    @BindView(R.id.btn_tv)
    TextView btnTv;
    @BindView(R.id.container_summary)
    LinearLayout containerSummary;
    @BindView(R.id.container_product)
    LinearLayout containerProduct;
    @BindView(R.id.daoztv)
    TextView daoztv;
    @BindView(R.id.tuik_tv)
    TextView tuikTv;
    @BindView(R.id.tkje_view)
    FrameLayout tkjeView;
    @BindView(R.id.srdz_view)
    FrameLayout srdzView;
    @BindView(R.id.error_iv)
    ImageView errorIv;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.btn_ship_by_yourself)
    TextView btnShipByYourself;
    @BindView(R.id.btn_company_delivery)
    TextView btnCompanyDelivery;
    @BindView(R.id.btn_transfer_company_delivery)
    TextView btnTransferCompanyDelivery;
    @BindView(R.id.btn_fill_in_logistics)
    TextView btnFillInLogistics;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.xjyj_view)
    FrameLayout xjyjView;
    @BindView(R.id.yongjin_tv)
    TextView yongjinTv;
    @BindView(R.id.address_view)
    RelativeLayout addressView;
    /**
     * Server-side order id taken from the detail response. It is separate from order_no, which is
     * only used to fetch the detail. Push, shipping-method, freight and logistics calls all send
     * this value, so they need a loaded detail first.
     */
    private String id;
    /**
     * Starts from the "status" extra (default 1), and setOrder overwrites it from the response
     * before setBtn reads it.
     */
    private int status;
    /**
     * Number of shipments. A value above 1 makes the logistics button open the split-shipment list
     * instead of a single tracking screen.
     */
    private int shipmentNum;
    private String order_no;
    /**
     * Passed with every detail request. Nothing in this class changes it from 1.
     */
    private int scene = 1;
    /**
     * When the caller passes "income", the whole bottom button bar is hidden for the life of the
     * screen.
     */
    private String type;
    /**
     * Freight the dealer must pay before company delivery. Any value above 0 routes
     * onCompanyDelivery through the payment dialogs.
     */
    private double freightPrice;
    /**
     * Text shown in the ConfirmDialog before the payment method dialog opens.
     */
    private String paymentNotice;
    /**
     * Kept as a field so the Alipay result handler can dismiss the dialog after the worker thread
     * returns.
     */
    private PaymentDialog paymentMethodDialog;
    private IWXAPI iwxapi;
    /**
     * "1" selects Alipay and "2" selects WeChat. It is set just before createOrder, and
     * createSucceed reads it to pick the SDK, so it must not change while a freight order is in
     * flight.
     */
    private String paymentId;
    /**
     * Payment methods from the last loaded detail, handed to PaymentDialog.
     */
    private List<PaymentsBean> payList;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Buyer mobile from the last detail. Tapping agent_tv copies it.
     */
    private String mobile;

    /**
     * Created with the activity on the main thread, so handleMessage runs there. That lets the
     * Alipay worker thread's result update dialogs and toasts safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The worker thread puts payV2's result map into msg.obj, which is why this
                    // cast holds.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The dialog is dismissed on both outcomes, so a failed or cancelled
                        // payment has to be restarted from the company delivery button.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                         Toast.makeText(mContext, mContext.getString(R.string.pay_succeed), Toast.LENGTH_SHORT).show();
                        // A successful freight payment goes straight on to request company
                        // delivery.
                        payOrderSuccess();
                    } else {
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // Any other result status, including a cancel, posts code 110 after 100
                        // ms. That case shows the failure toast.
                        mHandler.sendEmptyMessageDelayed(110, 100);
                    }
                    break;
                }
                case 110: {
                    Toast.makeText(mContext, mContext.getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.order_detail));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Created without an app id. createSucceed registers the id that arrives in the payment
        // parameters.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        status = getIntent().getIntExtra("status", 1);
        order_no = getIntent().getStringExtra("order_no");
        type = getIntent().getStringExtra("type");
        // The response arrives in succ, or error on failure. Until then id and the other cached
        // fields are unset.
        mPresenter.sellerOrderDetail(order_no, scene);
        Utils.setDin(amountTv, this);
        Utils.setDin(sfkTv, this);
        Utils.setDin(tuikTv, this);
        Utils.setDin(daoztv, this);
        Utils.setDin(yongjinTv, this);
        // Hiding the parent bar keeps its buttons invisible even when setBtn later marks them
        // VISIBLE.
        if (!TextUtils.isEmpty(type)&&type.equals("income")){
            buttonRl.setVisibility(View.GONE);
        }

        //长按复制收货信息
        addressView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies "name phone   address" only when both lines have text. Returning true
                // consumes the long press so no click follows.
                if (!TextUtils.isEmpty(nickTv.getText().toString()) && !TextUtils.isEmpty(addressTv.getText().toString())) {
                    String value = nickTv.getText().toString() + "   " + addressTv.getText().toString();
                    CommonUtil.copy(SaleOrderDetailActivity.this, value);

                }
                return true;
            }
        });

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_detail;
    }

    @OnClick({R.id.empty_view, R.id.btn_tv, R.id.btn_transfer_company_delivery, R.id.btn_ship_by_yourself, R.id.btn_company_delivery, R.id.agent_tv, R.id.btn_fill_in_logistics})
    public void onViewClicked(View view) {
        // For btn_tv, the action is chosen by matching the label that setBtn wrote against the
        // same string resources. Renaming a label in one place without the other makes the tap do
        // nothing. For example, status 1 with replenish_btn 1 shows replenish_now, and a tap opens
        // the replenish dialog.
        switch (view.getId()) {
            case R.id.btn_tv:
                String btn = btnTv.getText().toString();
                if (getString(R.string.ship_immediately).equals(btn)) {//代发货
                    // The order is pushed by id. On success orderPushsucc closes this screen.
                    mPresenter.sellerOrderPush(id);
                } else if (getString(R.string.check_logistics).equals(btn)) {//查看物流
                    startLogisActivity();
                } else if (getString(R.string.replenish_now).equals(btn)) {//前往补货
                 showCommonDialog(getString(R.string.go_to_sunflower_app),getString(R.string.determine),getString(R.string.cancel));
                }
                break;
            case R.id.empty_view:
                // Retry tap: both views are hidden while the detail reloads, and setOrder makes
                // rootView visible again.
                rootView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mPresenter.sellerOrderDetail(order_no, scene);
                break;
            case R.id.btn_ship_by_yourself:
                new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.ship_by_yourself_tip))
                        .setOnConfirmClickListener(mContext.getString(R.string.confirm), new CommonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Self shipping sends method "1" after confirmation. The
                                // presenter's succeed callback then reloads the detail so the
                                // buttons change.
                                mPresenter.sellerOrderShippingMethod(id, "1");
                            }
                        }).setOnCancelClickListener(mContext.getString(R.string.cancel), null).createDialog().show();
                break;

            case R.id.btn_transfer_company_delivery:
            // Both company-delivery buttons share one flow.
            case R.id.btn_company_delivery:
                onCompanyDelivery();
                break;
            case R.id.btn_fill_in_logistics:
                Intent intent = new Intent(mContext, AddLogisticsActivity.class);
                intent.putExtra("order_id", id);
                mContext.startActivity(intent);
                break;
            // The agent line shows the buyer's level and mobile, and tapping it copies only the
            // mobile.
            case R.id.agent_tv:
                if (!TextUtils.isEmpty(mobile)) {
                    CommonUtil.copy(this, mobile);
                }
                break;

        }
    }


    /**
     * Two-step confirmation. For freightPrice 12.5 the seller confirms, sees paymentNotice, then
     * PaymentDialog opens with "12.5". For freightPrice 0 the confirm sends shipping method "2" at
     * once.
     */
    private void onCompanyDelivery() {
        new CommonDialog.Builder(this).setTitle(getString(R.string.company_delivery_tip))
                .setOnConfirmClickListener(getString(R.string.confirm), new CommonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        if (freightPrice > 0) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, paymentNotice, BaseApplication.context.getString(R.string.cancel), BaseApplication.context.getString(R.string.determine));
                            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                @Override
                                public void cancel() {
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void confirm() {
                                    confirmDialog.dismiss();
                                    // String.valueOf on a double always keeps a decimal part, so
                                    // 10 reaches the dialog as "10.0".
                                    setPayDialog(payList, String.valueOf(freightPrice));
                                }
                            });
                            confirmDialog.show();
                        } else {
                            mPresenter.sellerOrderShippingMethod(id, "2");
                        }

                    }
                }).setOnCancelClickListener(getString(R.string.cancel), null).createDialog().show();
    }

    /**
     * Builds the method picker each time it is called and stores it in paymentMethodDialog.
     * paymentId is set only when the matching app is found on the device, so if the check fails no
     * order is created and paymentId is left unchanged.
     */
    private void setPayDialog(List<PaymentsBean> payList, String freightPrice) {
        paymentMethodDialog = new PaymentDialog(mContext, payList, freightPrice);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String realPrice) {
                if (iwxapi.isWXAppInstalled()) {
                    paymentId = "2";
                    createOrder();
                } else {
                    ToastUtil.showToast("检测到当前设备没有安装微信");
                }

            }

            @Override
            public void zfbPrePay(String realPrice) {
                // Asks the package manager whether any activity handles the alipays scheme.
                Uri uri = Uri.parse("alipays://platformapi/startApp"); //检查是否安装支付宝
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                    paymentId = "1";
                    createOrder();
                } else {
                    ToastUtil.showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    /**
     * Creates the freight order for the current id with the chosen paymentId. The response comes
     * back in createSucceed.
     */
    private void createOrder() {
        mPresenter.createDealerFreight(true, id, paymentId);
    }

    @Override
    public void succ(SellerOrderDetail sellerOrderDetail) {
        // A null detail is ignored, and the screen keeps whatever it showed before.
        if (null != sellerOrderDetail) {
            setOrder(sellerOrderDetail);
        }
    }

    @Override
    public void error(String msg) {
        // The message is ignored. The detail is reloaded and an Order event is posted so other
        // EventBus subscribers can refresh.
        mPresenter.sellerOrderDetail(order_no, scene);
        EventBus.getDefault().post(new Order());
    }

    @Override
    public void orderPushsucc(String msg) {
        // After the order is pushed, the toast shows the server message, the screen closes, and
        // listeners get an Order event.
        ToastUtil.showToast(msg);
        finish();
        EventBus.getDefault().post(new Order());
    }

    @Override
    public void succeed(CommonBaseResponse commonBaseResponse) {
        // Shows the server message, then reloads so setBtn reflects the new order state.
        ToastUtil.showToast(commonBaseResponse.getMsg());
        mPresenter.sellerOrderDetail(order_no, scene);
        EventBus.getDefault().post(new Order());
    }

    @Override
    public void createSucceed(CreateOrderData data) {
        // When the server reports the freight as already paid, no SDK is opened and the flow goes
        // straight to company delivery.
        if (data.isPay_status()) {
            payOrderSuccess();
        } else {
            PayParam payParam = data.getPay_param();
            if ("1".equals(paymentId)) {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its
                // result map is posted to mHandler as SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SaleOrderDetailActivity.this);
                        Map<String, String> result = alipay.payV2(payParam.getRequest_url(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中发起支付宝支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if ("2".equals(paymentId)) {
                // The app id from the payment parameters is registered, copied into the static
                // Config.APP_ID, and set on the request along with the other signed fields.
                iwxapi.registerApp(payParam.getApp_id());
                PayReq payReq = new PayReq();
                Config.APP_ID = payParam.getApp_id();
                payReq.appId = payParam.getApp_id();
                payReq.nonceStr = payParam.getNonce_str();
                payReq.packageValue = payParam.getWx_package();
                payReq.partnerId = payParam.getPartner_id();
                payReq.prepayId = payParam.getPrepay_id();
                payReq.timeStamp = payParam.getTimestamp();
                payReq.sign = payParam.getSign();
                payReq.signType = payParam.getSign_type();
                // This class does not wait for the WeChat result, and payOrderSuccess is not
                // called on this path.
                iwxapi.sendReq(payReq);
            }
        }
    }

    private void payOrderSuccess() {
        // After payment, shipping method "2" is requested, the same call the zero-freight branch
        // makes.
        mPresenter.sellerOrderShippingMethod(id, "2");
    }

    private void setOrder(SellerOrderDetail sellerOrderDetail) {
        emptyView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        // Cached fields are assigned before setBtn because setBtn decides by status.
        status = sellerOrderDetail.getStatus();
        shipmentNum = sellerOrderDetail.getShipment_num();
        freightPrice = sellerOrderDetail.getDealer_freight_price();
        paymentNotice = sellerOrderDetail.getPayment_notice();
        payList = sellerOrderDetail.getPayments();
        id = sellerOrderDetail.getId();
        setBtn(sellerOrderDetail.getButton());
        SellerOrderDetail.AddressBean address = sellerOrderDetail.getAddress();
        // Purchase orders show the address bean's title and subtitle with a stock icon. Other
        // orders show the receiver's name and phone, separated by an ideographic space, above the
        // address.
        if (sellerOrderDetail.isIs_purchase_order()) {
            nickTv.setText(address.getTitle());
            addressTv.setText(address.getSub_title());
            addressIv.setImageResource(R.mipmap.icon_stock);
        } else {
            String receiver_name = address.getReceiver_name();
            String receiver_phone = address.getReceiver_phone();
            String receiver_address = address.getReceiver_address();
            nickTv.setText(receiver_name + "　" + receiver_phone);
            addressTv.setText(receiver_address);
            addressIv.setImageResource(R.drawable.icon_adress);
        }
        SellerOrderDetail.BuyerInfoBean buyer_info = sellerOrderDetail.getBuyer_info();
        String show_headimgurl = buyer_info.getShow_headimgurl();
        // The avatar is loaded only when a URL is present. Otherwise the view keeps whatever image
        // it already had.
        if (null != show_headimgurl) {
            GlideUtil.displayImage(this, show_headimgurl, headIv, R.mipmap.user_head_default_icon);
        }
        nameTv.setText(buyer_info.getShow_name());

        int level = buyer_info.getLevel();
        mobile = buyer_info.getMobile();
        // The level text is wrapped in a dark font tag and the mobile follows it, so Html.fromHtml
        // gives the level its own color.
        String value = "<font color=\"#333333\">" + CommonUtil.getLevetText(level) + "</font>　" + mobile;
        agentTv.setText(Html.fromHtml(value));

        // Each container is cleared before it is refilled, so a reload after an action does not
        // duplicate rows.
        containerProduct.removeAllViews();
        for (Products product : sellerOrderDetail.getProducts()) {
            View view = addProductItem(product);
            containerProduct.addView(view);
        }


        String order_remark = sellerOrderDetail.getOrder_remark();
        if (!TextUtils.isEmpty(order_remark)) {
            beizhuTv.setText(order_remark);
            // Shows the remark length over a limit of 70. For example, a 12-character remark shows
            // "12/70".
            String orderValue = order_remark.length() + "/70";
            nTv.setText(orderValue);
        }

        List<SellerOrderDetail.SummaryInfoBean> summary_info = sellerOrderDetail.getSummary_info();
        containerSummary.removeAllViews();
        if (null != summary_info) {
            for (SellerOrderDetail.SummaryInfoBean item : summary_info) {
                View view = addSummaryItem(item);
                if (null != view) containerSummary.addView(view);
            }
        }

        numTv.setText(getString(R.string.total_product_num, sellerOrderDetail.getProduct_num()));
        amountTv.setText(getString(R.string.text_dollar_sign, sellerOrderDetail.getSubTotal()));
        // The total and the actually-paid field both show getSubTotal.
        sfkTv.setText(getString(R.string.text_dollar_sign, sellerOrderDetail.getSubTotal()));

        List<SellerOrderDetail.ContentArrBean> content_arr = sellerOrderDetail.getContent_arr();
        containerContent.removeAllViews();
        if (null != content_arr) {
            for (SellerOrderDetail.ContentArrBean item : content_arr) {
                View view = addContentItem(item);
                containerContent.addView(view);
            }
        }

        String refund_amount = sellerOrderDetail.getRefund_amount();
        // The refund row shows for any value except the exact string "0". The income row also
        // skips "0.00", and the commission row shows for any non-empty string. setOrder never
        // hides these rows again, so once shown they stay visible across reloads.
        if (!"0".equals(refund_amount)) {
            tkjeView.setVisibility(View.VISIBLE);
            tuikTv.setText(getString(R.string.text_dollar_sign, refund_amount));
        }

        String income = sellerOrderDetail.getIncome();
        if (!"0".equals(income) && !"0.00".equals(income)) {
            srdzView.setVisibility(View.VISIBLE);
            daoztv.setText(getString(R.string.text_dollar_sign, income));

        }

        String commission = sellerOrderDetail.getCommission();
        if (!TextUtils.isEmpty(commission)) {
            xjyjView.setVisibility(View.VISIBLE);
            yongjinTv.setText(getString(R.string.text_dollar_sign, commission));
        }

        // The pending-delivery icon and the actually-paid label are the defaults. The status
        // checks below replace them for status 0, 3, 8 and 9.
        statusIv.setImageResource(R.drawable.icon_order_dfh);
        SellerOrderDetail.TipBean tip = sellerOrderDetail.getTip();
        statusTv.setText(tip.getLabel());
        explainTv.setText(tip.getText());
        shifu.setText(getString(R.string.actually_paid_colon));
        if (status == 0) {//未付款
            shifu.setText(getString(R.string.amount));
            statusIv.setImageResource(R.drawable.icon_order_unpay);
        } else if (status == 3) {//交易关闭
            // The red color is set for status 3 and not reset here for other statuses.
            statusTv.setTextColor(getResources().getColor(R.color.color_F1444D));
            statusIv.setImageResource(R.drawable.icon_order_close);

        } else if (status == 8) {
            statusIv.setImageResource(R.drawable.icon_complete);

        } else if (status == 9) {
            statusIv.setImageResource(R.drawable.icon_complete);
        }

    }

    /**
     * Each flag acts only on 1 or 0, and any other value leaves that view as it was.
     */
    private void setBtn(SellerOrderDetail.ButtonBean button) {
        int replenish_btn = button.getReplenish_btn();
        int delivery_btn = button.getDelivery_btn();
        int view_track_btn = button.getView_track_btn();

        if (status == 1) {//待发货
            // In status 1, replenish_btn 1 wins over delivery_btn, so btnTv then never offers
            // immediate shipping.
            if (replenish_btn == 1) {
                btnTv.setVisibility(View.VISIBLE);
                btnTv.setText(getString(R.string.replenish_now));
            } else {
                if (delivery_btn == 1) {//1显示，0不显示
                    btnTv.setVisibility(View.VISIBLE);
                    btnTv.setText(getString(R.string.ship_immediately));
                } else if (delivery_btn == 0) {
                    btnTv.setVisibility(View.GONE);
                }
            }

            if (button.getShow_delivery_tip() == 1) {
                yfhTv.setVisibility(View.VISIBLE);
            } else {
                yfhTv.setVisibility(View.GONE);
            }
            if (button.getShip_byself_btn() == 1) {
                btnShipByYourself.setVisibility(View.VISIBLE);
            } else if (button.getShip_byself_btn() == 0) {
                btnShipByYourself.setVisibility(View.GONE);
            }
            if (button.getShip_bycompany_btn() == 1) {
                btnCompanyDelivery.setVisibility(View.VISIBLE);
            } else if (button.getShip_bycompany_btn() == 0) {
                btnCompanyDelivery.setVisibility(View.GONE);
            }
            if (button.getShip_change_bycompany_btn() == 1) {
                btnTransferCompanyDelivery.setVisibility(View.VISIBLE);
            } else if (button.getShip_change_bycompany_btn() == 0) {
                btnTransferCompanyDelivery.setVisibility(View.GONE);
            }
            if (button.getAdd_express_btn() == 1) {
                btnFillInLogistics.setVisibility(View.VISIBLE);
            } else if (button.getAdd_express_btn() == 0) {
                btnFillInLogistics.setVisibility(View.GONE);
            }

        } else {
            // In other states btnTv is shown only for view_track_btn 1 and hidden for 0. The
            // shipping buttons and tip are hidden.
            if (view_track_btn == 1) {
                btnTv.setVisibility(View.VISIBLE);
                btnTv.setText(getString(R.string.check_logistics));
            } else if (view_track_btn == 0) {
                btnTv.setVisibility(View.GONE);
            }
            yfhTv.setVisibility(View.GONE);
            btnShipByYourself.setVisibility(View.GONE);
            btnCompanyDelivery.setVisibility(View.GONE);
            btnTransferCompanyDelivery.setVisibility(View.GONE);
            btnFillInLogistics.setVisibility(View.GONE);
        }


    }

    /**
     * Inflates one product row without a parent. Its price and quantity get the same setDin
     * treatment as the totals.
     */
    private View addProductItem(Products product) {
        View view = LayoutInflater.from(this).inflate(R.layout.detail_product_item, null);
        ImageView productIv = (ImageView) view.findViewById(R.id.product_iv);
        String image = product.getImage();
        if (null != image) {
            GlideUtil.displayImage(this, image, productIv, R.drawable.product_default);
        }
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText(product.getName());
        TextView price = (TextView) view.findViewById(R.id.price_tv);
        price.setText(getString(R.string.text_dollar_sign, product.getPrice()));
        TextView numTv = (TextView) view.findViewById(R.id.num_tv);
        numTv.setText(getString(R.string.total_order_num, product.getBuy_qty()));
        Utils.setDin(price, this);
        Utils.setDin(numTv, this);
        TextView specificationstv = (TextView) view.findViewById(R.id.specifications_tv);
        specificationstv.setText(product.getAttribute_desc());
        String refund_qty = product.getRefund_qty();
        // The refund-count label is filled only when refund_qty is non-empty and not "0".
        if (!TextUtils.isEmpty(refund_qty)) {
            if (!"0".equals(refund_qty)) {
                TextView tkTv = (TextView) view.findViewById(R.id.tk_tv);
                tkTv.setText(getString(R.string.number_of_refunds, refund_qty));

            }
        }
        return view;
    }

    private View addSummaryItem(SellerOrderDetail.SummaryInfoBean item) {
        View view = LayoutInflater.from(this).inflate(R.layout.summary_item, null);
        TextView labelTv = (TextView) view.findViewById(R.id.label_tv);
        TextView totalTv = (TextView) view.findViewById(R.id.total_tv);
        String label = item.getLabel();
        String text = item.getText();
        // Labels shorter than four characters are padded on the left with ideographic spaces. For
        // example, a 2-character label becomes 4 characters, so short labels line up with longer
        // ones. Labels of four or more characters are left as they are.
        if (label.length() == 1) {
            label = "\u3000\u3000\u3000" + label;
        } else if (label.length() == 2) {
            label = "\u3000\u3000" + label;
        } else if (label.length() == 3) {
            label = "\u3000" + label;
        }
        labelTv.setText(label);
        // The equality test uses the padded label, while the contains test matches the discount
        // text wherever it appears. A matching row gets the burden_dollar_sign format instead of
        // text_dollar_sign.
        if (getString(R.string.member_discount).equals(label) || label.contains(getString(R.string.discount))) {
            totalTv.setText(getString(R.string.burden_dollar_sign, text));
        } else {
            totalTv.setText(getString(R.string.text_dollar_sign, text));
        }

        Utils.setDin(totalTv, this);
        return view;
    }

    private View addContentItem(SellerOrderDetail.ContentArrBean item) {
        View view = LayoutInflater.from(this).inflate(R.layout.detail_content_item, null);
        TextView labelTv = (TextView) view.findViewById(R.id.label_tv);
        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        TextView nickNameTv = (TextView) view.findViewById(R.id.nickName_tv);
        String label = item.getLabel();
        String nickName = item.getNickname();
        String text = item.getText();
        boolean copyable = item.isCopyable();
        labelTv.setText(label);
        textTv.setText(text);
        if (TextUtils.isEmpty(nickName)) {
            nickNameTv.setVisibility(View.GONE);
        } else {
            nickNameTv.setText(nickName);
        }
        // Copyable rows get a copy icon at the end of the text, and a tap anywhere on the row
        // copies the text value.
        if (copyable) {
            textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_copy, 0);
            view.setOnClickListener(v -> {
                CommonUtil.copy(SaleOrderDetailActivity.this, text);
            });
        }

        return view;
    }

    private void startLogisActivity() {

        // More than one shipment opens the split list with the order id. Otherwise the single
        // tracking screen opens with an empty track_no, biz_type "1" and showKefu false.
        if (shipmentNum > 1) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", id);
            bundle.putString("biz_type", "1");
            Intent intent = new Intent(mContext, LogisticsSplitActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", id);
            bundle.putString("track_no", "");
            bundle.putString("biz_type", "1");
            bundle.putBoolean("showKefu", false);
            Intent intent = new Intent(mContext, LogistInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The confirm button opens a URL built from a fixed scheme with this order's id appended.
     * Cancel just closes the dialog.
     */
    private void showCommonDialog(String title, String confirm, String cancel) {
        new CommonDialog.Builder(mContext).setTitle(title)
                .setOnConfirmClickListener(confirm, () ->{CommonUtil.openUrl(this,"xrkb://com.flowerbusiness.app/cart?order_id="+id);})
                .setOnCancelClickListener(cancel, null).createDialog().show();
    }

}
