/*
 * Defines the withdrawal screen's exchange with its presenter. The preview data, the SMS code, the
 * bank card list, the fee and the final application each have a request method and matching result
 * callbacks on the view.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;
import com.meldevio.app.modules.income.model.ApplyWithdrawBean;
import com.meldevio.app.modules.income.model.WithdrawChargeBean;

import java.util.List;

public interface ApplyWithdrawContract {

    interface View extends BaseView {

        void showData(ApplyWithdrawBean bean);

        void applyWithdrawSuccess(ApplyWithdrawBean bean);

        /**
         * Failure path for the preview data only; the other requests report transport errors
         * through showError.
         */
        void showDataFailed(String msg);

        void getBankSuccess(List<DealerBankCardBean> list);

        void getBankCardFail(String msg);

        void withdrawChargeSuccess(WithdrawChargeBean bean);

        void withdrawChargeFail(String msg);

        /**
         * "true" when the SMS code was sent.
         */
        void getCaptchaResult(String smsSession);

        void showError(String msg);
    }

    /**
     * The dialogs passed in show while their request runs and are dismissed when it ends.
     */
    abstract class Presenter extends BasePresenter<ApplyWithdrawContract.View> {
        public abstract void getWithdrawPreviewData();

        /**
         * validate is passed to the captcha request unchanged.
         */
        public abstract void getCaptcha(String mobile, String type, String validate, ProgressLoginDialog dialog);

        public abstract void getBankCardInfo(ProgressLoginDialog dialog);

        public abstract void withdrawCharge(String amount, ProgressLoginDialog dialog);

        /**
         * Sends the card id, the amount, the phone number and the SMS code together in one request
         * body.
         */
        public abstract void applyWithdraw(String bankcardCertId, String amount, String mobile, String captcha, ProgressLoginDialog dialog);

        @Override
        public void onStart() {

        }
    }
}
