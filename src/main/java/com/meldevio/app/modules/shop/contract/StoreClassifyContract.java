/*
 * Declares the store category screen: the presenter loads a store's categories by store id and
 * answers with the bean or a failure message.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.shop.beans.StoreClassifyBean;

/**
 * A store's category page.
 */
public interface StoreClassifyContract {
    interface View extends BaseView {
        void showClassify(StoreClassifyBean bean);

        void showClassifyFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void storeClassify(String storeId);
    }
}
