/*
 * Gson model whose public string fields map share texts and images, the inviter's nickname and
 * avatar, and the invite code from the JSON keys named in each annotation; a key absent from the
 * JSON leaves its field null.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import com.google.gson.annotations.SerializedName;

public class InviteInfoBean {

    @SerializedName("share_bg")
    public String share_bg;
    @SerializedName("share_code_image")
    public String share_code_image;
    @SerializedName("share_desc")
    public String share_desc;
    @SerializedName("share_img")
    public String share_img;
    @SerializedName("share_title")
    public String share_title;
    @SerializedName("share_url")
    public String share_url;
    @SerializedName("nick_name")
    public String nick_name;
    @SerializedName("headimgurl")
    public String headimgurl;
    @SerializedName("invite_code")
    public String invite_code;

}
