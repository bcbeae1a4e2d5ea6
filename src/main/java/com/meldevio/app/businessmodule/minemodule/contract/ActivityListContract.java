/*
 * Pairs a view that receives either a GivingListBean or a failure signal with a presenter whose
 * only request, getZsqNoticeList, takes no arguments.
 */
package com.meldevio.app.businessmodule.minemodule.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.GivingListBean;

public interface ActivityListContract {

    interface View extends IFCBaseView {
        void showZsqListData(GivingListBean givingListBean);

        void showZsqFailed();

    }

    abstract class Presenter extends FCBasePresenter<ActivityListContract.View> {
        public abstract void getZsqNoticeList();

    }
}
