/*
 * Contract of the withdrawal page. The view receives the page data or a failure, the result of
 * sending the SMS code, and the apply result together with the server message.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.CashBaseInfoData;

/**
 * 提现页：提现信息、短信验证码、申请提现
 */
public class CashIndexContract {
    public interface View extends IFCBaseView {
        void showData(CashBaseInfoData data);

        void failureData();

        void captchaSuccess(boolean isSuccess);

        void applyResult(boolean isSuccess, String message);
    }

    abstract static class Presenter extends FCBasePresenter<View> {
        /**
         * Passing false for showLoading reloads the data without the full-page loader.
         */
        public abstract void getBaseInfo(String source, boolean showLoading);

        public abstract void getCaptcha(String mobile, String type, String captchaVerifyParam);

        /**
         * All arguments are strings and are sent to the server as given, in a form map.
         */
        public abstract void applyCash(String amount, String bankcardCertId, String mobile, String captcha, String source);
    }
}
