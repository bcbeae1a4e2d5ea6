/*
 * Logs every callback from the Alibaba Cloud push SDK's intent service. When a notification is
 * opened, or arrives while the app is in the foreground, it routes the user to the screen named by
 * the payload's "target" value and target id. Opening a notification parses the JSON extras with
 * Gson. It then calls CommonUtil.goAnyWhere directly when
 * UtilActivity.isCurActivity("MainActivity") is true, or otherwise starts MainActivity in a new
 * task with "target" and "target_id" extras. An in-app arrival skips that check and always calls
 * goAnyWhere.
 */
package com.meldevio.app.modules.alipush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.meldevio.app.MainActivity;
import com.meldevio.app.utils.CommonUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 消息接收服务
 * 推送通知的回调方法都在这个类里面
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "===PUSHIntentService";
    /**
     * Set lazily from RxBus.$() by the first opened or in-app notification callback and null until
     * then.
     */
    private RxBus rxBus;

    /**
     * 推送通知接收回调
     *
     * @param context 上下文对象
     * @param title   标题
     * @param summary 内容
     * @param extra   额外参数
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extra) {
        // A null map is handled on its own branch so the loop never iterates null; otherwise each
        // key/value pair is logged.
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(TAG, "@收到通知" + " && " + "自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" +
                cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        if (rxBus == null) {
            rxBus = RxBus.$();
        }
        // Gson returns null for a null or empty extraMap string, which is why every read of extra
        // below is guarded against null.
        Map< String,String> extra = new Gson().fromJson(extraMap, Map.class);
        if (UtilActivity.isCurActivity("MainActivity")) {
            // A missing map and a missing "target" key both become "", so goAnyWhere never gets
            // null here; for example {"target":"x"} gives "x" and {} gives "".
            String target = extra != null ? (extra.get("target") != null ? extra.get("target") : "") : "";
            String targetId = CommonUtil.targetIdMultiFormat(extra);
            CommonUtil.goAnyWhere(context, target, targetId, "", "", "");
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // Unlike the branch above, a missing target is put here as null rather than "", so
            // MainActivity receives a null extra.
            intent.putExtra("target", extra != null ? extra.get("target") : null);
            intent.putExtra("target_id", CommonUtil.targetIdMultiFormat(extra));
            // Required because this activity is started from a service context, and Android
            // refuses to start an activity from a non-Activity context without NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, null);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + " " + " " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
        if (rxBus == null) {
            rxBus = RxBus.$();
        }
        // There is no current-activity check here: the in-app callback always routes through
        // goAnyWhere, and target defaults to "" as in onNotificationOpened.
        String target = extraMap != null ? (extraMap.get("target") != null ? extraMap.get("target") : "") : "";
        String targetId = CommonUtil.targetIdMultiFormat(extraMap);
        CommonUtil.goAnyWhere(context, target, targetId, "", "", "");
    }
}
