/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): result of a call. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
