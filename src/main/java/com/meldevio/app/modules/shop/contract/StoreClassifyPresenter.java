/*
 * Loads a store's categories for the view through the storeClassift request, turning a code of 0
 * into showClassify and anything else into showClassifyFailed.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;


public class StoreClassifyPresenter extends StoreClassifyContract.Presenter {
    @Override
    public void storeClassify(String storeId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().storeClassift(storeId),
                response -> {
                    if (response.getCode() == 0) {
                        mView.showClassify(response.getData());
                    } else {
                        mView.showClassifyFailed(response.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A thrown error reaches the view only after ThrowableConsumer's own
                        // handling, and carries a fixed network-error text instead of a server
                        // message.
                        mView.showClassifyFailed("网络异常，请重试");
                    }
                }));
    }
}
