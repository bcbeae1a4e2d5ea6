/*
 * Shows the order's trade number with two checkboxes and a pay button, and hands the chosen
 * payment id to OnPayListener; the dialog itself sends no request. choose keeps the two boxes
 * exclusive, so tapping a row checks it and unchecks the other, and onStart docks the window at
 * the bottom at full width.
 */
package com.meldevio.app.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.meldevio.app.R;

/**
 * Bottom dialog that pays an unpaid order: Alipay (payment id "1") or WeChat (payment id "2").
 * The caller requests the prepay data for the chosen id and dismisses the dialog.
 */
public class PaymentMethodDialog extends Dialog {

    public interface OnPayListener {
        void wxPrePay(String paymentId);

        void zfbPrePay(String paymentId);
    }

    /**
     * May be null, in which case the trade-number line is left empty.
     */
    private final PaymentBean.DataBean paymentBean;
    private OnPayListener onPayListener;
    /**
     * Looked up in onCreate and read by the pay click, so they are valid only once the dialog has
     * been created.
     */
    private CheckBox checkBoxZfb;
    private CheckBox checkBoxWx;

    public PaymentMethodDialog(Context context, PaymentBean.DataBean paymentBean) {
        this(context, paymentBean, "user");
    }

    /**
     * @param fromType the order list the dialog pays from (user, purchase, sale)
     */
    public PaymentMethodDialog(Context context, PaymentBean.DataBean paymentBean, String fromType) {
        super(context, R.style.MyDialog);
        this.paymentBean = paymentBean;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_method);
        checkBoxZfb = findViewById(R.id.checkBox_zfb);
        checkBoxWx = findViewById(R.id.checkBox_wx);
        ((TextView) findViewById(R.id.tv_trade_no)).setText(paymentBean == null ? "" : "订单号：" + paymentBean.getSh_trade_no());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.rl_alipay).setOnClickListener(v -> choose(true));
        findViewById(R.id.rl_wxpay).setOnClickListener(v -> choose(false));
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // Without a listener, tapping pay does nothing, not even the toast.
            if (onPayListener == null) {
                return;
            }
            // Neither box checked means no row was tapped yet, which falls through to the toast.
            if (checkBoxZfb.isChecked()) {
                onPayListener.zfbPrePay("1");
            } else if (checkBoxWx.isChecked()) {
                onPayListener.wxPrePay("2");
            } else {
                ToastUtil.showToast("请选择支付方式");
            }
        });
    }

    /**
     * The Alipay row passes true, the WeChat row false; once one is checked there is no way back
     * to neither.
     */
    private void choose(boolean alipay) {
        checkBoxZfb.setChecked(alipay);
        checkBoxWx.setChecked(!alipay);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
