/*
 * Implements the list contract with RetrofitUtil, treating code "0" as success. Loading reports
 * both server and network failures to getAfterListFailed. Cancelling reports only server failures
 * and leaves network errors to ThrowableConsumer.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleListBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.disposables.Disposable;

/**
 * 售后列表presenter
 */
public class AfterSaleListPresenter extends AfterSaleListContract.Presenter {
    @Override
    public void getAfterSaleListBean(String page, String pageSize, String type) {
        // page, pageSize and type go to refundOrderList unchanged, as strings.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().refundOrderList(page, pageSize, type),
                (AfterSaleListBean bean) -> {
                    if ("0".equals(bean.getCode())) {
                        mView.getAfterListSuccess(bean.getData());
                    } else {
                        mView.getAfterListFailed(bean.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.getAfterListFailed("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void cancelAfterSale(String refundId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().closeAfterSale(refundId),
                (CommonBaseBean bean) -> {
                    if ("0".equals(bean.getCode())) {
                        mView.closeAfterSaleSuccess();
                    } else {
                        // A refused cancel arrives through the list-failure callback, so by
                        // callback alone the view cannot tell it apart from a failed page load.
                        mView.getAfterListFailed(bean.getMsg());
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
