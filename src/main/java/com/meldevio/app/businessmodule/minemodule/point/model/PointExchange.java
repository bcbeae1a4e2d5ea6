/*
 * Holds one coin exchange record as the server returns it. Every scalar value, including the count
 * and the coins spent, is a string, and the property list may be null, which PointExchangeAdapter
 * checks before joining the spec names.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import java.util.List;

/**
 * 一条金币兑换记录：兑换的商品、规格、数量和所用金币。
 */
public class PointExchange {
    /**
     * The order number is kept here, but the exchange adapter does not bind it.
     */
    private String sh_order_no;
    private String sh_name;
    private String sh_image;
    private String sh_integral;
    private String sh_num;
    private String sh_create_at;
    private List<Property> sh_property;

    public String getSh_order_no() {
        return sh_order_no;
    }

    public String getSh_name() {
        return sh_name;
    }

    public String getSh_image() {
        return sh_image;
    }

    public String getSh_integral() {
        return sh_integral;
    }

    public String getSh_num() {
        return sh_num;
    }

    public String getSh_create_at() {
        return sh_create_at;
    }

    public List<Property> getSh_property() {
        return sh_property;
    }

    /**
     * 商品规格值，如“红色”“XL”。
     */
    public static class Property {
        private String sh_alias_name;

        public String getSh_alias_name() {
            return sh_alias_name;
        }
    }
}
