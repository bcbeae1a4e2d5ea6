/*
 * Receives Alibaba Cloud push broadcasts, logs each callback, sets the launcher badge from a
 * "badge_number" extra and routes the user to the screen the payload names.
 * onNotificationReceivedInApp uses UtilActivity.isCurActivity("MainActivity") to choose between
 * calling CommonUtil.goAnyWhere and starting MainActivity in a new task. onNotificationOpened
 * parses its JSON extras with Gson and always calls goAnyWhere. The remaining callbacks only log.
 */
package com.meldevio.app.modules.alipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.meldevio.app.MainActivity;
import com.meldevio.app.utils.AppShortCutUtil;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 消息接收器
 * 推送通知的回调方法都在这个类里面
 */
public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "===PUSH-receiver";
    /**
     * Fetched lazily from RxBus.$() by the two routing callbacks and null before either of them
     * runs.
     */
    private RxBus rxBus;
    /**
     * Starts at 0. The local variable count in onNotification shadows it, so the badge value is
     * never stored here.
     */
    public static int count = 0;

    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> extra) {
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知" + " && " + "自定义消息为空");
        }
        Log.i(REC_TAG, "收到一条推送通知 ： " + s + ", summary:" + s1);
        // TextUtils.isEmpty rejects both null and "", so the badge is set only when a value is
        // present; "5" sets the count to 5, while a non-numeric value such as "5a" makes
        // Integer.valueOf throw NumberFormatException.
        if (extra != null && !TextUtils.isEmpty(extra.get("badge_number"))) {
            String count = extra.get("badge_number");
            AppShortCutUtil.setCount(Integer.valueOf(count), context);
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + " " + " " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
        if (rxBus == null) {
            rxBus = RxBus.$();
        }
        // When the check is true the user is routed in place with goAnyWhere; when it is false
        // MainActivity is relaunched with the target passed as intent extras.
        if (UtilActivity.isCurActivity("MainActivity")) {
            String target = extraMap != null ? (extraMap.get("target") != null ? extraMap.get("target") : "") : "";
            String targetId = CommonUtil.targetIdMultiFormat(extraMap);
            CommonUtil.goAnyWhere(context, target, targetId, "", "", "");
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // A missing target is passed as null here, whereas the in-place branch substitutes "".
            intent.putExtra("target", extraMap != null ? extraMap.get("target") : null);
            intent.putExtra("target_id", CommonUtil.targetIdMultiFormat(extraMap));
            // A BroadcastReceiver context is not an Activity, so Android needs a new task in order
            // to start one from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, null);
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" +
                cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        // Gson returns null for a null or empty string, hence the null guards on extra below.
        Map<String,String> extra = new Gson().fromJson(extraMap,Map.class);
        if (rxBus == null) {
            rxBus = RxBus.$();
        }
        // Unlike onNotificationReceivedInApp, this callback makes no current-activity check:
        // goAnyWhere is always called, with "" when the target is missing.
        String target = extra != null ? (extra.get("target") != null ? extra.get("target") : "") : "";
        String targetId = CommonUtil.targetIdMultiFormat(extra);
        CommonUtil.goAnyWhere(context, target, targetId, "", "", "");
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificatinRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }
}
