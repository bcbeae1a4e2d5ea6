/*
 * Seller details shared by cart groups. The JSON fields give ids, names, string type codes and two
 * boolean role flags, while isCheck, isUsable and isActivity are local flags.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

public class SellerItemBean {
    @SerializedName("seller_id")
    public String sellerId;
    @SerializedName("store_name")
    public String storeName;
    @SerializedName("s_ismyshop")
    public String sIsMyshop; //1是自营2是非自营
    @SerializedName("is_boutique")
    public String isBoutique; //(是否是精致生活0是1否)
    /**
     * Primitive booleans, so a missing key reads as false.
     */
    @SerializedName("is_agent")
    public boolean isAgent;
    @SerializedName("is_dealer")
    public boolean isDealer;
    @SerializedName("seller_type")
    public String sellerType; //0 普通 1拆零 3 特批 4 改价
    @SerializedName("split_suffix")
    public String splitSuffix; //拆零后缀

    /**
     * These flags have no JSON key; here isUsable starts false, while in ProductsItemBean it
     * starts true.
     */
    public boolean isCheck = false;
    public boolean isUsable = false;
    public boolean isActivity = false;
}
