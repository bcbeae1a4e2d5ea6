/*
 * One clearance identity record as Gson maps it from the list response. The annotations bind
 * snake_case JSON keys to camelCase fields.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一条清关实名信息
 */
public class NewCrossBorderUserMessage implements Serializable {
    @SerializedName("customs_clearance_id")
    public String customsClearanceId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("identity_card")
    public String identityCard;
    @SerializedName("front_image")
    public String frontImage;
    @SerializedName("back_image")
    public String backImage;
    /**
     * False when the key is absent from the JSON.
     */
    @SerializedName("is_default")
    public boolean isDefault;
}
