/*
 * Contract for confirming a pick-goods order: the presenter builds and sends the request, then
 * reports back through the view's success or failure callback.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;

public interface PickGoodsContract {
    interface View extends BaseView {

        void confirm_order_success(ConfirmOrderData data);

        void confirm_order_failed(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * Every argument is a string; the implementation parses buyType as an integer and
         * buyProduct as JSON object text.
         */
        public abstract void confirm_order(String buyProduct, String buyType, String chargeAccount, String saleType, String relationOrderId, String isCustody);

    }

}
