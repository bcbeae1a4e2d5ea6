/*
 * A shipping rule: title, delivery type, open_default, default first and second weights and
 * prices, and a list of area groups as DealerShippingDetailItemBean.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;
import java.util.List;

public class DealerShippingDetailBean implements Serializable {
    private String title;
    private List<DealerShippingDetailItemBean> area_group_infos;
    private String delivery_type;
    /**
     * open_default is a string, not a boolean, so compare its value.
     */
    private String open_default;
    /**
     * Weights and prices are strings, so parse them before working out a charge.
     */
    private String first_weight;
    private String second_weight;
    private String first_price;
    private String second_price;

    public List<DealerShippingDetailItemBean> getArea_group_infos() { return area_group_infos; }
    public String getDelivery_type() { return delivery_type; }
    public String getFirst_price() { return first_price; }
    public String getFirst_weight() { return first_weight; }
    public String getOpen_default() { return open_default; }
    public String getSecond_price() { return second_price; }
    public String getSecond_weight() { return second_weight; }
    public String getTitle() { return title; }
}
