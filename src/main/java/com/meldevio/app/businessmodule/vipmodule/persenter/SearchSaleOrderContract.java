/*
 * Pairs a view and a presenter for searching seller orders. The presenter takes a query string and
 * a page number, and the view receives the OrderBean or an error message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;

public interface SearchSaleOrderContract {
    interface View extends IFCBaseView {
        void getOrderList(OrderBean orders);

        void error(String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getOrderList(boolean isShow, String q, int page);
    }
}
