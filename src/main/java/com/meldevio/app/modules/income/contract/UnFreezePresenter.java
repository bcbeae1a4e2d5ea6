/*
 * Requests one page of the unfreeze list with a page and size supplied by the caller, and reports
 * the result to the view.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.income.model.UnFreezeBean;

import io.reactivex.functions.Consumer;

public class UnFreezePresenter extends UnFreezeContract.Presenter {
    @Override
    public void getUnFreezeList(String page, String pageSize) {
        // Page and size go into the request as unchanged strings, with no parsing or range check
        // here, so a value such as "0" is sent as given.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getUnFreezeList(page, pageSize),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(CommonBaseResponse bean) throws Exception {
                        if (bean.getCode() == 0) {
                            mView.showData((UnFreezeBean) bean.getData());
                        } else {
                            mView.showDataFailed(bean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the fixed network-error message, then passes the throwable on to
                        // the base handler.
                        mView.showDataFailed("网络异常，请重试");
                        super.accept(throwable);
                    }
                })
        );
    }
}
