/*
 * Loads refund details and sends refund operations through RetrofitUtil2. A numeric code of 0
 * means success, and any other code goes to showFail with the server message. Both requests keep
 * their Disposable in mRxManager.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.NewRefundDetailsBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后退款详情presenter
 */
public class RefundDetailsPresenter extends RefundDetailsContract.Presenter {
    @Override
    public void getRefundDetailsInfo(String refundNo,String orderNo,String orderProductId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getRefundDetailsInfo(refundNo,orderNo,orderProductId),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse response) throws Exception {

                        if (response.getCode() == 0) {
                            mView.showRefundDetailsInfo((NewRefundDetailsBean) response.getData());
                        } else {
                            mView.showFail(response.getMsg());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void refundDeal(String refundNo, String operate, String operateData) {
        JSONObject jsonObject = new JSONObject();
        try {
            // operateData must be JSON object text, and it is nested as an object under
            // operate_data, not as a string. It is parsed before any put, so if parsing fails (for
            // example with "abc") the stack trace is printed and the body sent is just {}.
            JSONObject operateDataP = new JSONObject(operateData);

            jsonObject.put("refund_no", refundNo);
            jsonObject.put("operate", operate);
            jsonObject.put("operate_data", operateDataP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().refundDeal(body),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse response) throws Exception {

                        if (response.getCode() == 0) {
                            // The success callback always gets an empty string, because the
                            // response data is not passed on.
                            mView.refundDealSuccess("");
                        } else {
                            mView.showFail(response.getMsg());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
