package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.CreateOrderData;

import org.json.JSONObject;

public interface SubmitOrderContract {
    interface View extends BaseView {
        void confirmOrderSuccess(ConfirmOrderData data);

        void refreshOrderSuccess(ConfirmOrderData data);

        void createOrderSuccess(CreateOrderData data);

        void showFailed(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        /** The confirmation of what a caller handed over without one (the buy parameters only). */
        public abstract void confirmOrder(JSONObject params);

        /** Recomputes the confirmation for a changed address, coupon or deduction. */
        public abstract void refreshOrder(JSONObject params);

        /** Creates the order and, with a payment id, starts its payment. */
        public abstract void createOrder(JSONObject params);
    }
}
