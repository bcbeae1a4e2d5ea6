/*
 * MVP contract for the purchase order list. The View receives page data, action results and
 * payment responses, and the Presenter issues list, delete, cancel and payment requests.
 * PurchaseOrderPresenter implements it and reports back only through these View methods plus the
 * base page-loading calls.
 */
package com.meldevio.app.businessmodule.minemodule.order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderData;

/**
 * 采购订单列表契约类
 */

public interface PurchaseOrderContract {

    interface View extends IFCBaseView {
        void showList(PurchaseOrderData data);
        void failureData();
        /**
         * In PurchaseOrderPresenter, type is 0 for delete and 1 for cancel; msg is the server
         * message or the network error text.
         */
        void showResult(int type, boolean isSuccess, String msg);

        void showAliPrePayInfo(PayInfoBean.DataBean data);
        void showFail(String msg);
        void showPaymentSuccess(PaymentBean.DataBean dataBean);

    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * @param tab           列表标签
         * @param page          页数
         * @param isRefreshPage 是否显示页面加载状态
         */
        public abstract void getOrderList(String tab, int page, boolean isRefreshPage);

        /**
         * 删除订单
         */
        public abstract void removeOrder(String orderId);

        /**
         * 取消订单
         */
        public abstract void cancelOrder(String tradeId, String orderId);
        /**
         * tradeId is sent as trade_no in the payment validation request.
         */
        public abstract void payNow(String tradeId);
        public abstract void aliPrepay(String tradeNo, String paymentId);
    }
}
