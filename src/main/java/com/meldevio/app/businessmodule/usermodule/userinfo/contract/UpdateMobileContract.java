/*
 * Declares the view and presenter pair for changing the bound phone number. getCaptcha sends a
 * code, check_old_mobile verifies the old number with it, and mobiel_change moves the account to
 * the new number. The check and change results arrive as a status string plus the server message.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

/**
 * 修改手机号：验证原手机号，再绑定新手机号；status "1" 为成功
 */
public interface UpdateMobileContract {
    interface View extends IFCBaseView {
        void check_old_mobile_result(String status, String msg);

        void mobiel_change_result(String status, String msg);

        void getCaptchaSuccess();

        void getCaptchaFailed();

        /**
         * In UpdateMobilePresenter, the no-argument form signals a request error and this form
         * signals a refusal from the server.
         */
        void getCaptchaFailed(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCaptcha(String mobile, String type, String validate);

        public abstract void check_old_mobile(String old_mobile, String captcha);

        public abstract void mobiel_change(String old_mobile, String new_mobile, String captcha);
    }
}
