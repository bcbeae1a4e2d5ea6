/*
 * Fetches the limited-time tab data for one category and forwards it to the view: code "0" passes
 * the data to showData, any other code passes the server msg to loadFail.
 */
package com.meldevio.app.modules.timelimited.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.timelimited.model.TimeLimitedTabBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 限时购买栏目数据
 */

public class TimeLimitedTabContractPresenter extends TimeLimitedTabContract.Presenter{

    @Override
    public void getTabData(String cate_id) {
        String url = NetEnvManager.BASE_SURL + "2/time_preference.html";
        // The URL is built from NetEnvManager.BASE_SURL and sent with cate_id; the subscription is
        // kept in mRxManager.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                .getTimeLimitedTab(url, cate_id),
                new Consumer<TimeLimitedTabBean>() {
                    @Override
                    public void accept(@NonNull TimeLimitedTabBean tabBean) throws Exception {
                        if ("0".equals(tabBean.getCode())) {
                            mView.showData(tabBean.getData());
                        } else {
                           mView.loadFail(tabBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After ThrowableConsumer's handling, a failed request is reported through
                        // loadFail with a fixed retry message, so the view gets one failure
                        // callback for both cases.
                        super.accept(throwable);
                        mView.loadFail("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

}
