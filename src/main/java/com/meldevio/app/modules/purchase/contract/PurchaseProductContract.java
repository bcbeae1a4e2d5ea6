/*
 * Declares the MVP contract for a purchase product screen: the Presenter issues four requests
 * (product list, specification, add to cart, confirm order) and the View receives the matching
 * result for each. All failures share one showFailure, whose type tells which request failed;
 * PurchaseProductPresenter uses 0 for the list load.
 */
package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductData;

import java.util.Map;

public interface PurchaseProductContract {

    interface View extends BaseView {
        void showData(PurchaseProductData list);

        //1 获取商品规格  2 加入购物车  3 立即购买
        void showFailure(int type, String msg);

        void showSpecificationData(ProductSpecificationData data);

        void successAddCart(Map<String, String> data);

        void confirmOrderSuccess(ConfirmOrderData buyProductData, String isCustody);
    }

    abstract class Presenter extends BasePresenter<PurchaseProductContract.View> {

        public abstract void getData();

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
