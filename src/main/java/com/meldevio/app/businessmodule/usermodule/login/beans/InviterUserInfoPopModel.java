/*
 * Payload for the inviter-info pop-up after login: a pop type plus the inviter's code, avatar and
 * nickname, bound by Gson to snake_case keys.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录后展示邀请人信息的弹窗
 */
public class InviterUserInfoPopModel implements Serializable {
    @SerializedName("user_pop_type")
    public String userPopType;//2:输入邀请码 4:展示邀请人信息
    @SerializedName("inviter_code")
    public String inviterCode;
    @SerializedName("inviter_avatar")
    public String inviterAvatar;
    @SerializedName("inviter_nickname")
    public String inviterNickname;
}
