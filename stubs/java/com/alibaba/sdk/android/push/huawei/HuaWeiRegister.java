/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the Huawei vendor channel, which opens only on a Huawei phone; the host is none, so nothing is registered. */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
