package com.meldevio.app.modules.order.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.baselibrary.bean.order.CreateOrderBean;
import com.dralabex.baselibrary.bean.order.RefreshOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class SubmitOrderPresenter extends SubmitOrderContract.Presenter {

    @Override
    public void confirmOrder(JSONObject params) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(json(params)), new Consumer<ConfirmOrderBean>() {
            @Override
            public void accept(ConfirmOrderBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.confirmOrderSuccess(bean.getData());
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
    public void refreshOrder(JSONObject params) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().refreshOrder(json(params)), new Consumer<RefreshOrderBean>() {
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
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().createOrder(json(params)), new Consumer<CreateOrderBean>() {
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
