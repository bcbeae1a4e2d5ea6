/*
 * Pairs a view and a presenter for a promotion order detail screen. The presenter fetches one
 * order by id and type, and the view receives either the PromoteOrderBean or an error message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.bean.PromoteOrderBean;

public interface PromoteOrderDetailContract {
    interface View extends IFCBaseView{
        void error(String message);
        void getOrderDetailData(PromoteOrderBean promoteOrderBean);
    }
    abstract class Presenter extends FCBasePresenter<PromoteOrderDetailContract.View> {
        public abstract void getOrderDetailData(String promoteOrderId, String type);
    }
}
