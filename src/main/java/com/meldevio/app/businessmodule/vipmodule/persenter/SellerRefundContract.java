/*
 * Pairs a view and a presenter for a seller refund order. The presenter can load a refund's detail
 * by its return id and push an order. The view gets the ServiceOrderDetail through succ, a push
 * message through orderPushsucc, or an error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderDetail;

public class SellerRefundContract {
    public interface View extends IFCBaseView{
        void succ(ServiceOrderDetail sellerOrderDetail);
        void error(String message);
        void orderPushsucc(String message);
    }
    static abstract class Presenter extends FCBasePresenter<View> {
        /**
         * The refund detail is looked up by from_order_return_id, not by an order id.
         */
        public abstract void sellerRefundDetail(String from_order_return_id);
        public abstract void sellerOrderPush(String order_id);

    }
}
