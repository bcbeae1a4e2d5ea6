/*
 * Sharer avatar and nickname, mapped by Gson from the head_user_info object of a login result.
 */
package com.meldevio.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 邀请弹窗顶部的分享人
 */
public class HeadUserInfoModel implements Serializable {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nick_name")
    public String nickName;
}
