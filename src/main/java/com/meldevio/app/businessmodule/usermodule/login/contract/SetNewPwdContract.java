/*
 * Declares the view and presenter pair shared by the password-reset and password-login screens.
 * The presenter sends the reset, login, invite-lookup and auth-bind requests, and each outcome
 * comes back through the matching View callback. View extends IBindInviteView, so every
 * implementing screen must also provide the invite and bind callbacks, even if they are empty.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

/**
 * 设置新密码（忘记密码）与密码登录
 */
public interface SetNewPwdContract {
    interface View extends IBindInviteView {
        void setPwdSuccess(LoginSuccessData data);

        /**
         * Both texts are passed so the screen can choose between them; SetNewPwdActivity shows
         * reason when it is non-empty and msg otherwise.
         */
        void setPwdFailed(String msg, String reason);

        void loginSuccess(LoginSuccessData data);

        void loginFailed();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void forgotSetPwd(String captcha, String mobile, String pwd, String type);

        public abstract void pwdLogin(String account, String password);

        public abstract void getInviteInfo(String inviteCode);

        public abstract void authBind(String authType, String mobile, String unionId, String invite_id, String uid, String nickName,
                                      String headImgUrl, String nonce, String customerId, String rewardId);
    }
}
