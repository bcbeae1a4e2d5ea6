/*
 * Pairs a view and a presenter for one seller order. The presenter has four calls: load the order
 * detail, push the order, set its shipping method, and create a dealer freight order for a payment
 * method. Each call has its own success callback on the view, and all of them share error.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;

public class SellerDetailContract {
    public interface View extends IFCBaseView{
        void succ(SellerOrderDetail sellerOrderDetail);
        void error(String message);
        void orderPushsucc(String message);
        /**
         * Gets the whole response wrapper, declared with a raw type, not just its data.
         */
        void succeed(CommonBaseResponse commonBaseResponse);
        void createSucceed(CreateOrderData createOrderData);
    }
    static abstract class Presenter extends FCBasePresenter<View> {
        /**
         * scene is passed to the service unchanged alongside the order id.
         */
        public abstract void sellerOrderDetail(String order_id, int scene);
        public abstract void sellerOrderPush(String order_id);
        public abstract void sellerOrderShippingMethod(String order_id,String shipment_type);
        /**
         * The isShowLoading flag only decides whether the loader appears before the request.
         */
        public abstract void createDealerFreight(boolean isShowLoading,String order_id,String payment_id);
    }
}
