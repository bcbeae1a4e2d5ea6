/*
 * Defines how the after-sale detail screen and its presenter talk: three requests go out and their
 * outcomes come back through the View callbacks. Button loading has its own failure callback,
 * while the detail load and cancelling share failed.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleBean;
import com.dralabex.baselibrary.bean.aftersale.RefundBtnBean;

/**
 * Contract for the after-sale detail: the detail, the current state of its buttons, and
 * cancelling.
 */
public interface AfterSaleDetailContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAfterSaleDetail(String orderId, String orderProductId);

        public abstract void getRefundBtn(String refundId);

        public abstract void closeAfterSale(String refundId);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void showAfterSaleInfo(AfterSaleBean.DataBean dataBean);

        void showRefundBtn(RefundBtnBean bean);

        /**
         * Kept apart from failed so a failure to load the button state can be handled without
         * touching the detail or cancel paths.
         */
        void getRefundBtnFail(String msg);

        void closeAfterSaleSuccess();

        void failed(String msg);
    }
}
