/*
 * Gson maps the JSON keys brand_id and seller_id onto these two public String fields.
 */
package com.meldevio.app.modules.bridge;

import com.google.gson.annotations.SerializedName;

public class JsShopBean {
    @SerializedName("brand_id")
    public String brandId;
    @SerializedName("seller_id")
    public String sellerId;
}
