package com.meldevio.app.modules.shop.contract;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;


public class DealerShippingPresenter extends DealerShippingContract.Presenter {

    @Override
    public void getShippingList(String deliveryId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerShippingList(deliveryId), response -> {
            if (response.getCode() == 0) {
                mView.showShippingList(response.getData());
            } else {
                // A list failure is reported with action 0, which is none of SELECT, DEFAULT or
                // ADD.
                mView.showResult(0, false, response.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showResult(0, false, "网络异常，请重试");
            }
        }));
    }

    @Override
    public void selectShipping(String productId, String deliveryId) {
        // The body holds product_id and delivery_id, in that order of pairs.
        operate(DealerShippingContract.SELECT, RetrofitUtil2.getInstance().dealerShippingSelected(json("product_id", productId, "delivery_id", deliveryId)));
    }

    @Override
    public void setDefault(String deliveryId) {
        operate(DealerShippingContract.DEFAULT, RetrofitUtil2.getInstance().dealerShippingDefault(json("delivery_id", deliveryId)));
    }

    @Override
    public void addShipping(String title, String firstPrice, String secondPrice) {
        // The body holds title, first_price and second_price, each as a String.
        operate(DealerShippingContract.ADD, RetrofitUtil2.getInstance().dealerAddShipping(json("title", title, "first_price", firstPrice, "second_price", secondPrice)));
    }

    /**
     * Shared path for the three actions, so they all report results the same way.
     */
    private void operate(int action, Observable<CommonBaseResponse> request) {
        // Success means code 0. The server's message is passed on in both cases, e.g. (ADD, true,
        // msg) or (ADD, false, msg).
        mRxManager.add(toSubscribe(request, response -> mView.showResult(action, response.getCode() == 0, response.getMsg()), new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                // A network failure keeps the action code, so the view knows which action failed.
                mView.showResult(action, false, "网络异常，请重试");
            }
        }));
    }
}
