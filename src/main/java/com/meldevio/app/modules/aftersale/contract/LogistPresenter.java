/*
 * Requests tracking detail through RetrofitUtil2 and passes the ExpressBean to the view only when
 * the response code is 0. The request's Disposable is kept in mRxManager, like the other
 * presenters in this package.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LogistPresenter extends LogistContract.Presenter {
    @Override
    public void getTrackDetail(String type, String trackNo, String send_receive) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getTrackDetail(type,trackNo,send_receive),
                new Consumer<CommonBaseResponse<ExpressBean>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<ExpressBean> expressBeanCommonBaseResponse) throws Exception {

                        // The code is compared as a number here, not as the string "0" used with
                        // RetrofitUtil. Any other code reaches no view method.
                        if(expressBeanCommonBaseResponse.getCode() == 0){
                            mView.getTrackDetail(expressBeanCommonBaseResponse.getData());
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
