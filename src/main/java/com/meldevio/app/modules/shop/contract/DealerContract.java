package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.shop.beans.DealerBean;

/**
 * 经销商工作台
 */
public interface DealerContract {
    interface View extends BaseView {
        void showData(DealerBean bean);

        void showDataFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDealerData();

        /**
         * Does nothing, so loading happens only when the view calls getDealerData.
         */
        @Override
        public void onStart() {
        }
    }
}
