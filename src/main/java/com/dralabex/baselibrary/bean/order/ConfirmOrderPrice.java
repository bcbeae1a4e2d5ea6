/*
 * Breaks down the confirmation price: product total, freight, promotion, coupon, integral and
 * other deductions, balance and bupiao used, the integral paid and the final pay price. Every
 * amount is a String, so nothing is summed here. The class does not check that the parts add up to
 * pay_price, and callers parse each value themselves.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class ConfirmOrderPrice implements Serializable {
    private String deduction_amount;
    private String integral_deduction;
    private String pay_price;
    private String use_balance;
    private String use_bupiao;
    private String products_price_total;
    private String freight_price;
    private String promotion_deduction;
    private String coupon_discount_amount;
    private String pay_integral_deduction;
    private String pay_integral;

    public String getCoupon_discount_amount() { return coupon_discount_amount; }
    public String getDeduction_amount() { return deduction_amount; }
    public String getFreight_price() { return freight_price; }
    public String getIntegral_deduction() { return integral_deduction; }
    public String getPay_integral() { return pay_integral; }
    public String getPay_integral_deduction() { return pay_integral_deduction; }
    public String getPay_price() { return pay_price; }
    public String getProducts_price_total() { return products_price_total; }
    public String getPromotion_deduction() { return promotion_deduction; }
    public String getUse_balance() { return use_balance; }
    public String getUse_bupiao() { return use_bupiao; }
}
