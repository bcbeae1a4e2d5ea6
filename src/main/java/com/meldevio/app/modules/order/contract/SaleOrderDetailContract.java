/*
 * Declares the presenter and view pair for a sale order detail screen: the presenter loads the
 * detail, checks goods, sends delivery, confirms an order and hands a reservation upward, and the
 * view receives each result.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.SaleOrderDetailData;

import java.util.Map;

public interface SaleOrderDetailContract {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * Left empty, so nothing is requested on start and each load begins from an explicit call.
         */
        @Override
        public void onStart() {
        }

        public abstract void getOrderDetail(String orderId);

        public abstract void checkGoods(String orderId, String type);

        public abstract void sendDelivery(String orderId);

        public abstract void confirm_order(String buy_product, String buy_type, String charge_account, String sale_type, String relation_order_id, String is_custody);

        public abstract void upReserve(String id);
    }

    interface View extends BaseView {
        void showOrderDetail(SaleOrderDetailData data);

        void checkGoodsSuccess(Map<String,String> map);

        void sendDeliverySuccess(OrderSendDeliveryBean bean);

        /**
         * Receives the created order along with the sale type and buy type strings the presenter
         * originally sent.
         */
        void confirm_order_success(ConfirmOrderData data, String send_type, String type);

        void confirm_order_failed(String msg);

        void operateSuccess(int type);
    }

}
