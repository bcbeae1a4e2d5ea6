/*
 * Sends the three pay requests as JSON bodies through RetrofitUtil2 and passes non-null responses
 * to the view's success callbacks. Each method builds a JSONObject from its arguments and wraps it
 * as an application/json UTF-8 RequestBody. It then subscribes through toSubscribe with a consumer
 * for the response and a ThrowableConsumer for errors, and adds the resulting Disposable to the
 * shared mRxManager.
 */
package com.meldevio.app.modules.pay.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.pay.AliPayInfoBean;
import com.dralabex.baselibrary.bean.pay.PaymentInfoBean;
import com.dralabex.baselibrary.bean.pay.WechatPayInfoBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends PayContract.Presenter {

    @Override
    public void get_payment_info(int payAmount, String channel, String payOrderNo, String uid) {
        JSONObject jsonObject = new JSONObject();
        // The keys are fixed literals, so put is not expected to throw; if it does, the trace is
        // printed and the request still goes out with the fields set so far.
        try {
            // pay_amount is sent as a JSON number and the other three as strings; a null string
            // argument makes put remove the key, so that field is left out of the body.
            jsonObject.put("pay_amount", payAmount);
            jsonObject.put("channel", channel);
            jsonObject.put("pay_order_no", payOrderNo);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().get_payment_info(jsonBody), new Consumer<PaymentInfoBean>() {
            @Override
            public void accept(@NonNull PaymentInfoBean data) throws Exception {
                // A null response is dropped and no view callback fires.
                if (data != null){
                    mView.get_payment_info_success(data);
                }
            }
        },new ThrowableConsumer());
        // Registering the Disposable lets mRxManager cancel the request along with the others it
        // holds.
        mRxManager.add(disposable);
    }

    @Override
    public void get_wx_prepay(String channel, String order_no) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", channel);
            // The prepay body uses the key order_no, unlike pay_order_no in the payment-info
            // request.
            jsonObject.put("order_no", order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().get_wx_prepay(jsonBody), new Consumer<WechatPayInfoBean>() {
            @Override
            public void accept(@NonNull WechatPayInfoBean data) throws Exception {
                if (data != null){
                    mView.get_wx_prepay_success(data);
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void get_alipay_prepay(String channel, String order_no) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", channel);
            jsonObject.put("order_no", order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().get_alipay_prepay(jsonBody), new Consumer<AliPayInfoBean>() {
            @Override
            public void accept(@NonNull AliPayInfoBean data) throws Exception {
                if (data != null){
                    // Success is reported through get_alipay_prepay_uccess, the view's callback
                    // for this request.
                    mView.get_alipay_prepay_uccess(data);
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }

}
