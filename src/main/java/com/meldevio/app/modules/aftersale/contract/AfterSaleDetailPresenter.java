/*
 * Implements the detail contract against RetrofitUtil. Each method subscribes to one request,
 * treats code "0" as success, passes the server message of any other code to the view, and adds
 * the subscription to mRxManager. Only getRefundBtn also reports network errors to the view; the
 * detail and cancel requests leave those to ThrowableConsumer.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleBean;
import com.dralabex.baselibrary.bean.aftersale.RefundBtnBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.disposables.Disposable;

/**
 * 售后详情presenter
 */
public class AfterSaleDetailPresenter extends AfterSaleDetailContract.Presenter {
    @Override
    public void getAfterSaleDetail(String orderId, String orderProductId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAfterSales(orderId, orderProductId),
                (AfterSaleBean bean) -> {
                    // Any non-"0" code goes to failed with the server message, the same callback
                    // closeAfterSale uses.
                    if ("0".equals(bean.getCode())) {
                        mView.showAfterSaleInfo(bean.getData());
                    } else {
                        mView.failed(bean.getMsg());
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getRefundBtn(String refundId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRefundBtn(refundId),
                (RefundBtnBean bean) -> {
                    if ("0".equals(bean.getCode())) {
                        mView.showRefundBtn(bean);
                    } else {
                        mView.getRefundBtnFail(bean.getMsg());
                    }
                }, new ThrowableConsumer() {
                    // On a network error the view still gets getRefundBtnFail, with a fixed retry
                    // message, so it is not left waiting for buttons.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.getRefundBtnFail("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void closeAfterSale(String refundId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().closeAfterSale(refundId),
                (CommonBaseBean bean) -> {
                    if ("0".equals(bean.getCode())) {
                        // Success carries no data; the view decides what to reload after a cancel.
                        mView.closeAfterSaleSuccess();
                    } else {
                        mView.failed(bean.getMsg());
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
