/*
 * Gson maps the image, real_name and identity_card keys of the ID photo upload answer onto these
 * public fields. The cross-border subclass uses them unchanged.
 */
package com.meldevio.app.businessmodule.settingmodule.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 身份证照片识别结果：保存后的图片地址及识别出的姓名、身份证号（未识别出时为空）
 */
public class OcrBean implements Serializable {
    @SerializedName("image")
    public String image;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("identity_card")
    public String identityCard;
}
