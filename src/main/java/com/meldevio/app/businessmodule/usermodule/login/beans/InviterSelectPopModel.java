/*
 * Payload for the inviter-choice pop-up after login. It holds the allocated inviter in
 * bindInviterCode, a toast text, and the buttons in selectType, each a display name with a type
 * code.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 登录后选择邀请人的弹窗：分配的邀请人和可选的操作
 */
public class InviterSelectPopModel implements Serializable {
    @SerializedName("bind_inviter_code")
    public BindInviterCode bindInviterCode;
    @SerializedName("toast_info")
    public String toastInfo;
    @SerializedName("select_type")
    public List<SelectTypeBean> selectType;

    public static class BindInviterCode implements Serializable {
        @SerializedName("reward_id")
        public String rewardId;
        @SerializedName("inviter_code")
        public String inviterCode;
        @SerializedName("inviter_avatar")
        public String inviterAvatar;
        @SerializedName("inviter_nickname")
        public String inviterNickname;
    }

    public static class SelectTypeBean implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;//2输入邀请码 3 4/5确认邀请人 6跳过 0取消
    }
}
