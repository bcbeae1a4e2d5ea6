/*
 * Defines the card-binding flow: getBankCardMoreInfo loads what showBankInfo displays, then an SMS
 * code is requested for the card, then the card is bound with that code. Errors reach the view as
 * toast text.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardMoreBean;
import com.meldevio.app.modules.income.model.ApplyWithdrawBean;

public interface DealerBankCardInsertContract {

    interface View extends BaseView {

        void showBankInfo(DealerBankCardMoreBean bean);

        /**
         * Called once per code request, with true only when the server accepted it.
         */
        void captchaSent(boolean sent);

        void bindSuccess(ApplyWithdrawBean bean);

        void showToast(String msg);
    }

    abstract class Presenter extends BasePresenter<DealerBankCardInsertContract.View> {
        public abstract void getBankCardMoreInfo();

        public abstract void getDealerCaptcha(String bankId, String cardNo, String mobile);

        public abstract void bindBankCard(String bankId, String cardNo, String mobile, String captcha);

        @Override
        public void onStart() {

        }
    }
}
