/*
 * Bottom sheet for entering the SMS code that confirms a withdrawal. The host creates it, sets a
 * WithdrawCodeDialogClickListener, shows it, then calls setViewCodePage to reveal the code area,
 * start the 60-second resend countdown and open the keyboard. A code request goes either straight
 * to the listener or first through CaptchaUtil's check, depending on the system config and the
 * shared failure counter. The host then calls hiddenLoading or reStart. Submit is enabled only
 * while CodeEditView reports a finished code, and dismiss stops both timers.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw.widget;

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
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.R;
import com.meldevio.app.utils.CaptchaUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提现弹窗
 */
public class WithdrawCodeDialog extends Dialog implements View.OnClickListener {
    public WithdrawCodeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    private TextView tvTitle, tvPhoneTxt, tvCodeTxt, tvWithdraw;
    private CodeEditView codeEditView;
    private View viewCode;
    /**
     * Countdown time left, in ms. reStart treats 60000 as "no countdown running", so onTick lowers
     * it by 1000 per tick and onFinish resets it.
     */
    long verifyTime = 60 * 1000;
    CountDownTimer timer;
    private final long codeTime = 60 * 1000;
    /**
     * One-shot timer that opens the soft keyboard after 100 ms; cancelSoftInputTimer runs before
     * each new schedule, so at most one task is pending.
     */
    private Timer softInputTimer;

    private LinearLayout wcLoading;

    private CaptchaUtil captchaUtil;

    private String captcha;

    private WithdrawCodeDialogClickListener onGetCaptchaClickListener;

    private final Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_code);
        this.setCanceledOnTouchOutside(true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewCode = findViewById(R.id.view_code);
        tvPhoneTxt = (TextView) findViewById(R.id.phone_txt);
        codeEditView = (CodeEditView) findViewById(R.id.codeEditView);
        tvCodeTxt = (TextView) findViewById(R.id.get_code_txt);
        tvWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        wcLoading = (LinearLayout) findViewById(R.id.wc_loading);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.get_code_txt).setOnClickListener(this);

        // Must come after setOnClickListener above, which makes the view clickable again. Submit
        // stays disabled with the grey background until a finished code is entered.
        tvWithdraw.setClickable(false);
        tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_f0f2f5);

        // The code area stays hidden until setViewCodePage, so at first the dialog shows only the
        // title and buttons.
        viewCode.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The height is 58% of the screen height, truncated to int: a 2000 px screen gives 1160
        // px, and the width fills the screen.
        attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.58);
        attributes.width = ScreenUtils.getScreenWidth();
        //设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);

    }

    /**
     * Must be called after show, because the views it uses are assigned in onCreate. init creates
     * CaptchaUtil and starts the countdown, then initViews fills the phone hint and opens the
     * keyboard.
     */
    public void setViewCodePage() {
        tvTitle.setText("短信验证码");
        viewCode.setVisibility(View.VISIBLE);
        init();
        initViews();
        addListener();
    }

    private void addListener() {
        // When CodeEditView reports a finished code, the code is stored for submit and the button
        // turns to the red enabled background; the unfinish callback reverses this.
        codeEditView.setOnCodeFinishListener((text) -> {
            captcha = text;
            tvWithdraw.setClickable(true);
            tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_fc2a52);
        });
        codeEditView.setOnCodeUnFinishListener(() -> {
            tvWithdraw.setClickable(false);
            tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_f0f2f5);
        });
    }

    /**
     * Hides the loading row, then starts a 60-second countdown with 1-second ticks only if none is
     * running; during a countdown it only hides the loading row. At 42000 ms left, the label shows
     * "42s" followed by the resend text.
     */
    public void reStart() {
        wcLoading.setVisibility(View.INVISIBLE);
        if (verifyTime == 60 * 1000) {
            tvCodeTxt.setClickable(false);
            tvPhoneTxt.setClickable(false);
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    verifyTime -= 1000;
                    String codeSecond = millisUntilFinished / 1000 + "s";
                    String tips = codeSecond + "重新发送验证码";
                    SpannableString spantips = new SpannableString(tips);
                    // Colors only the seconds prefix, from 0 to codeSecond.length(): 3 characters
                    // for "42s".
                    spantips.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, codeSecond.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCodeTxt.setText(spantips);
                    tvCodeTxt.setBackgroundResource(0);
                }

                @Override
                public void onFinish() {
                    // Resets the marker so the next reStart can start a new countdown, and
                    // re-enables the resend link.
                    verifyTime = 60 * 1000;
                    tvCodeTxt.setClickable(true);
                    tvCodeTxt.setBackgroundResource(R.drawable.text_underline_397be6);
                    String tips = "重新发送验证码";
                    SpannableString spantips = new SpannableString(tips);
                    spantips.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCodeTxt.setText(spantips);
                    timer.cancel();
                    timer = null;
                }
            };
            timer.start();
        }
    }

    private void init() {
        captchaUtil = new CaptchaUtil(mContext, "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // After the check passes, the listener gets the validate token 100 ms later, the
                // loading row is shown and the keyboard reopened.
                cancelSoftInputTimer();
                softInputTimer = new Timer();
                softInputTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread, so the listener and view
                        // calls are posted to the main looper.
                        Handler uiHandler = new Handler(Looper.getMainLooper());
                        uiHandler.post(() -> {
                            onGetCaptchaClickListener.getCaptchaClickListener(validate);
                            wcLoading.setVisibility(View.VISIBLE);
                            if (codeEditView != null) {
                                codeEditView.showSoftInput(null);
                            }
                        });
                    }
                }, 100);

            }

            @Override
            public void onFailed() {
                // Re-enables the resend link after a failed check so the user can try again.
                tvCodeTxt.setClickable(true);
            }
        });
        reStart();
    }

    public void initViews() {
        // Shows the last four characters of the stored mobile number; a number ending in 5678 puts
        // 5678 in the hint.
        tvPhoneTxt.setText(String.format("已向您的尾号%s的手机发送验证码", UserDataManager.getInstance().getMobile().substring(UserDataManager.getInstance().getMobile().length() - 4, UserDataManager.getInstance().getMobile().length())));
        // The resend link stays disabled during the countdown that init started through reStart;
        // onFinish enables it again.
        tvCodeTxt.setClickable(false);
        cancelSoftInputTimer();
        softInputTimer = new Timer();
        softInputTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(() -> {
                    if (codeEditView != null) {
                        codeEditView.showSoftInput(null);
                    }
                });
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_withdraw:
                // captcha holds the last finished code; this button is clickable only after
                // addListener's finish callback has run.
                onGetCaptchaClickListener.submitClickListener(captcha);
                break;
            case R.id.get_code_txt:
                codeEditView.clear();
                // With the check enabled and fewer than 3 failures, CaptchaUtil runs first and its
                // onSuccess calls the listener. At 3 failures, or with the check off, the listener
                // is called at once with an empty validate string and the loading row is shown.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        wcLoading.setVisibility(View.VISIBLE);
                        onGetCaptchaClickListener.getCaptchaClickListener("");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    wcLoading.setVisibility(View.VISIBLE);
                    onGetCaptchaClickListener.getCaptchaClickListener("");
                }
                break;
        }
    }

    /**
     * Lets the host hide the loading row without starting a countdown, unlike reStart.
     */
    public void hiddenLoading() {
        wcLoading.setVisibility(View.INVISIBLE);
    }

    public interface WithdrawCodeDialogClickListener {
        void getCaptchaClickListener(String validate);

        void submitClickListener(String code);
    }

    @Override
    public void dismiss() {
        // Stops the countdown and any pending keyboard task, so neither touches the views after
        // the dialog closes.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cancelSoftInputTimer();
    }

    private void cancelSoftInputTimer() {
        if (softInputTimer != null) {
            softInputTimer.cancel();
            softInputTimer = null;
        }
    }

    public void setOnGetCaptchaClickListener(WithdrawCodeDialogClickListener onGetCaptchaClickListener) {
        this.onGetCaptchaClickListener = onGetCaptchaClickListener;
    }

}
