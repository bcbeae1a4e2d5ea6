/*
 * Runs the login entry screen. sendCode validates the phone number and the agreement box, then
 * either runs the slider check first or requests the "slogin" code right away. Both routes end in
 * ForgetPwdPresenter.getCaptcha. Its success callback records the send time and opens the
 * code-login screen with the phone and the caller's intentSource. The phone is kept in a field
 * between sendCode and those callbacks, and the screen closes on LoginSuccessEvent.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.login.contract.ForgetPwdContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.ForgetPwdPresenter;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.utils.CaptchaUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录入口：输入手机号获取验证码（→ 验证码登录），或密码登录。extra "intentSource" 为来源页面。
 * The code request is the same as the forgot-password one, so it shares ForgetPwdPresenter.
 */
@Route(path = "/user/login")
public class QuickLoginActivity extends FCBusinessActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {
    private EditText etPhone;
    private CheckBox cbAgreement;
    private CaptchaUtil captchaUtil;
    /**
     * Set by sendCode and read later by the slider and result callbacks. The field is not read
     * again, so edits made after tapping do not change the number that is sent.
     */
    private String phone;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        cbAgreement = findViewById(R.id.cb_agreement);
        captchaUtil = new CaptchaUtil(this, "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // The slider token goes with the request; when the slider is skipped, sendCode
                // sends an empty token instead.
                mPresenter.getCaptcha(phone, "slogin", validate);
            }

            @Override
            public void onFailed() {
            }
        });
        findViewById(R.id.tv_verify).setOnClickListener(v -> sendCode());
        // Password login opens with whatever is in the phone field, spaces removed, even if it is
        // not yet a valid number.
        findViewById(R.id.tv_pwd_login).setOnClickListener(v -> ARouter.getInstance().build("/login/PwdLoginFragment")
                .withString("mobile", etPhone.getText().toString().replace(" ", "").trim()).navigation());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> startActivitry(BridgeActivity.class,
                new String[][]{{"url", SystemConfigStorage.getInstance().getServiceRuleUrl()}, {"title", "用户服务协议"}}));
    }

    private void sendCode() {
        phone = etPhone.getText().toString().replace(" ", "").trim();
        if (!StringsUtils.isPhoneNum(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The agreement is checked after the number, so an invalid number is reported first even
        // when the box is unchecked.
        if (!cbAgreement.isChecked()) {
            showToast("请先同意《用户服务协议》");
            return;
        }
        // The slider check is skipped once it has failed 3 times, as on the other code screens.
        if (SystemConfigStorage.getInstance().isOpenSlipPageCode() && CaptchaUtil.CAPTCHA_NUMBER_TIMES < 3) {
            captchaUtil.start();
        } else {
            mPresenter.getCaptcha(phone, "slogin", "");
        }
    }

    @Override
    public void getCaptchaResult(String result) {
        // Stores the send time in milliseconds under "quick_time" before navigating.
        SPUtils.getInstance().put("quick_time", System.currentTimeMillis());
        // This screen stays open under the code-login screen. It is closed only by
        // LoginSuccessEvent, once any login succeeds.
        ARouter.getInstance().build("/login/CodeLoginActivity")
                .withString("phone", phone)
                .withString("intentSource", getBundleString("intentSource"))
                .navigation();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }
}
