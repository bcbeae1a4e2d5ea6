/*
 * Loads one page of the pending-settlement list and hands it to the view, using the same request,
 * subscribe and code-0 pattern as the other presenters here.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.income.model.UnClearAccountBean;

import io.reactivex.functions.Consumer;

public class UnClearAccountPresenter extends UnClearAccountContract.Presenter {
    @Override
    public void getWaitSettleList(String page) {
        // The page size is fixed at "20" rather than taken from the caller, unlike getUnFreezeList
        // and getWithdrawList.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getWaitSettleList(page, "20"),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(CommonBaseResponse bean) throws Exception {
                        if (bean.getCode() == 0) {
                            mView.showData((UnClearAccountBean) bean.getData());
                        } else {
                            mView.showDataFailed(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error also ends in showDataFailed, so the view gets the same
                        // failure callback for server errors and network errors.
                        mView.showDataFailed("网络异常，请重试");
                        super.accept(throwable);
                    }
                })
        );
    }
}
