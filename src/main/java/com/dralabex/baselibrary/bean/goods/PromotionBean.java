/*
 * Gson-mapped promotion entry whose public camelCase fields take their values from the keys named
 * in their @SerializedName annotations. All fields are strings except shSku, which is a list of
 * strings.
 */
package com.dralabex.baselibrary.bean.goods;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PromotionBean implements Serializable {
    @SerializedName("sh_name")
    public String shName;
    @SerializedName("sh_qty")
    public String shQty;
    @SerializedName("sh_sku")
    public List<String> shSku;
    @SerializedName("sh_price")
    public String shPrice;
    @SerializedName("sh_product_img")
    public String shProductImg;
    @SerializedName("sh_target_id")
    public String shTargetId;
    @SerializedName("sh_type")
    public String shType;
}
