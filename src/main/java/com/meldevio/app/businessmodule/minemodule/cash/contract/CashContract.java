/*
 * Declares the three paged wallet-record loads and their callbacks; CashPresenter implements the
 * loads and calls the matching show method with the DataBean on code "0", or loadFailed on any
 * other code or on an error.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;

/**
 * 钱包的三个记录页（获取明细、支出明细、提现记录）共用的契约；每页只用其中一种回调。
 */
public interface CashContract {
    interface View extends IFCBaseView {
        void showBalanceCash(BalanceCashBean.DataBean dataBean);

        void showBalanceGain(BalanceGainBean.DataBean dataBean);

        void showBalanceOrder(BalanceOrderBean.DataBean dataBean);

        /**
         * Shared by all three loads, so a page cannot tell from it which request failed.
         */
        void loadFailed();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * isRefresh true means a pull-to-refresh, which shows no page loading.
         */
        public abstract void getBalanceGain(String page, String pageSize, boolean isRefresh);

        /**
         * Page number and page size arrive as strings and are passed unchanged into the request.
         */
        public abstract void getBalanceOrder(String page, String pageSize, boolean isRefresh);

        public abstract void getBalanceCash(String page, String pageSize, boolean isRefresh);
    }
}
