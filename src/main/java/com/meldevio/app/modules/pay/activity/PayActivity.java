/*
 * Cashier screen. It reads the order number, channel, redirect URL, amount in fen and user id from
 * the intent, shows the amount and asks the presenter for payment info; a failed info answer
 * toasts and closes the screen. The pay button checks that the chosen app is installed and
 * requests an Alipay or WeChat prepay. A WeChat prepay becomes a PayReq sent through IWXAPI. An
 * Alipay prepay runs PayTask.payV2 on a worker thread and posts the result to mHandler. Each
 * request shows the progress dialog, and its callback dismisses it.
 */
package com.meldevio.app.modules.pay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.pay.AliPayInfoBean;
import com.dralabex.baselibrary.bean.pay.PayParam;
import com.dralabex.baselibrary.bean.pay.PaymentInfoBean;
import com.dralabex.baselibrary.bean.pay.WechatPayInfoBean;
import com.dralabex.common.config.Config;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.pay.contract.PayContract;
import com.meldevio.app.modules.pay.contract.PayPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;
import java.util.Map;

/**
 * Cashier for an order of a third-party H5 page (route "/pay/PayActivity", opened by
 * JsApi.callPayTransferPage): the amount, Alipay or WeChat, and the pay button. After a paid
 * Alipay result the page's redirect_url opens.
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    /**
     * Marks handler messages that carry an Alipay result; handleMessage ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    TitlebarView title_view;
    CheckBox checkBox_wx;
    CheckBox checkBox_zfb;
    TextView tv_actual_price;
    View alipay_layout;
    View view_pay_line;
    View rl_wxpay;
    ImageView wechat_icon;
    TextView wechat_tag;
    TextView wechat_desc;
    ImageView ali_icon;
    TextView ali_tag;
    TextView ali_desc;

    private String payOrderNo;
    private String channel;
    private String redirectUrl;
    /**
     * Created in onCreate with a null app id. The real id is registered only when a WeChat prepay
     * answer arrives.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding comes after setContentView, because it looks views up in the inflated layout.
        ButterKnife.bind(this);
        title_view.setTitle("收银台");
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        payOrderNo = getIntent().getStringExtra("pay_order_no");
        channel = getIntent().getStringExtra("channel");
        redirectUrl = getIntent().getStringExtra("redirect_url");
        // A missing extra gives 0, shown as ¥0.00. For example, 1999 fen is divided by 100.0 and
        // formatted as ¥19.99.
        int payAmount = getIntent().getIntExtra("pay_amount", 0);
        // The amount arrives in fen.
        tv_actual_price.setText(String.format(Locale.CHINA, "¥%.2f", payAmount / 100.0));
        // Alipay is preselected, so the pay button uses Alipay until the WeChat row is tapped.
        checkBox_zfb.setChecked(true);
        show_progressDialog();
        // The amount goes to the presenter still in fen, together with the channel, the order
        // number and the user_id extra.
        mPresenter.get_payment_info(payAmount, channel, payOrderNo, getIntent().getStringExtra("user_id"));
    }

    /**
     * The two rows act as a radio pair: tapping one checks its box and clears the other.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_layout:
                checkBox_zfb.setChecked(true);
                checkBox_wx.setChecked(false);
                break;
            case R.id.rl_wxpay:
                checkBox_wx.setChecked(true);
                checkBox_zfb.setChecked(false);
                break;
            case R.id.pay_btn:
                // Alipay is used only when its box is checked; any other state takes the WeChat
                // branch.
                if (checkBox_zfb.isChecked()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
                    // resolveActivity returns null when no installed app handles the alipays
                    // scheme; then only a toast is shown and no request is sent.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        show_progressDialog();
                        mPresenter.get_alipay_prepay(channel, payOrderNo);
                    } else {
                        showToast("检测到当前设备没有安装支付宝");
                    }
                } else if (iwxapi.isWXAppInstalled()) {
                    show_progressDialog();
                    mPresenter.get_wx_prepay(channel, payOrderNo);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void get_payment_info_success(PaymentInfoBean data) {
        dismiss_progressDialog();
        // Only a non-"0" code is acted on, and it closes the screen. A "0" answer only dismisses
        // the dialog.
        if (!"0".equals(data.getCode())) {
            get_payment_info_failed(data.getMsg());
        }
    }

    @Override
    public void get_payment_info_failed(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void get_wx_prepay_success(WechatPayInfoBean data) {
        dismiss_progressDialog();
        // A non-"0" code or missing data goes to the failure callback, which shows the message.
        if (!"0".equals(data.getCode()) || data.getData() == null) {
            get_wx_prepay_failed(data.getMsg());
            return;
        }
        PayParam param = data.getData();
        // The app id from the answer is registered with IWXAPI before sendReq and also stored in
        // Config.APP_ID.
        iwxapi.registerApp(param.getApp_id());
        Config.APP_ID = param.getApp_id();
        PayReq req = new PayReq();
        req.appId = param.getApp_id();
        req.nonceStr = param.getNonce_str();
        req.packageValue = param.getWx_package();
        req.partnerId = param.getPartner_id();
        req.prepayId = param.getPrepay_id();
        req.timeStamp = param.getTimestamp();
        req.sign = param.getSign();
        iwxapi.sendReq(req);
    }

    @Override
    public void get_wx_prepay_failed(String message) {
        dismiss_progressDialog();
        showToast(message);
    }

    @Override
    public void get_alipay_prepay_uccess(AliPayInfoBean data) {
        dismiss_progressDialog();
        if (!"0".equals(data.getCode()) || data.getData() == null) {
            get_alipay_prepay_failed(data.getMsg());
            return;
        }
        // The request_url field is passed to payV2 as the order string.
        String orderInfo = data.getData().getRequest_url();
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The result map
        // comes back through mHandler so the UI work happens on the main thread.
        new Thread(() -> {
            // The second argument asks the Alipay SDK to show its own loading view.
            Map<String, String> result = new PayTask(PayActivity.this).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @Override
    public void get_alipay_prepay_failed(String message) {
        dismiss_progressDialog();
        showToast(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only result status "9000" counts as paid. Any other status, cancel included, gets a
            // toast, and the cashier stays open for another try.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                showToast("支付成功");
                // A missing or empty redirect URL just closes the cashier. Otherwise
                // BridgeActivity opens it under the "url" key before finish.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    startActivitry(BridgeActivity.class, new String[][]{{"url", redirectUrl}});
                }
                finish();
            } else {
                showToast("支付未完成");
            }
        }
    };
}
