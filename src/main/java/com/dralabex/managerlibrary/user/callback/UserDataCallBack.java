package com.dralabex.managerlibrary.user.callback;

import android.text.TextUtils;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

/**
 * Result of a user data request. On success the request calls progress...Data (cache writing)
 * first, then onSuccess(bean) and onSuccess(); on failure onFailed, which by default shows the
 * message.
 */
public abstract class UserDataCallBack {
    public void onSuccess() {
    }

    public void onSuccess(CustomerBean bean) {
    }

    public void onSuccess(CustomerOrderInfo info) {
    }

    public void progressCustomerData(CustomerBean bean) {
    }

    public void progressCustomOrderData(CustomerOrderInfo info) {
    }

    public void onFailed(String message) {
        if (!TextUtils.isEmpty(message)) ToastUtil.showToast(message);
    }
}
