/*
 * Holds three string totals and three lists of the same element type, DealerProductsBean, each
 * list read from its own JSON key, so all three groups can be handled by one code path.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPopInfoBean {
    @SerializedName("total_dealer_cart_num")
    public String totalDealerCartNum;
    @SerializedName("total_agent_cart_num")
    public String totalAgentCartNum;
    @SerializedName("total_normal_cart_num")
    public String totalNormalCartNum;
    /**
     * The lists start empty, so they stay non-null when a key is missing; an explicit JSON null
     * still replaces them with null.
     */
    @SerializedName("dealer_products")
    public List<DealerProductsBean> dealerProducts = new ArrayList<>();
    @SerializedName("agent_products")
    public List<DealerProductsBean> agentProducts = new ArrayList<>();
    @SerializedName("normal_products")
    public List<DealerProductsBean> normalProducts = new ArrayList<>();
}
