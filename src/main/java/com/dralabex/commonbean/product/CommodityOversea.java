/*
 * Overseas details of a product: country name and logo, a description, a tag and a shipping image,
 * all read-only Serializable strings.
 */
package com.dralabex.commonbean.product;

import java.io.Serializable;

public class CommodityOversea implements Serializable {
    private String country_name;
    private String country_logo;
    private String desc;
    private String tag;
    private String shipping_image;

    public String getCountry_logo() { return country_logo; }
    public String getCountry_name() { return country_name; }
    public String getDesc() { return desc; }
    public String getShipping_image() { return shipping_image; }
    public String getTag() { return tag; }
}
