/*
 * Sends status, page and page size unchanged to RetrofitUtil2.getAfterSaleServeList and adds the
 * subscription to mRxManager. Code 0 passes the data bean to showAfterSaleServeInfo; any other
 * code passes the server message to showFail.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleServeInfoBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;

/**
 * 服务单presenter
 */
public class AfterSaleServePresenter extends AfterSaleServeContract.Presenter {
    @Override
    public void getAfterSaleServeList(String status, String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getAfterSaleServeList(status, page, pageSize),
                (CommonBaseResponse<AfterSaleServeInfoBean> response) -> {
                    if (response.getCode() == 0) {
                        mView.showAfterSaleServeInfo(response.getData());
                    } else {
                        mView.showFail(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    // Network errors also reach showFail, with a fixed retry message, after the
                    // base consumer's handling, so the view gets a failure callback either way.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.showFail("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }
}
