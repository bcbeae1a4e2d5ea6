/*
 * Loads the logistics-entry data for one order product through RetrofitUtil2. On a numeric code of
 * 0 the data goes to showSendLogisticInfo, and any other code sends the message to showFail. The
 * Disposable is added to mRxManager.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.SendLogisticInfoBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 填写物流信息
 */
public class SendLogisticInfoPresenter extends SendLogisticInfoContract.Presenter {

    @Override
    public void getSendLogisticInfo(String orderNo, String orderProductId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getSendLogisticInfo(orderNo, orderProductId),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse response) throws Exception {

                        if (response.getCode() == 0) {
                            // The raw response type requires casting getData, which throws if the
                            // payload is not a SendLogisticInfoBean.
                            mView.showSendLogisticInfo((SendLogisticInfoBean) response.getData());
                        } else {
                            mView.showFail(response.getMsg());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
