/*
 * Shows a bottom-sheet dialog for a withdrawal. It opens on a page with the amount, the charge and
 * an optional description, and switches to an SMS code page once setViewCodePage is called. Every
 * button goes through onClick, which hands the mobile number, and later the entered code, to the
 * OnGetCaptchaClickListener set by the host, so that listener must be set before any click. The
 * code page resumes a 60-second resend countdown from a time stamp stored under
 * "apply_withdraw_time", enables the withdraw button only while a full code is entered, and opens
 * the keyboard after 100 ms. dismiss cancels both timers so their callbacks stop touching the
 * views.
 */
package com.meldevio.app.modules.income.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.model.WithdrawChargeBean;
import com.meldevio.app.utils.CaptchaUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ApplyWithdrawDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private final WithdrawChargeBean withdrawChargeBean;
    private OnGetCaptchaClickListener onGetCaptchaClickListener;
    private CaptchaUtil captchaUtil;
    private View viewApplyWithdrawDetails, viewCode;
    private TextView tvTitle, tvPhoneTxt, tvCodeTxt, tvWithdraw;
    private CodeEditView codeEditView;
    /**
     * Last complete code reported by codeEditView; it is sent with the mobile number when
     * tv_withdraw is clicked.
     */
    private String captcha;
    /**
     * Millisecond time stamp read from SPUtils in init; a value less than 60 000 ms old resumes
     * the resend countdown.
     */
    long verifyTime;
    SPUtils spUtils;
    /**
     * Resend countdown; it is created only when a recent time stamp exists, so it may stay null.
     */
    CountDownTimer timer;

    public ApplyWithdrawDialog(@NonNull Context context, WithdrawChargeBean withdrawChargeBean) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.withdrawChargeBean = withdrawChargeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_withdraw);
        setCanceledOnTouchOutside(true);
        viewApplyWithdrawDetails = findViewById(R.id.view_apply_withdraw_details);
        tvTitle = findViewById(R.id.tv_title);
        TextView tvAccount = findViewById(R.id.tv_account);
        TextView tvAccountCharge = findViewById(R.id.tv_account_charge);
        View viewDes = findViewById(R.id.view_des);
        TextView tvDes = findViewById(R.id.tv_des);

        viewCode = findViewById(R.id.view_code);
        tvPhoneTxt = findViewById(R.id.phone_txt);
        codeEditView = findViewById(R.id.codeEditView);
        tvCodeTxt = findViewById(R.id.get_code_txt);
        tvWithdraw = findViewById(R.id.tv_withdraw);

        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.get_code_txt).setOnClickListener(this);

        // Must follow setOnClickListener, which makes the view clickable again; the button stays
        // grey and inert until codeEditView reports a full code.
        tvWithdraw.setClickable(false);
        tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_f0f2f5);

        viewApplyWithdrawDetails.setVisibility(View.VISIBLE);
        viewCode.setVisibility(View.GONE);

        tvAccount.setText(String.format("%s元", withdrawChargeBean.withdrawAmount));
        tvAccountCharge.setText(String.format("%s元", withdrawChargeBean.withdrawChargeAmount));

        if (!TextUtils.isEmpty(withdrawChargeBean.withdrawDesc)) {
            // Turns each two-character sequence of backslash and n in the description into a real
            // line break.
            tvDes.setText(withdrawChargeBean.withdrawDesc.replace("\\n", "\n"));
            viewDes.setVisibility(View.VISIBLE);
        } else {
            viewDes.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Height is 58% of the screen, for example 1160 px on a 2000 px tall screen, and the width
        // fills the screen.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.58);
        lp.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
    }

    /**
     * Switches to the SMS code page and must run after onCreate has bound the views; each call
     * builds a new CaptchaUtil and re-reads the countdown time stamp.
     */
    public void setViewCodePage() {
        tvTitle.setText("短信验证码");
        viewApplyWithdrawDetails.setVisibility(View.GONE);
        viewCode.setVisibility(View.VISIBLE);
        init();
        initViews();
        addListener();
    }

    private void addListener() {
        // A complete code is stored and enables the withdraw button; once the code is no longer
        // complete the button is disabled again, but the stored code is kept until it is
        // overwritten.
        codeEditView.setOnCodeFinishListener(captcha -> {
            this.captcha = captcha;
            tvWithdraw.setClickable(true);
            tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_fc2a52);
        });
        codeEditView.setOnCodeUnFinishListener(() -> {
            tvWithdraw.setClickable(false);
            tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_f0f2f5);
        });
    }

    private void init() {
        // The slide captcha runs only when the config switch is on; success requests the SMS code
        // through the host listener, and failure makes the resend text clickable again so the user
        // can retry.
        captchaUtil = new CaptchaUtil(mContext, "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                onGetCaptchaClickListener.getCaptchaClickListener(withdrawChargeBean.mobile);
            }

            @Override
            public void onFailed() {
                tvCodeTxt.setClickable(true);
            }
        });

        spUtils = SPUtils.getInstance();
        verifyTime = spUtils.getLong("apply_withdraw_time");
        // For example, a stamp 20 s old gives a 40 000 ms countdown whose first tick shows about
        // 40s; a stamp of zero, or one 60 s old or more, skips the countdown.
        if (verifyTime > 0 && System.currentTimeMillis() - verifyTime < 60 * 1000) {
            tvPhoneTxt.setClickable(false);
            timer = new CountDownTimer((60 * 1000) - (System.currentTimeMillis() - verifyTime), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only the seconds part, such as "40s", gets the blue span, and the underline
                    // background is removed while the countdown runs.
                    String countDownStr = millisUntilFinished / 1000 + "s";
                    SpannableString spannableString = new SpannableString(countDownStr + "重新发送验证码");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, countDownStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCodeTxt.setText(spannableString);
                    tvCodeTxt.setBackgroundResource(0);
                }

                @Override
                public void onFinish() {
                    tvCodeTxt.setClickable(true);
                    tvCodeTxt.setBackgroundResource(R.drawable.text_underline_397be6);
                    SpannableString spannableString = new SpannableString("重新发送验证码");
                    // The span end of 7 is the length of the seven-character label, so the whole
                    // text is blue.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCodeTxt.setText(spannableString);
                }
            };
            timer.start();
        }
    }

    private void initViews() {
        // Shows the last four characters of the mobile number, so mobile must be non-null and at
        // least four characters long.
        tvPhoneTxt.setText(String.format("已向您的尾号%s的手机发送验证码", withdrawChargeBean.mobile.substring(withdrawChargeBean.mobile.length() - 4, withdrawChargeBean.mobile.length())));
        // The resend text starts inert; only the countdown's onFinish or a captcha failure makes
        // it clickable.
        tvCodeTxt.setClickable(false);

        // Cancelling an earlier timer stops repeated calls from scheduling several keyboard pops.
        if (softInputTimer != null) {
            softInputTimer.cancel();
        }
        softInputTimer = new Timer();
        softInputTimer.schedule(new TimerTask() {//过0.1秒弹出键盘
            @Override
            public void run() {
                // java.util.Timer runs its task on a background thread, so the keyboard request is
                // posted to the main looper, where views may be touched.
                new Handler(Looper.getMainLooper()).post(() -> {
                        if (codeEditView != null) {
                            codeEditView.showSoftInput(null);
                        }
                });
            }
        }, 100);
    }

    /**
     * Background timer that opens the keyboard; dismiss cancels it and clears the field.
     */
    Timer softInputTimer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm://获取验证码
                // From the details page, the code request goes straight to the host with the
                // mobile number and no slide captcha.
                onGetCaptchaClickListener.getCaptchaClickListener(withdrawChargeBean.mobile);
                break;
            case R.id.get_code_txt://获取验证码
                // Clears any partly typed code before a new one is requested.
                codeEditView.clear();
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    // With the slide captcha on, the captcha is skipped once
                    // CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3 and the request goes straight to
                    // the host; below 3 the captcha runs, and its onSuccess sends the request.
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        onGetCaptchaClickListener.getCaptchaClickListener(withdrawChargeBean.mobile);
                        return;
                    }
                    captchaUtil.start();
                } else {
                    onGetCaptchaClickListener.getCaptchaClickListener(withdrawChargeBean.mobile);
                }
                break;
            case R.id.tv_withdraw://提交提现
                // Passes the last complete code stored by the finish listener.
                onGetCaptchaClickListener.submitClickListener(withdrawChargeBean.mobile, captcha);
                break;
        }
    }

    @Override
    public void dismiss() {
        // The timers are cancelled after the window closes so that pending ticks or keyboard
        // requests no longer run against the dismissed views; clearing the fields lets a later
        // setViewCodePage create fresh ones.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (softInputTimer != null) {
            softInputTimer.cancel();
            softInputTimer = null;
        }
    }

    public void setOnGetCaptchaClickListener(OnGetCaptchaClickListener onGetCaptchaClickListener) {
        this.onGetCaptchaClickListener = onGetCaptchaClickListener;
    }

    public interface OnGetCaptchaClickListener {
        void getCaptchaClickListener(String account);

        void submitClickListener(String account, String code);
    }
}
