/*
 * Declares the view callbacks and the presenter method for the paged unfreeze list; the view
 * receives either an UnFreezeBean or a failure message.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.UnFreezeBean;

public interface UnFreezeContract {

    interface View extends BaseView {

        void showData(UnFreezeBean bean);

        void showDataFailed(String failedMsg);
    }

    abstract class Presenter extends BasePresenter<UnFreezeContract.View> {
        public abstract void getUnFreezeList(String page, String pageSize);

        /**
         * Nothing runs at start; loading waits for an explicit getUnFreezeList call.
         */
        @Override
        public void onStart() {

        }
    }


}
