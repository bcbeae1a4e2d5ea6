/*
 * Icon placement data bound by Gson to the snake_case keys in @SerializedName. Sizes, margins and
 * margin type are strings that callers must parse.
 */
package com.dralabex.commonbean.product;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class IconInfoOtherBean implements Serializable {
    @SerializedName("icon_height")
    public String iconHeight;
    @SerializedName("icon_width")
    public String iconWidth;
    @SerializedName("icon_left_margin")
    public String iconLeftMargin;
    @SerializedName("icon_top_margin")
    public String iconTopMargin;
    @SerializedName("icon_bottom_margin")
    public String iconBottomMargin;
    @SerializedName("icon_image")
    public String iconImage;
    @SerializedName("icon_margin_type")
    public String iconMarginType;
}
