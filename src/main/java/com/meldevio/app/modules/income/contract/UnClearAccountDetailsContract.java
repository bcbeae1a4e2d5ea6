package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.UnClearAccountDetailsBean;

/**
 * One contract for the unsettled entry detail and the bill entry detail: the first shows
 * getWaitSettleDetail through showData, the second the income calls through showInComeData.
 */
public interface UnClearAccountDetailsContract {

    interface View extends BaseView {

        void showData(UnClearAccountDetailsBean bean);

        void showInComeData(UnClearAccountDetailsBean bean);

        void showDataFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<UnClearAccountDetailsContract.View> {
        public abstract void getWaitSettleDetail(String billNumber);

        public abstract void getInComeDetail(String billNumber);

        public abstract void getInComeBankDetail(String billNumber);

        @Override
        public void onStart() {

        }
    }
}
