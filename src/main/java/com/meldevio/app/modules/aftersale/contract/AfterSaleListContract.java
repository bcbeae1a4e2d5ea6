/*
 * Defines the exchange between the my-after-sale list screen and its presenter. Paging passes
 * page, page size and type as strings, and failures of both loading and cancelling arrive through
 * getAfterListFailed.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleListBean;

/**
 * Contract for my after-sale list: one page of requests, and cancelling a request.
 */
public interface AfterSaleListContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAfterSaleListBean(String page, String pageSize, String type);

        public abstract void cancelAfterSale(String refundId);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void getAfterListSuccess(AfterSaleListBean.DataBean bean);

        void getAfterListFailed(String msg);

        /**
         * Carries no data; the cancelled refund id is not passed back.
         */
        void closeAfterSaleSuccess();
    }
}
