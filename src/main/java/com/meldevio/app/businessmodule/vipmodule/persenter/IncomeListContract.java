/*
 * Declares the income list contract: the presenter fetches one page of income for a customer with
 * a page size chosen by the caller, and the view receives the Income bean or an error message. The
 * first flag asks for the page loading state on forced reloads.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.Income;

public class IncomeListContract {

    public interface View extends IFCBaseView {

        void income(Income income);

        void error(String msg);
    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void getIncome(boolean mForceReload, int page, int customerId, int pageSize);
    }

}
