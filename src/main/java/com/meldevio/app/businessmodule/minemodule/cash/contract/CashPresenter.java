/*
 * Loads the three paged wallet lists through one helper that differs from the detail loader: a
 * failure toasts and calls loadFailed instead of switching the page state, and the page loading
 * shows only on a first load. The three public lists drive that first-load check, so whoever fills
 * them also turns later loads into silent ones.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceCashBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceGainBean;
import com.meldevio.app.businessmodule.minemodule.cash.bean.BalanceOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Loads the wallet record pages. The lists are kept here and filled by the fragments.
 */
public class CashPresenter extends CashContract.Presenter {
    /**
     * Null until set from outside; a null list together with isRefresh false is what makes a load
     * show the page loading.
     */
    public List<BalanceGainBean.DataBean.ShItemsBean> gainList;
    public List<BalanceOrderBean.DataBean.ShItemsBean> orderList;
    public List<BalanceCashBean.DataBean.ShItemsBean> cashList;

    @Override
    public void getBalanceGain(String page, String pageSize, boolean isRefresh) {
        // Example: on first open gainList is null and isRefresh is false, so loading shows; once
        // the list is set, loading page 2 shows none; a pull refresh never shows it.
        load(RetrofitUtil.getInstance().getBalanceGain(page, pageSize), gainList == null && !isRefresh,
                bean -> mView.showBalanceGain(bean.getData()));
    }

    @Override
    public void getBalanceOrder(String page, String pageSize, boolean isRefresh) {
        load(RetrofitUtil.getInstance().getBalanceOrder(page, pageSize), orderList == null && !isRefresh,
                bean -> mView.showBalanceOrder(bean.getData()));
    }

    @Override
    public void getBalanceCash(String page, String pageSize, boolean isRefresh) {
        load(RetrofitUtil.getInstance().getBalanceCash(page, pageSize), cashList == null && !isRefresh,
                bean -> mView.showBalanceCash(bean.getData()));
    }

    /**
     * Code "0" hands the bean to show; anything else toasts the server message and reports a failure.
     */
    private <T extends CommonBaseBean> void load(Observable<T> observable, boolean showLoading, Consumer<T> show) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toSubscribe(observable, new Consumer<T>() {
            @Override
            public void accept(T bean) throws Exception {
                // Hidden on every answer, whether or not this call showed it.
                mView.baseHiddenPageLoading();
                if ("0".equals(bean.getCode())) {
                    show.accept(bean);
                } else {
                    // A null or empty server message falls back to SERVER_FAILED_STR, so the toast
                    // is never blank.
                    ToastUtil.showToast(bean.getMsg() != null && bean.getMsg().length() > 0 ? bean.getMsg() : SERVER_FAILED_STR);
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                // A network error always toasts WEB_FAILED_STR, whatever the throwable is.
                ToastUtil.showToast(WEB_FAILED_STR);
                mView.loadFailed();
            }
        }));
    }
}
