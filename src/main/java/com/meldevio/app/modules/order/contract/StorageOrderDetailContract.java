/*
 * Declares the presenter and view pair for a storage order detail screen: one request by order id,
 * answered with either the detail data or a failure text.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.StorageOrderDetailData;

public interface StorageOrderDetailContract {
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void getDetailData(String orderId);
    }

    interface View extends BaseView {
        void showData(StorageOrderDetailData data);

        void showFailure(String info);
    }

}
