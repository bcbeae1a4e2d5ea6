/*
 * Declares the monthly income screen's contract: the presenter fetches monthly income for a
 * customer id and a date string, and the view receives the bean or an error message. The presenter
 * base is visible only inside this package.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.MonthlyIncomeBean;

public class MonthlyIncomeContract {

    public interface View extends IFCBaseView {

        void error(String msg);

        void getMonthlyIncomeData(MonthlyIncomeBean bean);

    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void getMonthlyIncomeData(int customerId, String date);

    }

}
