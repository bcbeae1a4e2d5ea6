/*
 * Copies an address-list item into an AddressMessage. It builds a Gson JsonObject keyed by the
 * prefix-less field names and deserializes that object.
 */
package com.meldevio.app.modules.order.utils;

import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 地址模型转换
 */
public class ModelAdapterUtil {

    /**
     * The address-list item as the AddressMessage the order screens use (same fields without the
     * sh_ prefix).
     */
    public static AddressMessage addressMessageConvert(AddressBean.DataBean.ShItemsBean item) {
        JsonObject o = new JsonObject();
        o.addProperty("address_id", item.getSh_id());
        o.addProperty("full_name", item.getSh_full_name());
        o.addProperty("mobile", item.getSh_mobile());
        o.addProperty("province", item.getSh_province());
        o.addProperty("city", item.getSh_city());
        o.addProperty("area", item.getSh_area());
        o.addProperty("address", item.getSh_address());
        o.addProperty("is_default", item.getSh_is_default());
        // Gson fills AddressMessage fields whose names match these keys. A getter that returns
        // null is added as JSON null, so that field stays null.
        return new Gson().fromJson(o, AddressMessage.class);
    }
}
