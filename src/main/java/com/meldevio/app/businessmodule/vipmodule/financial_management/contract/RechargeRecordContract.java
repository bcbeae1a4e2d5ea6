/*
 * Contract of the withdrawal record list. The presenter fetches one page by its number and source,
 * and the view gets either that page or a failure message.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.RechargeRecordData;

/**
 * 提现记录
 */
public class RechargeRecordContract {
    public interface View extends IFCBaseView {
        void showData(RechargeRecordData data);

        /**
         * Carries either the server's message or the network error text.
         */
        void failureData(String message);
    }

    abstract static class Presenter extends FCBasePresenter<View> {
        public abstract void getData(int page, String source);
    }
}
