/*
 * Forgot-password contract: the presenter requests a code for a phone, and the view gets either
 * the success flag or an error message.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

/**
 * 忘记密码：向手机号发送验证码
 */
public interface ForgetPwdContract {
    interface View extends IFCBaseView {
        /**
         * "true" when the code was sent.
         */
        void getCaptchaResult(String result);

        /**
         * Receives the server message or a network-error text.
         */
        void showError(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCaptcha(String phone, String type, String validate);
    }
}
