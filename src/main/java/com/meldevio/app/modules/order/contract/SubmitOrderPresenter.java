package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.CreateOrderBean;
import com.dralabex.baselibrary.bean.order.RefreshOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SubmitOrderPresenter extends SubmitOrderContract.Presenter {

    private static RequestBody body(JSONObject params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

    @Override
    public void refreshOrder(JSONObject params) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().refreshOrder(body(params)), new Consumer<RefreshOrderBean>() {
            @Override
            public void accept(RefreshOrderBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.refreshOrderSuccess(bean.getData());
                } else {
                    mView.showFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void createOrder(JSONObject params) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().createOrder(body(params)), new Consumer<CreateOrderBean>() {
            @Override
            public void accept(CreateOrderBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.createOrderSuccess(bean.getData());
                } else {
                    mView.showFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
