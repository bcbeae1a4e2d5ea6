/*
 * Binds an order card for the awaiting-shipment stage and drives the seller's shipping actions
 * from it. onBindViewHolder copies order fields into instance fields, sets each button's
 * visibility from the order's button flags, and wires click listeners that open confirm dialogs
 * and call the presenter. Choosing company delivery with a positive freight price leads through a
 * payment dialog to createDealerFreight. The presenter answers in createSucceed, which starts an
 * Alipay or WeChat payment according to the paymentId chosen earlier. A successful Alipay result,
 * or an order already marked paid, ends in the same shipping-method call with "2" that a
 * zero-freight company delivery makes directly, and presenter outcomes arrive in succ and error.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.pay.PayParam;
import com.dralabex.common.config.Config;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.vipmodule.activity.AddLogisticsActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.bean.PaymentsBean;
import com.meldevio.app.businessmodule.vipmodule.dialog.PaymentDialog;
import com.meldevio.app.businessmodule.vipmodule.persenter.CardBtnContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.CardBtnPresenter;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 待发货
 */
public class OrderDfhCard extends FCBaseCard<CardBtnPresenter, Order> implements CardBtnContract.View {

    /**
     * Message code the Alipay worker thread uses to hand its result to mHandler; handleMessage
     * switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.orderViwe)
    OrderView orderViwe;
    @BindView(R.id.btn_tv)
    TextView btnTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.btn_ship_by_yourself)
    TextView btnShipByYourself;
    @BindView(R.id.btn_company_delivery)
    TextView btnCompanyDelivery;
    @BindView(R.id.btn_transfer_company_delivery)
    TextView btnTransferCompanyDelivery;
    @BindView(R.id.btn_fill_in_logistics)
    TextView btnFillInLogistics;

    /**
     * Set to "1" for Alipay or "2" for WeChat just before createOrder and read again in
     * createSucceed to pick the payment branch, so it must be assigned before the presenter call.
     */
    private String paymentId;
    /**
     * Copied from the most recently bound order; the listeners and payment callbacks read these
     * fields rather than the bound data, so they reflect whichever order this card last showed.
     */
    private String id;
    private Order.ButtonBean buttonBean;
    /**
     * A value above zero sends company delivery through the notice and payment dialogs; zero or
     * less requests company delivery without payment.
     */
    private double freightPrice;
    private String paymentNotice;
    /**
     * Kept so the Alipay result handler can dismiss it if it is still showing.
     */
    private PaymentDialog paymentMethodDialog;
    /**
     * Recreated on every bind with no app id; createSucceed registers the app id from the server
     * response before sending a WeChat request.
     */
    private IWXAPI iwxapi;

    public OrderDfhCard(View itemView, Context mContext) {
        super(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(Order data, int position) {
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        orderViwe.setOrder(data);
        id = data.getOrder().getId();
        buttonBean = data.getButton();
        freightPrice = data.getOrder().getDealer_freight_price();
        paymentNotice = data.getOrder().getPayment_notice();
        // Read into locals so the btnTv click lambda captures the flags of this bind.
        int replenish_btn = buttonBean.getReplenish_btn();
        int delivery_btn = buttonBean.getDelivery_btn();
        // The tip is applied first, and the replenish/delivery block below can override desTv: tip
        // 1 with both flags 0 ends with desTv hidden.
        if (buttonBean.getShow_delivery_tip() == 1) {
            btnTv.setVisibility(View.GONE);
            desTv.setVisibility(View.VISIBLE);
            desTv.setText("已确认发货，等待公司发货");
        } else {
            desTv.setVisibility(View.GONE);
        }

        // Replenish takes precedence: with replenish_btn 1 and delivery_btn 1 the button shows the
        // replenish label and its click runs doReplenishBtn.
        if (replenish_btn == 0 && delivery_btn == 0) {
            btnTv.setVisibility(View.GONE);
            desTv.setVisibility(View.GONE);
        } else if (replenish_btn == 1) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText("库存不足");
            btnTv.setVisibility(View.VISIBLE);
            btnTv.setText("立即补货");
            btnTv.setTextColor(mContext.getResources().getColor(R.color.white));
            btnTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_20_212121));
        } else if (delivery_btn == 1) {
            desTv.setVisibility(View.GONE);
            btnTv.setVisibility(View.VISIBLE);
            btnTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            btnTv.setText("立即发货");
            btnTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_212121));
        }

        // Only 0 and 1 change visibility here and in the three checks below; any other flag value
        // leaves the view as a previous bind of this recycled card set it.
        if (buttonBean.getShip_byself_btn() == 1) {
            btnShipByYourself.setVisibility(View.VISIBLE);
        } else if (buttonBean.getShip_byself_btn() == 0) {
            btnShipByYourself.setVisibility(View.GONE);
        }
        if (buttonBean.getShip_bycompany_btn() == 1) {
            btnCompanyDelivery.setVisibility(View.VISIBLE);
        } else if (buttonBean.getShip_bycompany_btn() == 0) {
            btnCompanyDelivery.setVisibility(View.GONE);
        }
        if (buttonBean.getShip_change_bycompany_btn() == 1) {
            btnTransferCompanyDelivery.setVisibility(View.VISIBLE);
        } else if (buttonBean.getShip_change_bycompany_btn() == 0) {
            btnTransferCompanyDelivery.setVisibility(View.GONE);
        }
        if (buttonBean.getAdd_express_btn() == 1) {
            btnFillInLogistics.setVisibility(View.VISIBLE);
        } else if (buttonBean.getAdd_express_btn() == 0) {
            btnFillInLogistics.setVisibility(View.GONE);
        }

        // Dispatches with the same precedence as the labels above, so the click matches the text
        // shown.
        btnTv.setOnClickListener(v -> {
            if (replenish_btn == 1) {
                doReplenishBtn();
            } else if (delivery_btn == 1) {
                doDeliveryBtn(data.getOrder().getId());
            }
        });

        btnShipByYourself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before calling the presenter with "1", the self-shipping
                // method; the reply comes back through succ or error.
                new CommonDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.ship_by_yourself_tip))
                        .setOnConfirmClickListener(mContext.getString(R.string.confirm), new CommonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //自己发货
                                mPresenter.sellerOrderShippingMethod(id, "1");
                            }
                        })
                        .setOnCancelClickListener(mContext.getString(R.string.cancel), null)
                        .createDialog().show();
            }
        });

        btnCompanyDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.company_delivery_tip))
                        .setOnConfirmClickListener(mContext.getString(R.string.confirm), new CommonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //公司发货
                                if (freightPrice > 0) {
                                    // Reached only with a positive freight price: the payment
                                    // notice is shown first, and confirming it opens the payment
                                    // dialog with the price as text, e.g. 12.5 becomes "12.5".
                                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
                                            paymentNotice,
                                            BaseApplication.context.getString(R.string.cancel),
                                            BaseApplication.context.getString(R.string.determine));
                                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                        @Override
                                        public void cancel() {
                                            confirmDialog.dismiss();
                                        }

                                        @Override
                                        public void confirm() {
                                            confirmDialog.dismiss();
                                            setPayDialog(data.getPayments(), String.valueOf(data.getOrder().getDealer_freight_price()));
                                        }
                                    });
                                    confirmDialog.show();
                                } else {
                                    // Zero freight needs no payment, so company delivery is
                                    // requested at once with method "2".
                                    mPresenter.sellerOrderShippingMethod(id, "2");
                                }
                            }
                        })
                        .setOnCancelClickListener(mContext.getString(R.string.cancel), null)
                        .createDialog().show();
            }
        });

        btnTransferCompanyDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as company delivery: positive freight goes through the notice and
                // payment dialogs, otherwise method "2" is sent directly.
                new CommonDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.company_delivery_tip))
                        .setOnConfirmClickListener(mContext.getString(R.string.confirm), new CommonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //转为公司发货
                                if (freightPrice > 0) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
                                            paymentNotice,
                                            BaseApplication.context.getString(R.string.cancel),
                                            BaseApplication.context.getString(R.string.determine));
                                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                                        @Override
                                        public void cancel() {
                                            confirmDialog.dismiss();
                                        }

                                        @Override
                                        public void confirm() {
                                            confirmDialog.dismiss();
                                            setPayDialog(data.getPayments(), String.valueOf(data.getOrder().getDealer_freight_price()));
                                        }
                                    });
                                    confirmDialog.show();
                                } else {
                                    mPresenter.sellerOrderShippingMethod(id, "2");
                                }
                            }
                        })
                        .setOnCancelClickListener(mContext.getString(R.string.cancel), null)
                        .createDialog().show();
            }
        });

        btnFillInLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转 填写物流单号
                Intent intent = new Intent(mContext, AddLogisticsActivity.class);
                // The order id travels under the "order_id" extra to the logistics entry screen.
                intent.putExtra("order_id", id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds a fresh payment dialog on each call and keeps it in paymentMethodDialog. Each pay
     * callback checks that the chosen app is installed before recording paymentId and creating the
     * freight order; otherwise it only shows a toast.
     */
    private void setPayDialog(List<PaymentsBean> paymentsBeans, String freightPrice) {
        paymentMethodDialog = new PaymentDialog(mContext, paymentsBeans, freightPrice);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String payPrice) {
                //微信支付
                if (iwxapi.isWXAppInstalled()) {
                    paymentId = "2";
                    createOrder();
                } else {
                    ToastUtil.showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String payPrice) {
                //支付宝支付
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                // Resolving a view intent for the Alipay scheme serves as the installed check; a
                // null component means no app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ComponentName componentName = intent.resolveActivity(BaseApplication.context.getPackageManager());
                if (componentName != null) {
                    paymentId = "1";
                    createOrder();
                } else {
                    ToastUtil.showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    private void createOrder() {
        // Asks the presenter to create the freight payment order for this order and the chosen
        // payment method; its reply arrives in createSucceed.
        mPresenter.createDealerFreight(true, id, paymentId);
    }

    /**
     * 立即发货
     */
    private void doDeliveryBtn(String orderId) {
        // Shows a loading indicator before pushing the order; the presenter's reply comes back
        // through succ or error.
        baseShowCommitLoading("");
        mPresenter.sellerOrderPush(orderId);
    }

    /**
     * 立即补货
     */
    private void doReplenishBtn() {
        // Confirming opens the replenish link for this order through showCommonDialog.
        showCommonDialog("请前往葵花子APP补货", "确定", "取消");
    }

    @Override
    public void succ(CommonBaseResponse data) {
        ToastUtil.showToast(data.getMsg());
        // Both outcomes post a new empty Order on the EventBus after showing the message, so
        // subscribers are notified whether the call worked or failed.
        EventBus.getDefault().post(new Order());
    }

    @Override
    public void error(String msg) {
        ToastUtil.showToast(msg);
        EventBus.getDefault().post(new Order());
    }

    @Override
    public void createSucceed(CreateOrderData createOrderData) {
        // An order already marked paid skips the payment apps and goes straight to
        // payOrderSuccess.
        if (createOrderData.isPay_status()) {
            payOrderSuccess();
        } else {
            PayParam payParam = createOrderData.getPay_param();
            // Branch chosen by the paymentId recorded in setPayDialog; any other value starts no
            // payment.
            if ("1".equals(paymentId)) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // passes its result map back through mHandler. The handler's callbacks run on the
                // looper of the thread that created this card.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires mContext to be an Activity.
                        PayTask alipay = new PayTask((Activity) mContext);
                        Map<String, String> result = alipay.payV2(payParam.getRequest_url(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if ("2".equals(paymentId)) {
                // The app is registered with the id from the server response, and the same id is
                // stored in the shared Config.APP_ID for other code to read.
                iwxapi.registerApp(payParam.getApp_id());
                PayReq request = new PayReq();
                Config.APP_ID = payParam.getApp_id();
                request.appId = payParam.getApp_id();
                request.nonceStr = payParam.getNonce_str();
                request.packageValue = payParam.getWx_package();
                request.partnerId = payParam.getPartner_id();
                request.prepayId = payParam.getPrepay_id();
                request.timeStamp = payParam.getTimestamp();
                request.sign = payParam.getSign();
                request.signType = payParam.getSign_type();
                iwxapi.sendReq(request);
            }
        }
    }

    /**
     * Receives the Alipay result from the worker thread; a failed result is reported by posting a
     * second message instead of showing a toast at once.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The payment dialog is closed on both success and failure if it is still
                        // open.
                        if (null != paymentMethodDialog && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(mContext,mContext.getString(R.string.pay_succeed), Toast.LENGTH_SHORT).show();
                        // Success continues into the same company-delivery request that a
                        // zero-freight order makes.
                        payOrderSuccess();
                    } else {
                        if (null != paymentMethodDialog && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // Message 110 is handled below after a 100 ms delay and only shows the
                        // failure toast.
                        mHandler.sendEmptyMessageDelayed(110, 100);
                    }

                    break;
                }
                case 110:
                    Toast.makeText(mContext, mContext.getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests company delivery with method "2" once freight is paid or was already paid.
     */
    private void payOrderSuccess() {
        mPresenter.sellerOrderShippingMethod(id, "2");
    }

    /**
     * 跳转 葵花子App 购物车
     */
    private void showCommonDialog(String title, String sureBtnText, String cancelBtnText) {
        // Confirming opens an app link built from this card's id through CommonUtil.openUrl;
        // cancel just closes the dialog.
        new CommonDialog.Builder(mContext)
                .setTitle(title)
                .setOnConfirmClickListener(sureBtnText, () -> {
                    CommonUtil.openUrl(mContext, "xrkb://com.flowerbusiness.app/cart?order_id=" + id);
                })
                .setOnCancelClickListener(cancelBtnText, null)
                .createDialog().show();
    }
}
