/*
 * Declares the daily income screen's contract: the presenter fetches a page of daily income
 * between a begin day and an end day for one customer, optionally showing page loading, and the
 * view receives the bean or an error message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.DailyIncomeBean;

public class DailyIncomeContract {

    public interface View extends IFCBaseView {

        void error(String msg);

        void getDailyIncomeData(DailyIncomeBean bean);

    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void getDailyIncomeData(boolean showLoading, int page, String beginDay, String endDay, int customerId);

    }

}
