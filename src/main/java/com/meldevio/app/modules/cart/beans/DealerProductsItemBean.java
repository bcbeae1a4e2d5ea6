/*
 * Plain Gson mapping of one product entry: its id, quantity and image, all kept as strings.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

public class DealerProductsItemBean {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("num")
    public String num;
    @SerializedName("image")
    public String image;

}
