/*
 * Couples the browsing-history view, which shows one page of FootprintBean data and learns whether
 * clearing succeeded, with a presenter that loads a page by size and number and clears all
 * history.
 */
package com.meldevio.app.businessmodule.minemodule.footprint.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.FootprintBean;

public interface FootprintContract {

    interface View extends IFCBaseView {
        void showHistoryData(FootprintBean.DataBean dataBeans);

        void clearSuccess();

        void clearFailed(String msg);
    }

    abstract class Presenter extends FCBasePresenter<FootprintContract.View> {
        //获取历史浏览记录
        public abstract void getProductHistory(String pageSize, String pageNum, boolean isRefresh);

        //清空商品浏览记录
        public abstract void clearFootPrintInfo();
    }
}
