/*
 * Handles a tap on a system notification, including one delivered by a third-party push channel.
 * The SDK passes the parsed extras to onSysNoticeOpened, and the activity finishes itself. It then
 * routes by the "target" extra: in place with CommonUtil.goAnyWhere when
 * UtilActivity.isCurActivity("MainActivity") is true, or otherwise by starting MainActivity in a
 * new task with "target" and "target_id" extras.
 */
package com.meldevio.app.modules.alipush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.utils.CommonUtil;

import java.util.Map;

/**
 * 推送弹窗Activity，处理系统通知（包括第三方推送通道）的打开
 */
public class PushPopupActivity extends AndroidPopupActivity {
    final String TAG = "===PushPopup";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_popup);
    }

    /**
     * 系统通知打开回调，包括第三方推送的通知
     *
     * @param title    标题
     * @param content  内容
     * @param extraMap 额外参数
     */
    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> extraMap) {
        Log.d(TAG, "Receive ThirdPush notification, title: " + title + ", content: " + content + ", extraMap: " + extraMap);
        // finish() only schedules this activity's destruction, so the code after it still runs and
        // can use this as the context to start activities.
        finish();
        if (UtilActivity.isCurActivity("MainActivity")) {
            String target = extraMap != null ? (extraMap.get("target") != null ? extraMap.get("target") : "") : "";
            String targetId = CommonUtil.targetIdMultiFormat(extraMap);
            CommonUtil.goAnyWhere(this, target, targetId, "", "", "");
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("target", extraMap != null ? extraMap.get("target") : null);
            intent.putExtra("target_id", CommonUtil.targetIdMultiFormat(extraMap));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, null);
        }
    }
}
