/*
 * Defines the contract between an order list screen and its presenter. Presenter methods fetch
 * paged lists (plain, search, purchase and sale) and run per-order actions such as paying,
 * cancelling, removing, confirming receipt, changing the address and delivery steps. View methods
 * receive each outcome: callbacks with a position let the view update one row, while showFail,
 * loadFailed and loadNull carry failures and empty states. Most parameters are strings that are
 * copied straight into request fields.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;

import java.util.Map;

public interface OrderListContract {
    interface View extends BaseView {

        void showOrderList(OrderListBean.DataBean data);

        void loadFailed();

        void loadNull();

        void getPaymentSuccess(PaymentBean.DataBean data);

        void getShareDataSuccess(PresentationShareBean bean);

        void cancleOrderSuccess();

        void removeOrderSuccess();

        void recieverOrderSuccess();

        /**
         * The presenter passes -1 as position for receive, remove and cancel, where no single row
         * is targeted. upReserve passes the real row index.
         */
        void operateSuccess(int position, String message);

        void showFail(String message);

        void modifyAddressSuccess(String toastMsg);

        void modifyAddressFail(String toastMsg);

        void setAliPrePayInfo(PayInfoBean.DataBean dataBean);

        void checkGoodsSuccess(Map<String, String> data);

        void sendDeliverySuccess(int position, OrderSendDeliveryBean data);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The value order_search for url routes to the search request, with state used as the
         * search term. Any other url is used as the list path, and state is then not sent.
         */
        public abstract void getOrderList(String url, String page, String page_size, String state);

        public abstract void payNow(String tradeNo);

        public abstract void cancleOrder(String tradeNo, String flag);

        public abstract void removeOrder(String orderId);

        public abstract void recieverOrder(String orderId);

        public abstract void getShareData(String trade_no);

        public abstract void purchaseOrderList(String pageSize, String page, String status);

        /**
         * isSeller equal to "1" selects the auto sale list request. Every other value, null
         * included, selects the plain sale list.
         */
        public abstract void saleOrdersList(String isSeller, String position, String belongP, String page, String page_size, String state);

        public abstract void upReserve(int position, String orderId);

        /**
         * type chooses the request: pick_up, delivery_good, or any other value for the send check.
         * The position argument comes back inside the result map.
         */
        public abstract void checkGoods(int position, String order_id, String type);

        public abstract void modifyAddress(String unpaid, String order_id, String address_id);

        public abstract void aliPrepay(String tradeNo, String payment_id);

        public abstract void sendDelivery(int position, String orderId);

        @Override
        public void onStart() {
        }
    }
}
