/*
 * Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served), with the push service there but idle. Registering hands back this install's device id
 * (made once, kept in the "aliyun_push" preferences) on the main thread; no message is ever pushed.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        private String deviceId;
        private int logLevel;

        @Override
        public void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = context.getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceId));
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }
    };

    /** The service keeps its state in the preferences of the context register is given; nothing to set up here. */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
