/*
 * Builds the profile API from the shared Retrofit on each call, runs it on the io scheduler and
 * delivers on the main thread. A code of "0" counts as success: the cache hook runs first when
 * data is present, then both onSuccess overloads. Other codes and transport errors go to onFailed
 * with the server's msg or a fixed fallback.
 */
package com.dralabex.managerlibrary.user.dispatch;

import android.text.TextUtils;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.dralabex.managerlibrary.user.api.UserDataApi;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the customer profile and the Mine-page order index and reports through UserDataCallBack
 * on the main thread.
 */
public class UserDataRequest {
    private static final String FAILED = "网络异常，请重试";

    /**
     * Empty or null server messages become a fixed fallback, so onFailed never gets an empty text
     * from a server reply.
     */
    private static String message(String msg) {
        return TextUtils.isEmpty(msg) ? "服务异常" : msg;
    }

    private UserDataApi api() {
        return FCRetrofitManager.getInstance().getRetrofit().create(UserDataApi.class);
    }

    public void requestCustomerInfo(UserDataCallBack callBack) {
        // A null token leaves the header to the shared interceptor, which fills in the stored
        // customer_token.
        requestCustomerInfoWithoutMobile(null, callBack);
    }

    /** Every profile fetch goes to the server; there is no local answer to bypass. */
    public void requestCustomerInfoForceUpdate(UserDataCallBack callBack) {
        requestCustomerInfoWithoutMobile(null, callBack);
    }

    public void requestCustomerInfoWithoutMobile(String token, UserDataCallBack callBack) {
        // An empty token is mapped to null. Retrofit leaves out a header whose value is null, so
        // the interceptor's stored token is used instead.
        api().getCustomerInfo(TextUtils.isEmpty(token) ? null : token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("0".equals(bean.getCode())) {
                        // The cache hook runs before onSuccess so listeners read the updated
                        // cache. With null data it is skipped, but success is still reported.
                        if (bean.getData() != null) callBack.progressCustomerData(bean);
                        callBack.onSuccess(bean);
                        callBack.onSuccess();
                    } else {
                        callBack.onFailed(message(bean.getMsg()));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callBack.onFailed(FAILED);
                });
    }

    public void requestCustomOrderIndex(UserDataCallBack callBack) {
        api().getCustomerOrderIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CustomerOrderInfo info) -> {
                    if ("0".equals(info.getCode())) {
                        if (info.getData() != null) callBack.progressCustomOrderData(info);
                        callBack.onSuccess(info);
                        callBack.onSuccess();
                    } else {
                        callBack.onFailed(message(info.getMsg()));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callBack.onFailed(FAILED);
                });
    }
}
