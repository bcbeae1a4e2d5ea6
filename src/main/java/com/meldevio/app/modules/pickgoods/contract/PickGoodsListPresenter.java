/*
 * Loads the pick-goods list through the shared Retrofit helper and routes the reply to one of the
 * view's two callbacks according to its code.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PickGoodsListPresenter  extends PickGoodsListContract.Presenter {
    @Override
    public void getPickGoodsListInfo() {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getPickGoodsListInfo(), (Consumer<CommonBaseResponse<PickGoodsBean>>) response -> {
            // Code 0 means success; any other code forwards the server's message, while errors
            // thrown by the request itself go to ThrowableConsumer instead of these branches.
            if (response.getCode() == 0) {
                mView.showPickGoodsListInfo(response.getData());
            } else {
                mView.showFail(response.getMsg());
            }

        }, new ThrowableConsumer());
        // Adds the subscription to mRxManager, which collects this presenter's disposables.
        mRxManager.add(disposable);
    }
}
