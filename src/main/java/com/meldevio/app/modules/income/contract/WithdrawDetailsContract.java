/*
 * Declares a detail-screen contract that covers two record types by bill number: withdrawal
 * details and unfreeze details each have their own view callback, while failures of either share
 * showDataFailed.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.UnfreezeDetailsBean;
import com.meldevio.app.modules.income.model.WithdrawDetailsBean;

public interface WithdrawDetailsContract {

    interface View extends BaseView {

        void showWithdrawData(WithdrawDetailsBean bean);

        void showUnfreezeData(UnfreezeDetailsBean bean);

        void showDataFailed(String failedMsg);
    }

    abstract class Presenter extends BasePresenter<WithdrawDetailsContract.View> {
        public abstract void getUnfreezeDetails(String billNumber);

        public abstract void getWithdrawDetails(String billNumber);

        /**
         * The body is empty, so no detail is requested until one of the two getters is called.
         */
        @Override
        public void onStart() {

        }
    }


}
