/*
 * Runs the order list requests, fetching a page of orders by status and checking an order id
 * string, and sends each reply to the view's matching success or failure callback by its code.
 * Both subscriptions are collected in mRxManager.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.pickgoods.beans.CheckOrderBean;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsOrderBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PickGoodsOrderListPresenter extends PickGoodsOrderListContract.Presenter {

    @Override
    public void getPickGoodsOrderListInfo(String status, String page) {
        // status and page go to the request as given; code 0 shows the page, any other code shows
        // the server message.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getPickGoodsOrderListInfo(status, page), (Consumer<CommonBaseResponse<PickGoodsOrderBean>>) response -> {
            if (response.getCode() == 0) {
                mView.showPickGoodsOrderListInfo(response.getData());
            } else {
                mView.showFail(response.getMsg());
            }

        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void orderCheck(String orderId) {
        // Same code-0 split as the list request; errors thrown by the request are handled by
        // ThrowableConsumer, not by onCheckFail.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().orderCheck(orderId), (Consumer<CommonBaseResponse<CheckOrderBean>>) response -> {
            if (response.getCode() == 0) {
                mView.onCheckSuccess(response.getData());
            } else {
                mView.onCheckFail(response.getMsg());
            }

        }, new ThrowableConsumer());
        // Collected in mRxManager alongside the list request's subscription.
        mRxManager.add(disposable);
    }


}
