/*
 * Pairs an order detail view with its presenter. The presenter loads a detail by id and checks
 * whether a refund is allowed, and it reports the results through the view's two callbacks.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.CheckRefundBean;
import com.dralabex.baselibrary.bean.order.OrderDetailBean;
import com.meldevio.app.base.ProgressLoginDialog;

public interface OrderDetailContract {
    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean.DataBean mOrderDetailBean);

        void getCheckRefund(CheckRefundBean mCheckRefundBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getOrderDetail(String id);

        /**
         * The dialog is passed in so the implementation can dismiss it when the server rejects the
         * refund check.
         */
        public abstract void checkRefund(String orderId, String oderProductId, ProgressLoginDialog dialog);

        /**
         * onStart does nothing, so no data loads until getOrderDetail or checkRefund is called.
         */
        @Override
        public void onStart() {
        }

    }
}
