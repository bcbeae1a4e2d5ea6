/*
 * Declares the store home screen and its presenter's four requests; results come back through five
 * view callbacks, with following and unfollowing sharing collectSuccess.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.shop.beans.StoreBean;

/**
 * A store's home page: its content page by page in a sort order, following the store, and
 * taking its coupons.
 */
public interface StoreContract {
    interface View extends BaseView {
        void getSellerResult(StoreBean sellerBean);

        void getSellerFailed(String msg);

        /**
         * isCollected is true after a follow and false after an unfollow, so one callback serves
         * both.
         */
        void collectSuccess(boolean isCollected);

        /**
         * result is the coupon code that was taken, msg the server's message.
         */
        void pickUpSalesruleSuccess(String result, String msg);

        void pickUpSalesruleFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void getSeller(String storeId, int page, String sort, String isDealer, String isAgent);

        public abstract void collectShop(String storeId);

        public abstract void removeCollect(String storeId);

        public abstract void pickUpSalesrule(String couponCode, String parentProductId);
    }
}
