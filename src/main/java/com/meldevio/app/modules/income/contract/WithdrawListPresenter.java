/*
 * Fetches one page of withdrawal records and passes the BillBean to the view. A nonzero code or a
 * thrown error sends a failure message instead.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.income.model.BillBean;

import io.reactivex.functions.Consumer;

public class WithdrawListPresenter extends WithdrawListContract.Presenter {
    @Override
    public void getWithdrawList(String page, String pageSize) {
        // The page size comes from the caller here, instead of being fixed as in
        // UnClearAccountPresenter.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getWithdrawList(page, pageSize),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(CommonBaseResponse bean) throws Exception {
                        if (bean.getCode() == 0) {
                            mView.showData((BillBean) bean.getData());
                        } else {
                            mView.showDataFailed(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataFailed("网络异常，请重试");
                        // The base ThrowableConsumer runs after the view is told, so the view is
                        // updated even if the base handling throws.
                        super.accept(throwable);
                    }
                })
        );
    }
}
