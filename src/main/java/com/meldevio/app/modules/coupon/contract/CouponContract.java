/*
 * Links a coupon presenter and its view: the presenter fetches coupon lists or claims a coupon,
 * then reports through the View callbacks, with one success callback per request and loadFailed or
 * pickUpSalesruleFailed on failure.
 */
package com.meldevio.app.modules.coupon.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;

public interface CouponContract {
    interface View extends BaseView {
        void loadFailed(String msg);

        void onCouponListSuccess(NewCouponBean newCouponBean);
        void onReceiveCouponListSuccess(NewCouponBean newCouponBean);

        void pickUpSalesruleSuccess(String coupon_code,String msg);
        void pickUpSalesruleFailed(String msg);
    }

    /**
     * onStart is left empty, so nothing is fetched automatically; the view must call the list or
     * claim methods itself.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        /**
         * 获取优惠券列表
         */
        public abstract void getCouponList(String pri_id, String sh_status, String page);
        public abstract void getReceiveCouponList(int page);
        public abstract void pickUpSalesrule(String couponCode,String parent_product_id);
    }
}
