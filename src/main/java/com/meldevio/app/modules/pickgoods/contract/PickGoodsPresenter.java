/*
 * Builds a JSON order-confirmation body from string arguments, posts it, and reports the outcome
 * to the view. A reply is judged by its string code, and a request error also ends in the failure
 * callback after the shared error handling runs.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PickGoodsPresenter extends PickGoodsContract.Presenter {
    @Override
    public void confirm_order(String buyProduct, String buyType, String chargeAccount, String saleType, String relationOrderId, String isCustody) {

        JSONObject jsonObject = new JSONObject();

        try {
            // buyProduct must be JSON object text; when it is null the buy_product key is left out
            // of the body.
            if (buyProduct != null) {
                jsonObject.put("buy_product", new JSONObject(buyProduct));
            }
            // buy_type is sent as a number, so buyType must hold integer text such as "2"; the
            // remaining fields are sent as strings.
            jsonObject.put("buy_type", Integer.parseInt(buyType));
            jsonObject.put("sale_type", saleType);
            jsonObject.put("charge_account", chargeAccount);
            jsonObject.put("relation_order_id", relationOrderId);
            jsonObject.put("is_custody", isCustody);

        } catch (JSONException e) {
            // A JSONException is only logged and the request still goes out with the keys put
            // before it; for example, buyProduct "abc" fails first, so the body sent is just {}.
            e.printStackTrace();
        }

        // The body is sent as UTF-8 JSON text rather than form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(requestBody), new Consumer<ConfirmOrderBean>() {
            @Override
            public void accept(@NonNull ConfirmOrderBean bean) throws Exception {
                // ConfirmOrderBean's code is compared as the string "0", whereas the list
                // presenters test an int code.
                if ("0".equals(bean.getCode())) {
                    mView.confirm_order_success(bean.getData());
                } else {
                    mView.confirm_order_failed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Runs the shared error handling first, then gives the view a fixed network-error
                // message through the same failure callback used for non-zero codes.
                super.accept(throwable);
                mView.confirm_order_failed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

}
