/*
 * Pairs an abstract presenter that loads refund details and sends refund operations with a view
 * for the loaded details, a successful operation and a failure. onStart does nothing.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.NewRefundDetailsBean;

public interface RefundDetailsContract {

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getRefundDetailsInfo(String refundNo,String orderNo,String orderProductId);

        public abstract void refundDeal(String refundNo,String operate,String operateData);

        @Override
        public void onStart() {

        }
    }

    public  interface View extends BaseView {

        void showRefundDetailsInfo(NewRefundDetailsBean refundDetailsBean);

        void refundDealSuccess(String data);

        /**
         * The presenter passes the response message text here, not a code.
         */
        void showFail(String code);

    }
}
