/*
 * Pairs an abstract presenter, which loads the shipping details to fill in for an order product,
 * with a view that shows them or shows a failure. onStart does nothing.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.SendLogisticInfoBean;

public interface SendLogisticInfoContract {

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getSendLogisticInfo(String orderNo, String orderProductId);

        @Override
        public void onStart() {

        }
    }

    public  interface View extends BaseView {

        void showSendLogisticInfo(SendLogisticInfoBean sendLogisticInfoBean);

        /**
         * The presenter passes the response message text here, not a code.
         */
        void showFail(String code);

    }
}
