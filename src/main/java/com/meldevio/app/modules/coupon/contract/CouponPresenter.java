/*
 * Implements the coupon presenter by sending each request through RetrofitUtil2, subscribing with
 * toSubscribe and routing the result to the view. A reply counts as success only when its code
 * equals the string "0". Any other code forwards the server's message, and a thrown error forwards
 * a fixed network message. Each subscription's Disposable goes into mRxManager so it can be
 * cleared together with the presenter's other requests.
 */
package com.meldevio.app.modules.coupon.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.coupon.beans.NewCouponBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponPresenter extends CouponContract.Presenter  {
    @Override
    public void getCouponList(String pri_id, String sh_status, String page) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getCouponList(pri_id, sh_status, page), new Consumer<NewCouponBean>() {
            @Override
            public void accept(NewCouponBean beans) throws Exception {
                // The "0" literal is on the left, so a null code fails the comparison and falls
                // through to loadFailed.
                if (beans != null && "0".equals(beans.getCode())) {
                    mView.onCouponListSuccess(beans);
                } else {
                    mView.loadFailed(beans.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base ThrowableConsumer handles the throwable first; only then is the view
                // told the load failed.
                super.accept(throwable);
                mView.loadFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void getReceiveCouponList(int page) {
        // Only the page number comes from the caller; the page size is fixed at 20 here.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getReceiveCouponList(page, 20), new Consumer<NewCouponBean>() {
            @Override
            public void accept(NewCouponBean beans) throws Exception {
                if (beans != null && "0".equals(beans.getCode())) {
                    mView.onReceiveCouponListSuccess(beans);
                } else {
                    mView.loadFailed(beans.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.loadFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void pickUpSalesrule(String couponCode,String parent_product_id) {
        // The claim is sent as a JSON body with coupon_code and parent_product_id; if building it
        // throws, the exception is only printed and the request still goes out with whatever keys
        // were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon_code", couponCode);
            jsonObject.put("parent_product_id", parent_product_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().coupon_receive(body), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean common_base_bean) throws Exception {
                if ("0".equals(common_base_bean.getCode())) {
                    // couponCode is captured from the method argument and handed back, so the view
                    // can tell which coupon the success belongs to.
                    mView.pickUpSalesruleSuccess(couponCode,common_base_bean.getMsg());
                } else {
                    mView.pickUpSalesruleFailed(common_base_bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Network errors on a claim go to pickUpSalesruleFailed, not loadFailed, so list
                // failures and claim failures reach separate callbacks.
                mView.pickUpSalesruleFailed("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
