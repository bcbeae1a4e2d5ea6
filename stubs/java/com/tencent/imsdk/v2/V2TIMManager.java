/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the IM service there but idle.
 * Connecting, login, joining and sending succeed, answered on the main thread as the SDK answers; nobody else
 * is in the groups, so no message or member event ever arrives.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final int ERR_SDK_NOT_INITIALIZED = 6013, ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;
    private long msgSeq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        main.post(() -> {
            listener.onConnecting();
            listener.onConnectSuccess();
        });
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            answer(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        loginUser = userID;
        answer(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        answer(callback, 0, null);
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser != null) selfInfo = info;
        answer(callback, loginUser != null ? 0 : ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        answer(callback, loginUser != null ? 0 : ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        answer(callback, loginUser != null ? 0 : ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    /** Returns the new message's id, or null when not logged in. */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        String msgID = loginUser + "-" + (++msgSeq);
        V2TIMMessage message = new V2TIMMessage(msgID, groupID, text);
        main.post(() -> callback.onSuccess(message));
        return msgID;
    }

    /** Nobody else writes in an idle group, so the listener is never called. */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    /** Nobody else enters an idle group and nobody dismisses it, so the listener is never called. */
    public void setGroupListener(V2TIMGroupListener listener) {
    }

    private void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) return;
        main.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, desc);
        });
    }
}
