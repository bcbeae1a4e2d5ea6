/*
 * Requests one page of an activity's goods through RetrofitUtil2 and routes the reply to the view.
 * Code "0" shows the list, while any other code or a thrown error reports a failure message. The
 * subscription is registered with mRxManager.
 */
package com.meldevio.app.modules.cart.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.cart.beans.GatherBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GatherGoodsPresenter extends GatherGoodsContract.Presenter {
    @Override
    public void getGatherGoodsList(String page, String pageSize, String activityId, String sort) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getGatherGoodsList(page, pageSize, activityId, sort), new Consumer<GatherBean>() {
            @Override
            public void accept(GatherBean bean) throws Exception {
                // The literal "0" is the receiver, so a null code falls to the failure branch
                // instead of throwing.
                if ("0".equals(bean.getCode())) {
                    mView.showGatherGoodsList(bean);
                } else {
                    mView.showGatherGoodsListFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // After the base handling, the view gets a fixed network-error text rather than
                // the throwable's message.
                mView.showGatherGoodsListFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
