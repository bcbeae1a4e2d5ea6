/*
 * Payload of the cart response: normal products grouped per seller, expired items as a flat list,
 * recommendations and VIP upgrade data, and the confirm-related totals and popup info, with prices
 * and counts kept as strings.
 */
package com.meldevio.app.modules.cart.beans;

import com.dralabex.baselibrary.bean.goods.VipUpgradeBean;
import com.dralabex.commonbean.product.ProductMessage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCartItemBean {

    @SerializedName("cart_num")
    public String cartNum;
    /**
     * Each element carries one seller with its products and promotions, so normal items are nested
     * while expired items below are not.
     */
    @SerializedName("normal_products")
    public List<NormalProductsItemBean> normalProducts;
    /**
     * A flat ProductsItemBean list with no seller grouping.
     */
    @SerializedName("expired_products")
    public List<ProductsItemBean> expiredProducts;
    @SerializedName("upgrade_to_vip")
    public VipUpgradeBean upgradeToVip;
    @SerializedName("confirm_jump_type")
    public String confirmJumpType;
    @SerializedName("confirm_integral_price")
    public String confirmIntegralPrice;
    @SerializedName("confirm_price")
    public String confirmPrice;
    @SerializedName("sale_type")
    public String saleType;
    @SerializedName("confirm_num")
    public String confirmNum;
    /**
     * Holds the dealer, agent and normal product groups, with their totals, for the confirm step.
     */
    @SerializedName("confirm_pop_info")
    public ConfirmPopInfoBean confirmPopInfo;
    /**
     * These use ProductMessage, not ProductsItemBean; the list is null when the key is absent.
     */
    @SerializedName("recommend_products")
    public List<ProductMessage> recommendProducts;
    @SerializedName("meet_reduce_price")
    public String meetReducePrice;
}
