/*
 * Pairs a view and a presenter for searching refund or service orders. The presenter takes a query
 * and a page number, and the view receives a ServiceOrderBean or an error message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;

public interface SearchServiceOrderContract {
    interface View extends IFCBaseView {
        void getSearchRefundList(ServiceOrderBean serviceOrder);

        void error(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getSearchRefundList(boolean isShow, String q, int page);
    }
}
