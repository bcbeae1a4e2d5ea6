/*
 * Describes one promotion entry with name, quantity, attribute text, price, image and
 * parent_product_id, all strings. The parent id is the field it shares with
 * ProductPromotionItemBean.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;

public class PromotionItemBean implements Serializable {
    private String name;
    private String qty;
    private String attribute_desc;
    private String price;
    private String product_img;
    private String parent_product_id;

    public String getAttribute_desc() { return attribute_desc; }
    public String getName() { return name; }
    public String getParent_product_id() { return parent_product_id; }
    public String getPrice() { return price; }
    public String getProduct_img() { return product_img; }
    public String getQty() { return qty; }
}
