/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the push channel. */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void setLogLevel(int logLevel);
}
