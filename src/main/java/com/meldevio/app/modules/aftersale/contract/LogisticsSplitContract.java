/*
 * Pairs an abstract presenter, which loads the logistics split list for an order number and order
 * product id, with a view that receives the LogisticsSplitListBean. onStart does nothing.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.LogisticsSplitListBean;

public interface LogisticsSplitContract {
    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getLogisticsSplitData(String orderNo,String orderProductId);

        @Override
        public void onStart() {

        }
    }

    public interface View extends BaseView {
        void getLogisticsSplitData(LogisticsSplitListBean data);
    }
}
