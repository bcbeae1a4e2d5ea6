/*
 * Contract for binding a phone after third-party login. The view receives captcha and login
 * outcomes, and the presenter inherits BindInvitePresenter with its view type IBindInviteView.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

/**
 * 第三方登录后绑定手机号：发送验证码，凭验证码登录并关联授权账号
 */
public interface BindPhoneContract {
    interface View extends IBindInviteView {
        void getCaptchaSuccess();

        void getCaptchaFailed(String msg);

        void checkSuccess(LoginSuccessData loginSuccessData);

        /**
         * errorCode is the server code on a refused login and empty on a network error.
         */
        void checkFailded(String message, String errorCode);
    }

    abstract class Presenter extends BindInvitePresenter {
        public abstract void getCaptcha(String phone, String type, String validate);

        public abstract void checkCaptcha(String captcha, String phone, String type, String customerId, String inviteCode,
                                          String uid, String unionId, String authType, String nickName, String headImgUrl);

        protected View view() {
            // Casts the shared mView. The attached view must implement this View, or each callback
            // throws ClassCastException.
            return (View) mView;
        }
    }
}
