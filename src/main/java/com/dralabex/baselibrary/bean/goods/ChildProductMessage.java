/*
 * Holds one child product's prices, coupon, stock, commission and image values as plain String
 * fields, each read and written through a matching getter and setter with no checks or conversion.
 * Nothing is parsed here, so number-like values such as prices and stock stay text and callers
 * must parse them. Fields with no initializer stay null until set, while three coupon-related
 * fields start with fixed defaults.
 */
package com.dralabex.baselibrary.bean.goods;

/**
 * The fields have package-private access, so classes in the same package can read or write them
 * directly without going through the setters.
 */
public class ChildProductMessage {
    String save_money_tip;
    String market_price;
    String daily_price;
    String vip_price;
    String s_coupon_id;//优惠券id
    String s_coupon_name;//优惠劵名称
    String product_id;//商品id
    String stock;//库存
    String sku_code;//商品编码
    String price;//商品价格
    String line_price;//划线价格
    String commission;//佣金
    String integral_price;//积分兑换价格
    String image;//商品图片
    String double_commission;//2级佣金；空则不存在
    /**
     * Defaults to the text "0" rather than null, so getMax_discount_coupon_code returns "0" for an
     * instance whose code was never set, and a null passed to the setter replaces that default.
     */
    String max_discount_coupon_code = "0";//最优折扣下的优惠券id
    /**
     * The default "-1" is a String, not a number, so a caller comparing it with a price must parse
     * it first; it is what the getter returns until a setter call changes it.
     */
    String after_coupon_price = "-1";//最低折扣下的最终价格
    /**
     * Unlike the fields with no initializer, this starts as an empty string, so getCoupon_desc
     * returns a non-null value until the setter stores something else, including null.
     */
    String coupon_desc = "";//最优折扣优惠券描述

    public String getSave_money_tip() {
        return save_money_tip;
    }

    public void setSave_money_tip(String save_money_tip) {
        this.save_money_tip = save_money_tip;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getDaily_price() {
        return daily_price;
    }

    public void setDaily_price(String daily_price) {
        this.daily_price = daily_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getS_coupon_id() {
        return s_coupon_id;
    }

    public void setS_coupon_id(String s_coupon_id) {
        this.s_coupon_id = s_coupon_id;
    }

    public String getS_coupon_name() {
        return s_coupon_name;
    }

    public void setS_coupon_name(String s_coupon_name) {
        this.s_coupon_name = s_coupon_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDouble_commission() {
        return double_commission;
    }

    public void setDouble_commission(String double_commission) {
        this.double_commission = double_commission;
    }

    public String getMax_discount_coupon_code() {
        return max_discount_coupon_code;
    }

    public void setMax_discount_coupon_code(String max_discount_coupon_code) {
        this.max_discount_coupon_code = max_discount_coupon_code;
    }

    public String getAfter_coupon_price() {
        return after_coupon_price;
    }

    public void setAfter_coupon_price(String after_coupon_price) {
        this.after_coupon_price = after_coupon_price;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    /**
     * Stores the value as given, so a null here makes the getter return null instead of the
     * initial empty string.
     */
    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }
}
