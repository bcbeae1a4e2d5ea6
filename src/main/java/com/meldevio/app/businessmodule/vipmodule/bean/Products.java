/*
 * Serializable, read-only product line of an order: image, name, price, bought quantity, attribute
 * description and refunded quantity.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class Products implements Serializable {
    private String image;
    private String name;
    private String price;
    /**
     * Quantities are strings, so comparing buy_qty with refund_qty needs parsing first.
     */
    private String buy_qty;
    private String attribute_desc;
    //退款数量
    private String refund_qty;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_qty() {
        return buy_qty;
    }

    public String getAttribute_desc() {
        return attribute_desc;
    }

    public String getRefund_qty() {
        return refund_qty;
    }
}
