/*
 * Pairs a view and a presenter for sales statistics. The presenter loads one page of statistics
 * for a month, and the view receives either the SalesStatisticsBean or an error message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

public class SalesStatisticsContract {
    public interface View extends IFCBaseView{
        void salesStatisticsData(SalesStatisticsBean salesStatisticsBean);
        void error(String message);
    }
    static abstract class Presenter extends FCBasePresenter<View> {
        /**
         * The page size is not a parameter; the presenter fixes it.
         */
        public abstract void salesStatisticsData(boolean isShowLoading, String month,int page);
    }
}
