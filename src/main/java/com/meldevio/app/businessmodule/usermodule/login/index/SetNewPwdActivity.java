/*
 * Lets the user choose a new password after the code has been verified. The confirm button checks
 * the length and the repeated entry, then sends the code, phone and password with type
 * "forget_password" through SetNewPwdPresenter. A successful reset returns login data, which goes
 * through PwdLoginActivity.loginDone, so the reset also logs the user in. The login, invite and
 * bind callbacks of the shared contract do nothing here.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.contract.SetNewPwdContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.SetNewPwdPresenter;

/**
 * 设置新密码：extras "phone" 与已校验的验证码 "code"；设置成功即登录。
 */
@Route(path = "/login/SetNewPwdFragment")
public class SetNewPwdActivity extends FCBusinessActivity<SetNewPwdPresenter> implements SetNewPwdContract.View {
    private EditText etPwd, etPwdAgain;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("设置新密码").setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String pwd = etPwd.getText().toString();
            // Length is counted in chars without trimming, so six spaces pass, while 5 or 21
            // characters fail.
            if (pwd.length() < 6 || pwd.length() > 20) {
                showToast("请输入6-20位密码");
            } else if (!pwd.equals(etPwdAgain.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                // The code and phone come from the intent extras, not from inputs on this screen.
                mPresenter.forgotSetPwd(getBundleString("code"), getBundleString("phone"), pwd, "forget_password");
            }
        });
    }

    @Override
    public void setPwdSuccess(LoginSuccessData data) {
        PwdLoginActivity.loginDone(this, data);
    }

    @Override
    public void setPwdFailed(String msg, String reason) {
        // The server's reason is shown when present; an empty reason falls back to msg.
        showToast(TextUtils.isEmpty(reason) ? msg : reason);
    }

    @Override
    public void loginSuccess(LoginSuccessData data) {
    }

    @Override
    public void loginFailed() {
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
}
