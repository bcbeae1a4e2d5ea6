/*
 * Fetches three kinds of bill detail by bill number and hands the result to the contract view.
 * Each method builds a request through RetrofitUtil2, wraps it with toSubscribe and registers the
 * subscription in mRxManager. A response code of 0 sends the cast data to the view. Any other code
 * shows the server's message. A thrown error shows a fixed network-error message, and then the
 * base error handling runs.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.income.model.UnClearAccountDetailsBean;

import io.reactivex.functions.Consumer;

public class UnClearAccountDetailsPresenter extends UnClearAccountDetailsContract.Presenter {
    @Override
    public void getWaitSettleDetail(String billNumber) {
        // Code 0 is the only success value checked here; other codes pass the server message to
        // the view unchanged.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getWaitSettleDetail(billNumber), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(CommonBaseResponse bean) throws Exception {
                if (bean.getCode() == 0) {
                    mView.showData((UnClearAccountDetailsBean) bean.getData());
                } else {
                    mView.showDataFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataFailed("网络异常，请重试");
                // The view message goes out first, and then the base ThrowableConsumer receives
                // the same throwable.
                super.accept(throwable);
            }
        }));
    }

    @Override
    public void getInComeDetail(String billNumber) {
        // This shares showInComeData with getInComeBankDetail, so the view cannot tell which of
        // the two requests produced the data.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getInComeDetail(billNumber), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(CommonBaseResponse bean) throws Exception {
                if (bean.getCode() == 0) {
                    mView.showInComeData((UnClearAccountDetailsBean) bean.getData());
                } else {
                    mView.showDataFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataFailed("网络异常，请重试");
                super.accept(throwable);
            }
        }));
    }

    @Override
    public void getInComeBankDetail(String billNumber) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getInComeBankDetail(billNumber), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(CommonBaseResponse bean) throws Exception {
                if (bean.getCode() == 0) {
                    mView.showInComeData((UnClearAccountDetailsBean) bean.getData());
                } else {
                    mView.showDataFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataFailed("网络异常，请重试");
                super.accept(throwable);
            }
        }));
    }
}
