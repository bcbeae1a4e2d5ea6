/*
 * Fetches one page of coin exchange records and reports the result to the view. A reply with code
 * "0" and data goes to showData as the whole bean. Any other reply goes to loadFail with the
 * server message, or with SERVER_FAILED_STR when that message is null or empty. A thrown error
 * goes to loadError with WEB_FAILED_STR, after the base ThrowableConsumer has handled it.
 */
package com.meldevio.app.businessmodule.minemodule.point.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchangeBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PointExchangeContractPresenter extends PointExchangeContract.Presenter {
    @Override
    public void getPointExchangeData(String page, String pageSize) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getPointExchange(NetEnvManager.BASE_SURL + "1/integral/get_exchange_list", page, pageSize), new Consumer<PointExchangeBean>() {
            @Override
            public void accept(PointExchangeBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.showData(bean);
                } else {
                    mView.loadFail(bean.getMsg() != null && bean.getMsg().length() > 0 ? bean.getMsg() : SERVER_FAILED_STR);
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.loadError(WEB_FAILED_STR);
            }
        });
        // The subscription is registered with mRxManager together with the presenter's other
        // requests.
        mRxManager.add(disposable);
    }
}
