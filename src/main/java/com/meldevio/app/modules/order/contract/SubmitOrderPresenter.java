/*
 * Sends the three order requests (confirm, refresh, create) through RetrofitUtil2, with the
 * caller's JSONObject as a JSON body, and hands each answer to the matching View callback. All
 * three go through send, which takes the data out of the answer and passes it on only when the
 * code is "0" and the data is not null. Any other answer shows the server's message, and a request
 * error shows a fixed retry message.
 */
package com.meldevio.app.modules.order.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.baselibrary.bean.order.CreateOrderBean;
import com.dralabex.baselibrary.bean.order.RefreshOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class SubmitOrderPresenter extends SubmitOrderContract.Presenter {

    @Override
    public void confirmOrder(JSONObject params) {
        send(RetrofitUtil2.getInstance().confirmOrder(json(params)), ConfirmOrderBean::getData, data -> mView.confirmOrderSuccess(data));
    }

    @Override
    public void refreshOrder(JSONObject params) {
        send(RetrofitUtil2.getInstance().refreshOrder(json(params)), RefreshOrderBean::getData, data -> mView.refreshOrderSuccess(data));
    }

    @Override
    public void createOrder(JSONObject params) {
        send(RetrofitUtil2.getInstance().createOrder(json(params)), CreateOrderBean::getData, data -> mView.createOrderSuccess(data));
    }

    /** Sends a request: an answer with its data goes to the screen; any other answer, or no answer, shows the failure. */
    private <B extends CommonBaseBean, D> void send(Observable<B> request, Function<B, D> data, Consumer<D> success) {
        // The subscription goes into mRxManager with the presenter's other subscriptions.
        mRxManager.add(toSubscribe(request, new Consumer<B>() {
            @Override
            public void accept(B bean) throws Exception {
                // The data is taken out before the code is checked, so the extractor runs on every
                // answer, failed ones included.
                D answer = data.apply(bean);
                // Both conditions must hold. For example, code "0" with null data still goes to
                // showFailed, with the answer's own msg.
                if ("0".equals(bean.getCode()) && answer != null) {
                    success.accept(answer);
                } else {
                    mView.showFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base ThrowableConsumer handles the error first. Then the screen gets the
                // network-error text instead of a server message.
                super.accept(throwable);
                mView.showFailed("网络异常，请重试");
            }
        }));
    }
}
