package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.shop.DealerShippingListBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DealerShippingPresenter extends DealerShippingContract.Presenter {

    /**
     * A JSON body from key/value pairs: body("a", "1", "b", "2") gives {"a":"1","b":"2"}.
     */
    static RequestBody body(String... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) json.put(pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    @Override
    public void getShippingList(String deliveryId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().dealerShippingList(deliveryId), (Consumer<CommonBaseResponse<DealerShippingListBean>>) response -> {
            if (response.getCode() == 0) {
                mView.showShippingList(response.getData());
            } else {
                mView.showResult(0, false, response.getMsg());
            }
        }, new ThrowableConsumer()));
    }

    @Override
    public void selectShipping(String productId, String deliveryId) {
        operate(DealerShippingContract.SELECT, RetrofitUtil2.getInstance().dealerShippingSelected(body("product_id", productId, "delivery_id", deliveryId)));
    }

    @Override
    public void setDefault(String deliveryId) {
        operate(DealerShippingContract.DEFAULT, RetrofitUtil2.getInstance().dealerShippingDefault(body("delivery_id", deliveryId)));
    }

    @Override
    public void addShipping(String title, String firstPrice, String secondPrice) {
        operate(DealerShippingContract.ADD, RetrofitUtil2.getInstance().dealerAddShipping(body("title", title, "first_price", firstPrice, "second_price", secondPrice)));
    }

    private void operate(int action, Observable<CommonBaseResponse> request) {
        mRxManager.add(toSubscribe(request, response -> mView.showResult(action, response.getCode() == 0, response.getMsg()), new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.showResult(action, false, "网络异常，请重试");
            }
        }));
    }
}
