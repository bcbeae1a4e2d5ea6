/*
 * Declares the view and presenter roles for the cash-withdrawal screen. The presenter loads the
 * bank card, requests an SMS captcha and submits the withdrawal, and reports each outcome through
 * the matching success or failure method on the view. getCaptchaFailed has two overloads;
 * GainCashPresenter calls only the one that takes a message.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.NewBankCardBean;

public interface GainCashContract {
    interface View extends IFCBaseView {
        void showBankCard(NewBankCardBean data);
        void getBankCardFail(String msg);
        void getCaptchaSuccess();
        void getCaptchaFailed(String msg);
        void getCaptchaFailed();
        void applySuccess(String msg);
        void applyFailed(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getBankCard();
        /**
         * show controls whether the presenter displays the commit loading overlay before the
         * request is sent.
         */
        public abstract void getCaptcha(String mobile, String type, String NECaptchaValidate, boolean show);
        public abstract void balanceCashAdd(String bankcard_certification_id, String balance, String captcha, String is_sign_contract);
    }
}
