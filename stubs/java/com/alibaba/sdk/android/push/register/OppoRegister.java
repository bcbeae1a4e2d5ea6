/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the OPPO vendor channel, which opens only on a OPPO phone; the host is none, so nothing is registered. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
