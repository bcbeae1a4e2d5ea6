package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The icon width and height are strings and must be parsed before use as numbers.
 */
public class LabelBean {
    @SerializedName("icon_height")
    public String iconHeight;
    @SerializedName("icon_width")
    public String iconWidth;
    @SerializedName("icon")
    public String icon;
    @SerializedName("location")
    public String location;

}
