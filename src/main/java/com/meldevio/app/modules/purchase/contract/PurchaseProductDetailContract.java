/*
 * Declares the MVP contract for a single product detail screen: the Presenter loads the detail and
 * specification for a product id, adds to the cart and confirms an order, and the View gets each
 * result. Unlike the list contract, showFailure takes only a message, so the View cannot tell
 * which request failed.
 */
package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;

import java.util.Map;

public interface PurchaseProductDetailContract {

    interface View extends BaseView {
        void showData(SimpleProductDetailData data);

        void showSpecificationData(ProductSpecificationData data);

        void showFailure(String msg);

        void successAddCart(Map<String, String> data);

        void confirmOrderSuccess(ConfirmOrderData confirmOrderData, String isCustody);
    }

    abstract class Presenter extends BasePresenter<PurchaseProductDetailContract.View> {

        public abstract void getData(String productId);

        public abstract void getProductSpecification(String productId);

        public abstract void addCart(String productId, String num);

        public abstract void confirmOrder(String buyProduct, String buyType, String isCustody);

        /**
         * Left empty so implementations only need to supply the four request methods.
         */
        @Override
        public void onStart() {}
    }
}
