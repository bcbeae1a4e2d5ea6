/*
 * Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): the screen a vendor-channel notification opens. The idle service sends no notification,
 * so none is ever opened and onSysNoticeOpened is never called.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String content, Map<String, String> extraMap);
}
