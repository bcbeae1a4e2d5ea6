/*
 * Pairs a view and a presenter for the seller's order lists. Three presenter calls exist: orders
 * filtered by status, a second order list that takes no status, and a refund list. The first two
 * report through getOrderList and the refund list through getServiceOrderList.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;

public class SaleOrderListContract {

    public interface View extends IFCBaseView {
        void getOrderList(OrderBean orders);

        void getServiceOrderList(ServiceOrderBean serviceOrder);

        void error(String msg);
    }

    /**
     * It is package-private, so only classes in this package can extend it.
     */
    static abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getOrderList(boolean isShow, String orderStatus, int page, int pageSize);

        /**
         * Takes no status argument, unlike getOrderList, yet its results reach the view through
         * the same OrderBean callback.
         */
        public abstract void getNotOrderList(boolean isShow, int page, int pageSize);

        public abstract void getRefundList(boolean isShow, String otherStatus, int page, int pageSize);
    }
}
