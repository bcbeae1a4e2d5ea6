/*
 * Contract for SMS login and code checking. The view has separate callbacks for sending a code,
 * logging in, checking a code and third-party login results.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

/**
 * 验证码登录 / 忘记密码校验验证码；邀请人查询与绑定同 BindInvitePresenter
 */
public interface QuickLoginContract {
    interface View extends IBindInviteView {
        void getCaptchaResult(String msg);

        void showLogin(LoginSuccessData loginSuccessData);

        /**
         * code is the server's code string, so a caller can branch on specific failures.
         */
        void showLoginFail(String msg, String code);

        void showError(String msg);

        void checkSuccess();

        void checkError(String msg);

        void authLoginData(LoginSuccessData data);

        void authLoginError(String type, String phone);
    }

    abstract class Presenter extends BindInvitePresenter {
        public abstract void getCaptcha(String phone, String type, String validate);

        public abstract void quickLogin(String phone, String captcha, String uid, String inviteCode);

        public abstract void checkCaptcha(String captcha, String phone, String type);

        protected View view() {
            // The attached view must implement this View, or the cast fails at the first callback.
            return (View) mView;
        }
    }
}
