/*
 * Pairs the accumulated-income screen with its presenter: getDealerData asks for the data, and the
 * view receives either the bean through showData or a message through showDataFailed.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.model.AccumulatedIncomeBean;

public interface AccumulatedIncomeContract {

    interface View extends BaseView {

        void showData(AccumulatedIncomeBean bean);

        void showDataFailed(String msg);
    }

    /**
     * onStart loads nothing; the view loads on every resume and on pull-to-refresh.
     */
    abstract class Presenter extends BasePresenter<AccumulatedIncomeContract.View> {
        public abstract void getDealerData();

        @Override
        public void onStart() {

        }
    }
}
