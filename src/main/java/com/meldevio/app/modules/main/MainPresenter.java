/*
 * Requests the message count and forwards the server's reply to the view, registering the
 * resulting subscription with mRxManager.
 */
package com.meldevio.app.modules.main;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.homemodule.api.HomeRetrofitManager;
import com.meldevio.app.modules.main.beans.MessageNumberBean;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void getMessageNumber() {
        Disposable disposable = toSubscribe(HomeRetrofitManager.getInstance().getMessageNumber(), (CommonBaseResponse<MessageNumberBean> response) -> {
            // Code 0 counts as success; any other code sends the reply's message to View.error,
            // while request failures go to ThrowableConsumer instead.
            if (response.getCode() == 0) {
                mView.getMessageNumber(response.getData());
            } else {
                mView.error(response.getMsg());
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
