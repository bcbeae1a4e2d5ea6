/*
 * Declares the view callbacks and the presenter for the paged goods list of one activity. The view
 * receives either the loaded bean or a failure message.
 */
package com.meldevio.app.modules.cart.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.cart.beans.GatherBean;

public interface GatherGoodsContract {
    interface View extends BaseView {
        void showGatherGoodsList(GatherBean bean);

        void showGatherGoodsListFailed(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Nothing loads when the presenter starts; loading waits for an explicit
         * getGatherGoodsList call.
         */
        @Override
        public void onStart() {
        }

        /**
         * Goods of a meet-reduce activity, sorted by new / hot / price_desc / price_asc.
         */
        public abstract void getGatherGoodsList(String page, String pageSize, String activityId, String sort);
    }
}
