/*
 * Declares the profits list contract: the presenter fetches a page of profits for a customer,
 * using a page size and a type string, and the view receives the Profit bean or an error message.
 * The first flag marks a forced reload.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.Profit;

public class ProfitsListContract {

    public interface View extends IFCBaseView {

        void profits(Profit profit);

        void error(String msg);
    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void getProfits(boolean mForceReload, int page, int customerId, int pageSize, String typeNum);
    }

}
