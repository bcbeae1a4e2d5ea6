/*
 * Loads the logistics split list through RetrofitUtil2 for one order product and hands the data to
 * the view when the numeric response code is 0. The Disposable is added to mRxManager.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.LogisticsSplitListBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LogisticsSplitPresenter extends LogisticsSplitContract.Presenter{
    @Override
    public void getLogisticsSplitData(String orderNo, String orderProductId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getLogisticsSplitList(orderNo,orderProductId),
                new Consumer<CommonBaseResponse<LogisticsSplitListBean>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<LogisticsSplitListBean> logisticsSplitListBeanCommonBaseResponse) throws Exception {
                        // Non-zero codes are dropped without any view call, so the view gets data
                        // only on success.
                        if(logisticsSplitListBeanCommonBaseResponse.getCode() == 0){
                            mView.getLogisticsSplitData(logisticsSplitListBeanCommonBaseResponse.getData());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                    }
                });
        mRxManager.add(disposable);
    }

}
