/*
 * Gson target for an add-to-cart response: the common base response plus a data object with string
 * fields mapped from cart_id and cart_num.
 */
package com.meldevio.app.modules.cart.beans;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

public class AddShopCartBean extends CommonBaseBean {

    @SerializedName("data")
    public DataBean data;

    /**
     * DataBean is a static nested class, so it can be created without an AddShopCartBean instance.
     */
    public static class DataBean {
        @SerializedName("cart_id")
        public String cartId;
        @SerializedName("cart_num")
        public String cartNum;
    }
}
