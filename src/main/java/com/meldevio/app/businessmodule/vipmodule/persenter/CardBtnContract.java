/*
 * Declares the contract for order action buttons. The presenter pushes a seller order, sets its
 * shipping method, or creates a dealer freight order, and the view receives the raw response, the
 * created order data, or an error message. The showLoading flag lets callers choose whether the
 * page loading state appears.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.CreateOrderData;

public class CardBtnContract {

    public interface View extends IFCBaseView {

        void error(String msg);

        void succ(CommonBaseResponse commonBaseResponse);

        void createSucceed(CreateOrderData orderData);
    }

    abstract static class Presenter extends FCBasePresenter<View> {

        public abstract void sellerOrderPush(String order_id);

        public abstract void sellerOrderShippingMethod(String order_id, String shipment_type);

        public abstract void createDealerFreight(boolean showLoading, String orderId, String paymentId);
    }

}
