/*
 * Defines the unsettled-entries screen: getWaitSettleList fetches one page, and the view receives
 * either the bean or a failure message.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.UnClearAccountBean;

public interface UnClearAccountContract {

    interface View extends BaseView {

        void showData(UnClearAccountBean bean);

        void showDataFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<UnClearAccountContract.View> {
        /**
         * The page number is passed as a string.
         */
        public abstract void getWaitSettleList(String page);

        @Override
        public void onStart() {

        }
    }
}
