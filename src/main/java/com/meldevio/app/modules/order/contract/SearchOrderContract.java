/*
 * Declares the presenter and view pair for order search: the presenter searches pages of orders,
 * confirms receipt, deletes and cancels orders, loads payment methods, share data and prepayment
 * info, and the view receives the list, empty and failure states, operation results and payment
 * data.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;

public interface SearchOrderContract {

    /**
     * Unlike the BasePresenter-based contracts here, this one extends FCBasePresenter and declares
     * no onStart.
     */
    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * @param key  搜索关键字
         * @param page 搜索页码
         */
        public abstract void getOrderList(boolean showProgress, String key, int page);

        /**
         * 确认收货
         *
         * @param orderId
         */
        public abstract void recieverOrder(String orderId);

        /**
         * 删除订单
         *
         * @param orderId
         */
        public abstract void removeOrder(String orderId);

        /**
         * 取消订单
         *
         * @param orderId
         * @param reson
         */
        public abstract void cancleOrder(String orderId, String reson);

        /**
         * 获取支付方式
         *
         * @param buyId
         */
        public abstract void payNow(String buyId);

        /**
         * 获取分享的信息
         * @param orderId
         */
        public abstract void getShareData(String orderId);

        /**
         * 支付宝预支付
         * @param orderId
         * @param payment_id
         */
        public abstract void aliPrepay(String orderId, String payment_id);

    }

    interface View extends IFCBaseView {

        void showOrderList(OrderListBean.DataBean dataBean);

        void loadNull();

        void loadFailed();

        void showFail(String msg);

        void error(String msg);

        /**
         * The type tells which operation finished; the search presenter passes -1 for receipt,
         * delete and cancel, each with its own fixed message.
         */
        void operateSuccess(int type, String msg);

        void getPaymentSuccess(PaymentBean.DataBean data);

        /**
         * 获取分享出单数据
         *
         * @param bean
         */
        void getShareDataSuccess(PresentationShareBean bean);

        void setAliPrePayInfo(PayInfoBean.DataBean dataBean);
    }
}
