/*
 * Declares the view callbacks and the presenter call for the paged coin exchange records.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchangeBean;

/**
 * 金币兑换记录，分页。
 */
public interface PointExchangeContract {
    /**
     * showData receives the whole reply bean; the presenter calls loadFail for a server-side
     * failure and loadError for a network failure.
     */
    interface View extends IFCBaseView {
        void showData(PointExchangeBean data);

        void loadFail(String failMsg);

        void loadError(String failMsg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getPointExchangeData(String page, String pageSize);
    }
}
