/*
 * Groups one seller with that seller's cart products and promotions.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NormalProductsItemBean {
    @SerializedName("seller")
    public SellerItemBean seller;
    @SerializedName("products")
    public List<ProductsItemBean> products;
    /**
     * Only promotions is initialised, so products is null when its key is missing while promotions
     * starts as an empty list.
     */
    @SerializedName("promotions")
    public List<PromotionsItemBean> promotions = new ArrayList<>();
}
