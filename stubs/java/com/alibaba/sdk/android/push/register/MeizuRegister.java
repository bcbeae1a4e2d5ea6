/* Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the Meizu vendor channel, which opens only on a Meizu phone; the host is none, so nothing is registered. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
