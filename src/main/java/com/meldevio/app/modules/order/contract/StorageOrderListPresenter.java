/*
 * Loads one page of storage orders through RetrofitUtil2 with a fixed page size of 20 and reports
 * either the page data or a failure text to the view.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.StorageOrderListData;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class StorageOrderListPresenter extends StorageOrderListContract.Presenter {
    @Override
    public void getList(int pageNumber) {
        // Both arguments go as strings, e.g. page 2 becomes "2" with size "20".
        toSubscribe(RetrofitUtil2.getInstance().storageOrderList(String.valueOf(pageNumber), "20"), new Consumer<CommonBaseResponse<StorageOrderListData>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<StorageOrderListData> orderListDataCommonBaseResponse) throws Exception {
                if (orderListDataCommonBaseResponse.getCode() == 0) {
                    mView.showData(orderListDataCommonBaseResponse.getData());
                } else {
                    mView.showFailure(orderListDataCommonBaseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            // Non-zero codes pass the server message while transport errors pass a fixed retry
            // text, so the view cannot tell them apart by callback.
            @Override
            public void accept(Throwable t) throws Exception {
                super.accept(t);
                mView.showFailure("网络异常，请重试");
            }
        });
    }
}
