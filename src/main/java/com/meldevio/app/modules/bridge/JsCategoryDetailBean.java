/*
 * Gson fills the four public string fields from the JSON keys brand_category_id, cid, type and
 * title.
 */
package com.meldevio.app.modules.bridge;

import com.google.gson.annotations.SerializedName;

public class JsCategoryDetailBean {

    @SerializedName("brand_category_id")
    public String brandCategoryId;
    @SerializedName("cid")
    public String cid;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
}
