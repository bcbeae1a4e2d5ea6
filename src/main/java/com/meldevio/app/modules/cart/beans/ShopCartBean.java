/*
 * Gson wrapper pairing the common base response with a ShopCartItemBean payload under data.
 */
package com.meldevio.app.modules.cart.beans;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

public class ShopCartBean extends CommonBaseBean {

    @SerializedName("data")
    public ShopCartItemBean data;
}
