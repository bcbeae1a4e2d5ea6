/*
 * Declares the presenter and view for the joined group order list. The abstract Presenter covers
 * listing, receiving, removing and cancelling orders, payment validation, the aliPrepay request
 * and fetching share data. The View receives results through callbacks such as showOrderList,
 * operateSuccess and showFail. onStart is overridden empty, so the list loads only when the screen
 * calls getOrderList.
 */
package com.meldevio.app.modules.groupbuy.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;

public interface JoiningOrderListContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void getOrderList(String type, String page, String size);

        public abstract void recieverOrder(String orderNo);

        public abstract void removeOrder(String orderNo);

        /**
         * Cancelling needs the group number and goods id as well as the order id, while receiving
         * and removing need only the order number.
         */
        public abstract void cancelOrder(String orderId,String groupNo,String goodsId);

        public abstract void payNow(String tradeNo);

        public abstract void aliPrepay(String tradeNo, String paymentId);

        public abstract void getShareData(String shareId);
    }

    interface View extends BaseView {

        void showFail(String message);

        void loadFailed();

        void loadNull();

        void showOrderList(OrderListBean.DataBean dataBean);

        void operateSuccess(int type, String message);

        void setAliPrePayInfo(PayInfoBean.DataBean dataBean);

        void getPaymentSuccess(PaymentBean.DataBean data);

        void getShareDataSuccess(PresentationShareBean shareBean);
    }
}
