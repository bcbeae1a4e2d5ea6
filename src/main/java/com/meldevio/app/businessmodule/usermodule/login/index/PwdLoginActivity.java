/*
 * Runs the password login screen. The login button checks the phone number and password locally,
 * then asks SetNewPwdPresenter to log in, and the answer comes back through loginSuccess or
 * loginFailed. loginDone is package-static so SetNewPwdActivity can finish a password reset the
 * same way: it saves the session, then leaves for the main screen or the ban page. The reset,
 * invite and bind callbacks of the shared contract are empty here. A LoginSuccessEvent from any
 * login path closes this screen.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.contract.SetNewPwdContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.SetNewPwdPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录。extra "mobile" 预填手机号；忘记密码进入找回密码页。
 */
@Route(path = "/login/PwdLoginFragment")
public class PwdLoginActivity extends FCBusinessActivity<SetNewPwdPresenter> implements SetNewPwdContract.View {
    private EditText etPhone, etPwd;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_pwd_login;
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
        etPwd = findViewById(R.id.et_pwd);
        // Prefilled from the extra "mobile", which QuickLoginActivity fills from its own phone
        // field.
        etPhone.setText(getBundleString("mobile"));
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // Spaces are removed before validation, so "138 0013 8000" is checked and sent as
            // "13800138000".
            String phone = etPhone.getText().toString().replace(" ", "").trim();
            if (!StringsUtils.isPhoneNum(phone)) {
                showToast("请输入正确的手机号");
            } else if (etPwd.getText().toString().isEmpty()) {
                showToast("请输入密码");
            } else {
                mPresenter.pwdLogin(phone, etPwd.getText().toString());
            }
        });
        // The forgot-password page receives the current phone field with spaces removed, whether
        // or not it is a valid number yet.
        findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> FragmentHostActivity.openFragment(this,
                (Fragment) ARouter.getInstance().build("/login/ForgetPwdFragment")
                        .withString("mobile", etPhone.getText().toString().replace(" ", "").trim()).navigation()));
    }

    /**
     * Stores the session of a password login or reset, as the code login does, and returns to the main screen;
     * a disabled account goes to the ban page instead.
     */
    static void loginDone(Activity activity, LoginSuccessData data) {
        // The session values are written before any navigation, so whichever screen opens next
        // already sees the logged-in customer.
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token", data.getToken());
        // The disable flag is stored on both branches. A disabled account returns before the toast
        // and the events, so no LoginSuccessEvent is posted for it.
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        if (data.isIs_disable()) {
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity").withString("content", data.getFreeze_reason()).navigation();
            return;
        }
        ToastUtil.showToast("登录成功");
        // Posting this closes every subscribed login screen, including this one and
        // QuickLoginActivity; the home-refresh event is posted after it.
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
        activity.finish();
        // The calling screen is finished first. MainActivity is started only when UtilActivity
        // does not report it as the current activity.
        if (!UtilActivity.isCurActivity("MainActivity")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void loginSuccess(LoginSuccessData data) {
        loginDone(this, data);
    }

    @Override
    public void loginFailed() {
        // The callback carries no message, so one fixed text covers both a wrong number and a
        // wrong password.
        showToast("手机号或密码错误");
    }

    @Override
    public void setPwdSuccess(LoginSuccessData data) {
    }

    @Override
    public void setPwdFailed(String msg, String reason) {
    }

    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
    }

    @Override
    public void showInviteInfoFail(String msg) {
    }

    @Override
    public void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode) {
    }

    @Override
    public void authBindFailded(String msg) {
    }

    /**
     * Also fires for this screen's own loginDone post, and when the login finishes on another
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }
}
