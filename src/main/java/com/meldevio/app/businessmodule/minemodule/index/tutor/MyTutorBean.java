/*
 * Gson model of the tutor-info reply. MyTutorActivity shows the avatar, nickname, mobile and
 * WeChat from it, and shows the change-tutor button only when changeTutorBtn is 1.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import com.google.gson.annotations.SerializedName;

public class MyTutorBean {
    @SerializedName("headimgurl")
    public String headImgurl;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("wechat")
    public String wechat;
    @SerializedName("change_tutor_btn")
    public int changeTutorBtn;//1显示换导师,其他不显示
    @SerializedName("wechat_qrcode")
    public String wechatQrcode;
}
