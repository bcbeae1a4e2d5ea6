/*
 * Pairs the phone-binding view with its presenter: the presenter sends a captcha request or a bind
 * request and reports each outcome through exactly one success or one failed callback on the view.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

/**
 * 提现前绑定手机号：发短信验证码，按验证码绑定。
 */
public interface BinderPhoneContract {
    interface View extends IFCBaseView {
        void getCaptchaSuccess();

        void getCaptchaFailed();

        void authBindSuccess();

        void authBindFailded();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCaptcha(String mobile, String type, String NECaptchaValidate);

        public abstract void bindMobile(String captcha, String mobile);
    }
}
