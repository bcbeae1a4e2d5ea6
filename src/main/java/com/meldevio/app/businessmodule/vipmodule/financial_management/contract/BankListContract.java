/*
 * Contract of the withdrawal card list: one load call on the presenter and one callback that
 * delivers the cards to the view.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;

import java.util.List;

/**
 * 提现银行卡列表
 */
public class BankListContract {
    public interface View extends IFCBaseView {
        /**
         * The result may end with the empty add-card entry described on BankCardBean.
         */
        void showData(List<BankCardBean> result);
    }

    abstract static class Presenter extends FCBasePresenter<View> {
        public abstract void getData();
    }
}
