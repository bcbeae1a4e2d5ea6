/*
 * Stand-in for the Sobot customer-service SDK (com.sobot:sobotsdk, not served). The settings are kept in the
 * "sobot_config" preferences as the SDK keeps them; the chat screen opens empty, as an idle service shows it.
 */
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;

public class SobotApi {
    /** Called for links tapped in chat messages; the empty chat shows none. */
    private static HyperlinkListener hyperlinkListener;

    private static void put(Context context, String key, String value) {
        context.getSharedPreferences("sobot_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void initSobotSDK(Context context, String appkey, String uid) {
        put(context, "appkey", appkey);
        put(context, "uid", uid);
    }

    public static void initPlatformUnion(Context context, String platformUnionCode, String platformSecretKey) {
        put(context, "platform_union_code", platformUnionCode);
        put(context, "platform_secret_key", platformSecretKey);
    }

    public static void setFlowCompanyId(Context context, String companyId) {
        put(context, "flow_company_id", companyId);
    }

    public static void setFlowGroupId(Context context, String groupId) {
        put(context, "flow_group_id", groupId);
    }

    public static void setFlowType(Context context, String type) {
        put(context, "flow_type", type);
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content) {
        put(context, "title_display_mode", mode.name());
        put(context, "title_display_content", content);
    }

    public static void setHyperlinkListener(HyperlinkListener listener) {
        hyperlinkListener = listener;
    }

    /** A card goes into the running chat session; with no session open there is nothing to send it to. */
    public static void sendCardMsg(Context context, ConsultingContent content) {
    }

    public static void startSobotChat(Context context, Information information) {
        Intent intent = new Intent(context, SobotChatActivity.class).putExtra(SobotChatActivity.EXTRA_INFO, information);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
