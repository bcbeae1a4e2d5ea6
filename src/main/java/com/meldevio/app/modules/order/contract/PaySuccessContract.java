/*
 * Defines the contract for a payment-success screen. The presenter queries the payment result by
 * trade number and status, loads pop-up entries and fetches share data. The view receives either
 * the result data, a failure message, the pop-up list or the share bean.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.PaySuccessBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.commonbean.popup.CommonPopUpBean;

import java.util.List;

public interface PaySuccessContract {
    interface View extends BaseView {

        void getPaySuccess(PaySuccessBean.DataBean data);

        void getPaySuccessFailed(String s);

        void getDialogSuccess(List<CommonPopUpBean> data);

        void getShareDataSuccess(PresentationShareBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void paySuccess(String tradeNo, String status);

        public abstract void getPopUpData(String type, String orderId, String some);

        public abstract void getShareData(String orderId);

        /**
         * onStart is empty, so nothing loads until one of the three abstract methods is called.
         */
        @Override
        public void onStart() {
        }
    }
}
