/*
 * Takes a new mobile number and a verification code, then asks the presenter to replace the old
 * number with the new one. Both the get-code tap and the submit tap require a trimmed new number
 * of exactly 11 characters. The code is requested for the new number, either directly or after the
 * slider check in captchaUtil, and canCaptcha blocks repeats until a failure or the end of the
 * 60-second countdown. On status "1" the submitted number is saved locally, a broadcast closes
 * CheckMobileActivity, and this screen finishes.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.content.Intent;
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
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateMobileContract;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateMobilePresenter;
import com.meldevio.app.utils.CaptchaUtil;

@Route(path = "/personal/updateMobileActivity")
public class UpdateMobileActivity extends FCBusinessActivity<UpdateMobilePresenter> implements UpdateMobileContract.View {


    CaptchaUtil captchaUtil;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFcNavigationBar) {
        mFcNavigationBar.setTitle("修改手机号");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_update_mobile;
    }


    @Override
    public void check_old_mobile_result(String status, String msg) {

    }

    @Override
    public void mobiel_change_result(String status, String msg) {
        // Only the exact status "1" counts as success; other values, null included, show the
        // server message and keep the screen open.
        if("1".equals(status)){
            showToast("修改成功");
            // Saves the trimmed number that was submitted as the user's mobile.
            UserDataManager.getInstance().updateUserMobile(submitted_mobile);
            // Tell CheckMobileActivity to close as well
            Intent intent= new Intent();
            // Must match CheckMobileActivity's action field, since its receiver is registered for
            // that action only.
            intent.setAction("closeCheckMobileActivity");
            sendBroadcast(intent);
            this.finish();
        }else{
            showToast(msg);
        }
    }

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.tv_get_yan)
    TextView tv_get_yan;

    @OnClick({R.id.next, R.id.tv_get_yan})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.next:
                // The checks run in order and stop at the first failure: empty number, then wrong
                // length, then empty code.
                String newStr = input_new_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(newStr)) {
                    showToast("手机号不能为空");
                    return;
                }

                // Only the length is tested. A trimmed value of 11 characters passes, while 10 or
                // 12 characters shows the format toast.
                if (newStr.length() != 11) {
                    showToast("手机号码格式不正确");
                    return;
                }

                String verifyCode = et_verify.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }



                // Stored before the request so the success callback saves the number that was
                // actually sent, even if the field is edited while the request is pending.
                submitted_mobile = newStr;
                // Sends the old number, new number and code together; the result arrives in
                // mobiel_change_result.
                mPresenter.mobiel_change(old_mobile_str, newStr, verifyCode);
                break;
            case R.id.tv_get_yan:
                // Ignores taps while a request is pending or the countdown is running.
                if(!canCaptcha){
                    return;
                }
                // The code goes to the new number, so the new number gets the same empty and
                // length checks as a submit.
                if (TextUtils.isEmpty(input_new_mobile.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                if (input_new_mobile.getText().toString().trim().length() != 11) {
                    showToast("手机号码格式不正确");
                    return;
                }
                // With the slider check on and CAPTCHA_NUMBER_TIMES below 3, captchaUtil runs
                // first. Otherwise, or when the slider check is off, the code is requested
                // directly with an empty validate token.
                if(SystemConfigStorage.getInstance().isOpenSlipPageCode()){
                    if(CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3){
                        canCaptcha = false;
                        mPresenter.getCaptcha(input_new_mobile.getText().toString().trim(), "change_mobile","");
                    }else{
                        captchaUtil.start();
                    }
                }else{
                    canCaptcha= false;
                    mPresenter.getCaptcha(input_new_mobile.getText().toString().trim(), "change_mobile","");
                }


        }
    }


    @BindView(R.id.et_verify)
    EditText et_verify;

    @BindView(R.id.input_new_mobile)
    EditText input_new_mobile;

    @Autowired(name = "old_mobile_str")
    String old_mobile_str;

    private String submitted_mobile;




    @Override
    protected void requireInitUIAndData(Bundle mBundle) {
        // Created once here, so the same instance and listener serve every get-code tap.
        captchaUtil = new CaptchaUtil(this);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                canCaptcha = false;
                // Reads the field again at callback time, so the code goes to whatever number is
                // entered when the slider completes.
                mPresenter.getCaptcha(input_new_mobile.getText().toString().trim(), "change_mobile",validate);
            }

            @Override
            public void onFailed() {
                canCaptcha = true;
            }
        });
        add_listener();
    }

    private void add_listener() {
        et_verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only restyles the next button; onClick still rejects an empty code.
                if (s.toString().trim().length() > 0) {
                    next.setBackgroundResource(R.drawable.shape_round_f23051);
                    next.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    next.setBackgroundResource(R.drawable.bankcard_bind_unable_click_bkg);
                    next.setTextColor(Color.parseColor("#FFE0E0"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    CountDownTimer timer;

    @Override
    public void getCaptchaSuccess() {
        tv_get_yan.setTextColor(0xffc1c1c1);
        // Starts a 60-second countdown after a code is sent; canCaptcha stays false until onFinish
        // sets it back to true.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds: 45,600 ms left displays "45s".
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
    }

    /**
     * False from the moment a code request is sent until it fails or the countdown finishes; true
     * lets the get-code button send a request.
     */
    boolean canCaptcha = true;
    @Override
    public void getCaptchaFailed() {
        canCaptcha = true;

    }

    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        canCaptcha = true;
    }
}
