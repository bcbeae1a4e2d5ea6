/*
 * Holds one product of a purchase order as read from the server: name, image, price, bought and
 * replenished quantities, an attribute text and a property list. Every value, even the quantities,
 * is kept as a string, and the class is Serializable so instances can go through Java
 * serialization.
 */
package com.meldevio.app.businessmodule.minemodule.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 采购单中的一件商品
 */
public class ProductBean implements Serializable {
    private String name;
    private String image;
    private String price;
    private String buy_qty;
    private String replenish_qty;
    private String attribute_desc;
    private List<ProductPropertiesBean> property;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_qty() {
        return buy_qty;
    }

    public String getReplenish_qty() {
        return replenish_qty;
    }

    public String getAttribute_desc() {
        return attribute_desc;
    }

    public List<ProductPropertiesBean> getProperty() {
        return property;
    }
}
