/*
 * A result receiver like BaseCallBack, with the error path named onServiceError and an added
 * onNetWorkError for a failed stream; FCBasePresenter.toNewSubscribe picks among these by response
 * code or by stream error.
 */
package com.dralabex.baselib.presenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.toast.ToastUtil;

/**
 * 请求的回调,返回为成功失败的状态
 */

public abstract class FCBaseCallBack<T> {

    /**
     * 请求成功的回调
     *
     * @param response
     */
    public abstract void onSuccess(T response);

    /**
     * 根据msg 进行统一弹出Toast
     *
     * @param response
     */
    public void onServiceError(T response) {
        if (response instanceof CommonBaseResponse) {
            String msg = ((CommonBaseResponse) response).getMsg();
            if (msg != null && msg.length() > 0) {
                ToastUtil.showToast(msg);
            } else {
                ToastUtil.showToast("服务异常");
            }
        } else {
            ToastUtil.showToast("服务异常");
        }
    }

    /**
     * 网络异常，默认提示为网络异常，请重试
     *
     * @param msg
     */
    public void onNetWorkError(String msg) {
        // A null or empty msg falls back to the retry text, the same text FCBasePresenter passes
        // as WEB_FAILED_STR.
        if (msg != null && msg.length() > 0) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络异常，请重试");
        }
    }

    /**
     * 应用维护，弹出维护弹窗
     *
     * @param response
     */
    public void onServiceMaintain(T response) {
        if (response instanceof CommonBaseResponse) {
            String msg = ((CommonBaseResponse) response).getMsg();
            // Without a non-empty message no dialog is shown, and no toast is shown in its place.
            if (msg != null && msg.length() > 0) {
                ToastUtil.showMaintainDialog(msg);
            }
        }
    }
}
