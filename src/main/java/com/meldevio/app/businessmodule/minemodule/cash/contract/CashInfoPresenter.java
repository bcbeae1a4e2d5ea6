/*
 * Loads one record detail by id through a shared helper: it shows the page loading, then on code
 * "0" refreshes the page state and hands the DataBean to the matching view method, while a
 * non-zero code or a thrown error ends in the failure page state with a message.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class CashInfoPresenter extends CashInfoContract.Presenter {
    @Override
    public void getBalanceCashInfo(String id) {
        // The lambda unwraps getData(), so the view never sees base fields such as code or msg.
        load(RetrofitUtil.getInstance().getBalanceCashInfo(id), bean -> mView.showData(bean.getData()));
    }

    @Override
    public void getBalanceDetail(String id) {
        load(RetrofitUtil.getInstance().getBalanceDetail(id), bean -> mView.showCashDetailData(bean.getData()));
    }

    /**
     * A failed answer shows the error page with the server message; tapping it retries.
     */
    private <T extends CommonBaseBean> void load(Observable<T> observable, Consumer<T> show) {
        // Shown on every call, including a retry from the error view.
        mView.baseShowPageLoading(false);
        mRxManager.add(toSubscribe(observable, new Consumer<T>() {
            @Override
            public void accept(T bean) throws Exception {
                mView.baseHiddenPageLoading();
                if ("0".equals(bean.getCode())) {
                    mView.baseRefreshPageState(0);
                    show.accept(bean);
                } else {
                    mView.baseRefreshPageState(2, bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                // A thrown error carries no server message, so the fixed network text is used
                // instead.
                mView.baseRefreshPageState(2, WEB_FAILED_STR);
            }
        }));
    }
}
