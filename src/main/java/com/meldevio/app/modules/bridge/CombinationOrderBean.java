package com.meldevio.app.modules.bridge;

/**
 * Plain holder for a purchase with a buy type, a special cart type and a product payload.
 * buy_product is typed Object, so it holds whatever structure the caller or deserializer puts
 * there. The getters and setters pass values through unchanged.
 */
public class CombinationOrderBean {

    private String buy_type;
    private String special_cart_type;
    private Object buy_product;

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getSpecial_cart_type() {
        return special_cart_type;
    }

    public void setSpecial_cart_type(String special_cart_type) {
        this.special_cart_type = special_cart_type;
    }

    public Object getBuy_product() {
        return buy_product;
    }

    public void setBuy_product(Object buy_product) {
        this.buy_product = buy_product;
    }
}
