/*
 * Checks a verification code sent to the current mobile number before moving on to change it. A
 * code request goes straight to the presenter, or first through captchaUtil when the slider check
 * is switched on in system config and CaptchaUtil.CAPTCHA_NUMBER_TIMES is below 3; in that case
 * the slider's success callback makes the request. canCaptcha blocks repeat requests until one
 * fails or the 60-second countdown ends. A status of "1" opens the update screen, and a broadcast
 * receiver, registered at init and removed in onDestroy, closes this screen when the change
 * succeeds there.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateMobileContract;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateMobilePresenter;
import com.meldevio.app.utils.CaptchaUtil;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

@Route(path = "/user/modify_mobile")
public class CheckMobileActivity extends FCBusinessActivity<UpdateMobilePresenter> implements UpdateMobileContract.View {


    /**
     * Must equal the action string UpdateMobileActivity broadcasts after a successful change,
     * because the receiver below is registered for this action only.
     */
    String action = "closeCheckMobileActivity";
    /**
     * Created in onResume rather than at init, so it is replaced each time the screen resumes.
     */
    CaptchaUtil captchaUtil;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFcNavigationBar) {
        mFcNavigationBar.setTitle("修改手机号");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_check_mobile;
    }


    @Override
    public void check_old_mobile_result(String status,String msg) {
        // Only the exact status "1" counts as success; any other value, null included, shows the
        // server message instead.
        if("1".equals(status)){
            // Forwards the old number so the next screen can send it with the change request;
            // request code 100 starts that screen for a result.
            ARouter.getInstance().build("/personal/updateMobileActivity").withString("old_mobile_str", old_mobile_str).navigation(CheckMobileActivity.this,100);
        }else{
            showToast(msg);
        }

    }

    @Override
    public void mobiel_change_result(String status,String msg) {

    }

    @BindView(R.id.mobile_old_txt)
    TextView mobile_old_txt;
    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.tv_get_yan)
    TextView tv_get_yan;

    @OnClick({R.id.contact_service, R.id.next, R.id.tv_get_yan})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.contact_service:
                Information information = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "");
                SobotApi.startSobotChat(this, information);
                break;
            case R.id.next:
                // The code is trimmed, so input made only of spaces counts as empty and shows a
                // toast instead of calling the presenter.
                String yzm = et_verify.getText().toString().trim();
                if (!TextUtils.isEmpty(yzm) && yzm.length() > 0) {
                    mPresenter.check_old_mobile(old_mobile_str, yzm);
                } else {
                    showToast("请输入验证码");
                }

                break;
            case R.id.tv_get_yan:
                // Ignores taps while a request is pending or the countdown is running, so repeated
                // taps send no duplicate requests.
                if(!canCaptcha){
                    return;
                }
                // With the slider check on, requests go through captchaUtil. Once
                // CAPTCHA_NUMBER_TIMES is 3 or more, the code is requested directly with an empty
                // validate token. canCaptcha stays true while the slider is open and is cleared
                // only in its onSuccess.
                if(SystemConfigStorage.getInstance().isOpenSlipPageCode()){
                    if(CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3){
                        canCaptcha = false;
                        mPresenter.getCaptcha(old_mobile_str, "change_mobile","");
                    }else{
                        captchaUtil.start();
                    }
                }else{
                    // With the slider check off, the request goes straight out with an empty
                    // validate token. canCaptcha stays false until the presenter reports a failure
                    // or the countdown finishes.
                    canCaptcha= false;
                    mPresenter.getCaptcha(old_mobile_str, "change_mobile","");
                }
        }
    }

    @BindView(R.id.contact_service)
    View contact_service;

    @BindView(R.id.et_verify)
    EditText et_verify;


    @Autowired(name = "old_mobile_str")
    String old_mobile_str;




    @Override
    protected void requireInitUIAndData(Bundle mBundle) {
        mobile_old_txt.setText(old_mobile_str);
        add_listener();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(action);
        // Registered here and unregistered in onDestroy. Keep the two calls paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(mBoradcastReceiver, myIntentFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        captchaUtil = new CaptchaUtil(this,"修改手机号");
        // onSuccess passes the slider's validate token to getCaptcha for the old number. onFailed
        // re-enables the get-code button.
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                canCaptcha = false;
                mPresenter.getCaptcha(old_mobile_str, "change_mobile",validate);
            }

            @Override
            public void onFailed() {
                canCaptcha = true;
            }
        });
    }

    private void add_listener() {
        et_verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only restyles the next button; a tap with an empty code is still caught by the
                // check in onClick.
                if (s.toString().trim().length() > 0) {
                    next.setBackgroundResource(R.drawable.bg_rect_buy_black);
                    next.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    next.setBackgroundResource(R.drawable.bankcard_bind_unable_click_bkg);
                    next.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // Closes this screen once the new mobile number has been saved
    private BroadcastReceiver mBoradcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(action)) {
                finish();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Runs when an activity started from here returns through an activity transition. Finishing at
     * that point closes this screen instead of showing it again.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        finish();
    }


    CountDownTimer timer;

    @Override
    public void getCaptchaSuccess() {
        // Starts a 60-second countdown after a code is sent. canCaptcha stays false until onFinish
        // sets it back to true.
        tv_get_yan.setTextColor(0xffc1c1c1);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds: with 45,600 ms left the button reads
                // "45s".
                tv_get_yan.setText(millisUntilFinished / 1000 + "s");
                tv_get_yan.setTextColor(0x4D000000);
            }

            @Override
            public void onFinish() {
                canCaptcha = true;
                tv_get_yan.setTextColor(0xff7399e5);
                tv_get_yan.setBackground(null);
                tv_get_yan.setText("获取验证码");

            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unregisterReceiver(mBoradcastReceiver);
    }

    /**
     * False from the moment a code request is sent until it fails or the countdown finishes. True
     * means the get-code button may send a request.
     */
    boolean canCaptcha = true;
    @Override
    public void getCaptchaFailed() {
        canCaptcha = true;
    }

    @Override
    public void getCaptchaFailed(String msg) {
        canCaptcha = true;
        showToast(msg);
    }
}
