/*
 * Declares the cart screen's view callbacks and the presenter that loads the cart, changes a
 * line's quantity, deletes lines, moves lines to favorites and confirms an order. Each request has
 * a success and a failure callback. The success callbacks of the three change requests take no
 * arguments.
 */
package com.meldevio.app.modules.cart.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.cart.beans.ShopCartBean;

public interface ShopCartContract {
    interface View extends BaseView {
        void showShopCartList(ShopCartBean bean);

        void showShopCartListFailed(String message);

        void updateShopCartList();

        void updateShopCartListFailed(String message);

        void collectShopCartList();

        void collectShopCartListFailed(String message);

        void deleteShopCartList();

        void deleteShopCartListFailed(String message);

        /**
         * Besides the server's order data, the success callback gets back the same buyProduct text
         * that was sent.
         */
        void confirm_order_success(ConfirmOrderData confirmOrderData, String buyProduct);

        void confirm_order_failed(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        /**
         * @param cartIds the selected cart ids joined by commas; the totals are computed for them
         */
        public abstract void getShopCartList(String cartIds, ProgressLoginDialog dialog);

        public abstract void updateShopCartList(String cartId, String num, ProgressLoginDialog dialog);

        public abstract void deleteShopCartList(String cartIds, ProgressLoginDialog dialog);

        public abstract void collectShopCartList(String cartIds, ProgressLoginDialog dialog);

        /**
         * buyProduct must be JSON object text and buyType must be integer text, because the
         * presenter parses both before sending.
         */
        public abstract void confirm_order(String buyProduct, String buyType, String saleType, ProgressLoginDialog dialog);
    }
}
