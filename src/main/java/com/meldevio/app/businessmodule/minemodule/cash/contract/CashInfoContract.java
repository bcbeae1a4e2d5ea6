/*
 * Declares the two detail loads by record id; CashInfoPresenter answers getBalanceCashInfo through
 * showData and getBalanceDetail through showCashDetailData, and reports failures through the base
 * page state rather than through a callback here.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashDetailBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.CashInfoBean;

/**
 * 钱包记录详情：提现记录（showData）与收入/支出记录（showCashDetailData）。
 */
public interface CashInfoContract {
    interface View extends IFCBaseView {
        void showData(CashInfoBean.DataBean dataBean);

        void showCashDetailData(CashDetailBean.DataBean dataBean);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getBalanceCashInfo(String id);

        public abstract void getBalanceDetail(String id);
    }
}
