/*
 * Declares the contract for the paged withdrawal list: the presenter takes a page and a page size,
 * and the view gets either a BillBean or a failure message.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.BillBean;

public interface WithdrawListContract {

    interface View extends BaseView {

        void showData(BillBean bean);

        void showDataFailed(String failedMsg);
    }

    abstract class Presenter extends BasePresenter<WithdrawListContract.View> {
        public abstract void getWithdrawList(String page, String pageSize);

        /**
         * The body is empty; nothing loads until getWithdrawList is called.
         */
        @Override
        public void onStart() {

        }
    }
}
