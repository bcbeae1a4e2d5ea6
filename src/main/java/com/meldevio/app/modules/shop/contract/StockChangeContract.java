/*
 * Declares the stock change log screen and its presenter: the presenter fetches one page of
 * records for the filters given and answers through showData or through showDataFailed with a
 * message.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.shop.beans.StockChangeBean;

/**
 * 库存变更记录，按规格、变更类型、库存类型和时间筛选，分页
 */
public interface StockChangeContract {
    interface View extends BaseView {
        void showData(StockChangeBean dataBean);

        void showDataFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Every filter and the page number travel as strings.
         */
        public abstract void getStockChange(String productId, String spec, String changeType, String stockType, String timeType,
                                            String timeStart, String timeEnd, String page);

        @Override
        public void onStart() {
        }
    }
}
