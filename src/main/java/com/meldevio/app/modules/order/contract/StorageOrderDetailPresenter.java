/*
 * Loads one storage order detail through RetrofitUtil2 and sends code 0 data to showData, while
 * non-zero codes send the server message and transport errors a fixed retry text to showFailure.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.StorageOrderDetailData;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class StorageOrderDetailPresenter extends StorageOrderDetailContract.Presenter {

    @Override
    public void getDetailData(String orderId) {
        toSubscribe(RetrofitUtil2.getInstance().storageOrderDetail(orderId), new Consumer<CommonBaseResponse<StorageOrderDetailData>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<StorageOrderDetailData> orderDetailDataCommonBaseResponse) throws Exception {
                if (orderDetailDataCommonBaseResponse.getCode() == 0) {
                    mView.showData(orderDetailDataCommonBaseResponse.getData());
                } else {
                    mView.showFailure(orderDetailDataCommonBaseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable t) throws Exception {
                // The base handler runs before the view gets the fixed text, so each failed
                // request ends in one showFailure call whatever the cause.
                super.accept(t);
                mView.showFailure("网络异常，请重试");
            }
        });
    }
}
