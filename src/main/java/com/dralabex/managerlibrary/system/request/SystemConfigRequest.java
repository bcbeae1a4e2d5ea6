/*
 * Runs the config call on the io scheduler and gives the result to the callback on the main
 * thread, turning every reply or error into onSuccess(bean) or onFailed(msg).
 */
package com.dralabex.managerlibrary.system.request;

import android.text.TextUtils;

import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the system config and reports on the main thread.
 */
public class SystemConfigRequest {

    public void requestSystemConfig(SystemConfigCallBack callBack) {
        FCRetrofitManager.getInstance().getRetrofit().create(SystemConfigApi.class).getSystemConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only the string code "0" counts as success. Any other code fails with the
                    // server's msg, or with a fixed fallback text when msg is empty.
                    if ("0".equals(bean.getCode())) {
                        callBack.onSuccess(bean);
                    } else {
                        callBack.onFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务异常" : bean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    callBack.onFailed("网络异常，请重试");
                });
    }
}
