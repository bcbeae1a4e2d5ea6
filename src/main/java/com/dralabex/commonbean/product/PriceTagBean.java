/*
 * Five price label strings for market, base and activity price, double commission and deduction
 * rate, read-only. ProductMessage and ShareProductDataBean both use this type.
 */
package com.dralabex.commonbean.product;

import java.io.Serializable;

public class PriceTagBean implements Serializable {
    private String market_price_tag;
    private String base_price_tag;
    private String activity_price_tag;
    private String double_commission_tag;
    private String deduction_rate_tag;

    public String getActivity_price_tag() { return activity_price_tag; }
    public String getBase_price_tag() { return base_price_tag; }
    public String getDeduction_rate_tag() { return deduction_rate_tag; }
    public String getDouble_commission_tag() { return double_commission_tag; }
    public String getMarket_price_tag() { return market_price_tag; }
}
