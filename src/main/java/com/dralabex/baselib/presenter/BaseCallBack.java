/*
 * Abstract receiver for a request's result: subclasses implement onSuccess, while onError and
 * onServiceMaintain give default handling that reads the message of a CommonBaseResponse and shows
 * it as a toast or as the maintenance dialog.
 */
package com.dralabex.baselib.presenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.toast.ToastUtil;

/**
 * 请求的回调,返回为成功失败的状态
 */

public abstract class BaseCallBack<T> {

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
    public void onError(T response) {
        // Any response that is not a CommonBaseResponse, including null (instanceof is false for
        // null), falls to the generic service-error toast.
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
     * 应用维护，弹出维护弹窗
     *
     * @param response
     */
    public void onServiceMaintain(T response) {
        if (response instanceof CommonBaseResponse) {
            String msg = ((CommonBaseResponse) response).getMsg();
            // Unlike onError, an empty or missing message shows nothing.
            if (msg != null && msg.length() > 0) {
                ToastUtil.showMaintainDialog(msg);
            }
        }
    }
}
