/*
 * Ties the add-card screen to its presenter. The presenter loads the bank names, requests an SMS
 * code and submits the binding, and reports each step through its own View callback.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

import java.util.List;

/**
 * 添加提现银行卡：可选银行、短信验证码、绑定
 */
public class BankCardInsertContract {
    public interface View extends IFCBaseView {
        void showBanks(List<String> banks);

        /**
         * Receives true only when the captcha response code is "0".
         */
        void captchaSuccess(boolean isSuccess);

        void addSuccess(String message);
    }

    abstract static class Presenter extends FCBasePresenter<View> {
        public abstract void getBanks();

        public abstract void getCaptcha(String mobile);

        public abstract void addBankCard(String bankName, String cardNo, String mobile, String captcha);
    }
}
