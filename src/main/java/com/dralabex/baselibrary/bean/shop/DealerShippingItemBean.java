/*
 * One entry in a dealer's shipping list: delivery_id, title, and is_default and check_delivery
 * flags held as strings.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;

public class DealerShippingItemBean implements Serializable {
    private String is_default;
    private String title;
    private String check_delivery;
    private String delivery_id;

    public String getCheck_delivery() { return check_delivery; }
    public String getDelivery_id() { return delivery_id; }
    public String getIs_default() { return is_default; }
    public String getTitle() { return title; }
}
