/*
 * One area group in a shipping rule: a list of area_desc strings, is_free, and first and second
 * weight and price, all strings.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;
import java.util.List;

public class DealerShippingDetailItemBean implements Serializable {
    private List<String> area_desc;
    /**
     * is_free is text, not a boolean, so compare its value rather than testing truth.
     */
    private String is_free;
    private String first_weight;
    private String second_weight;
    private String first_price;
    private String second_price;

    public List<String> getArea_desc() { return area_desc; }
    public String getFirst_price() { return first_price; }
    public String getFirst_weight() { return first_weight; }
    public String getIs_free() { return is_free; }
    public String getSecond_price() { return second_price; }
    public String getSecond_weight() { return second_weight; }
}
