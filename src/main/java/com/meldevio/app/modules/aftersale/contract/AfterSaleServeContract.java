/*
 * Defines the exchange on the seller's service-order screen: one request with status, page and
 * page size as strings, answered either by showAfterSaleServeInfo with the data bean or by
 * showFail with a message.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleServeInfoBean;

/**
 * Contract for the seller's after-sale requests, filtered by status.
 */
public interface AfterSaleServeContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAfterSaleServeList(String status, String page, String pageSize);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void showAfterSaleServeInfo(AfterSaleServeInfoBean bean);

        void showFail(String msg);
    }
}
