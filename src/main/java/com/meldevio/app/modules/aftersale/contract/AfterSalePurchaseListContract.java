/*
 * Defines the exchange between the purchase after-sale list screen and its presenter: a page is
 * requested by number, and the answer comes back through showData or through showFailure with a
 * message.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseListData;

/**
 * Contract for the dealer's after-sale list of its purchase orders.
 */
public interface AfterSalePurchaseListContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAfterSaleListBean(int page);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void showData(AfterSalePurchaseListData data);

        void showFailure(String msg);
    }
}
