/*
 * Declares the presenter and view pair for a paged storage order list: the presenter takes a page
 * number and the view gets either the page data or a failure text.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.StorageOrderListData;

public interface StorageOrderListContract {
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void getList(int pageNumber);
    }

    interface View extends BaseView {

        void showData(StorageOrderListData data);

        void showFailure(String data);
    }
}
