/*
 * Thin static wrappers over the IM SDK's V2TIMManager singleton, so the connection, the login and
 * group membership are held by the SDK and shared by every caller. A session needs the calls in
 * order: initConnectTXService, then login once connected, then joinToLiveRoom; unInitIMSDk ends
 * it.
 */
package com.meldevio.app.modules.goods.studio.manager;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * 直播间聊天：腾讯IM的连接、登录、进出群与群文本消息
 */
public class IMManager {

    public static boolean initConnectTXService(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // Returns the SDK's own result for starting initialisation; connection events reach the
        // listener passed in.
        return V2TIMManager.getInstance().initSDK(context, sdkAppId, config, listener);
    }

    public static void unInitIMSDk() {
        V2TIMManager.getInstance().unInitSDK();
    }

    public static boolean isLoginIMService() {
        // True only in the logged-in state; the logging-in and logged-out states both give false.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    /**
     * No callback is passed, so the outcome of the logout is never reported; the same holds for
     * exitLiveRoom.
     */
    public static void userLogout() {
        V2TIMManager.getInstance().logout(null);
    }

    public static void joinToLiveRoom(String groupId, String message, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, message, callback);
    }

    public static void exitLiveRoom(String groupId) {
        V2TIMManager.getInstance().quitGroup(groupId, null);
    }

    public static String sendTextMsg(String text, String groupId, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, priority, callback);
    }

    public static void receiveMsg(V2TIMSimpleMsgListener listener) {
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    public static void setGroupListener(V2TIMGroupListener listener) {
        V2TIMManager.getInstance().setGroupListener(listener);
    }
}
