package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class DealerPresenter extends DealerContract.Presenter {
    @Override
    public void getDealerData() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getDealerData(), response -> {
            if (response.getCode() == 0) {
                mView.showData(response.getData());
            } else {
                // Sends null first so the view can clear its content, then shows the server's
                // message.
                mView.showData(null);
                mView.showDataFailed(response.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Runs ThrowableConsumer's own handling first, then reports a fixed network-error
                // message.
                super.accept(e);
                mView.showData(null);
                mView.showDataFailed("网络异常，请重试");
            }
        }));
    }
}
