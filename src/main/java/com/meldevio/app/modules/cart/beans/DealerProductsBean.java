/*
 * Groups products under one seller: a products list, the seller, and a pop_cart_num string from
 * JSON.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DealerProductsBean {
    @SerializedName("products")
    public List<DealerProductsItemBean> products = new ArrayList<>();
    /**
     * isChecked, totalCartNum, saleType and type have no SerializedName annotation.
     */
    public boolean isChecked;

    public String totalCartNum;
    public String saleType;
    public String type;
    @SerializedName("pop_cart_num")
    public String popCartNum;
    @SerializedName("seller")
    public SellerItemBean seller;

}
