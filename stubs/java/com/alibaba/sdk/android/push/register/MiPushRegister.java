/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the Xiaomi vendor channel, which opens only on a Xiaomi phone; the host is none, so nothing is registered. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
