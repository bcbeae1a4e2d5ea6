/*
 * Describes one product line in an after-sale purchase item. Image, name, attribute text,
 * integral, amount and quantity are all strings, plus a promotion list of PromotionItemBean
 * entries. parent_product_id appears both here and on each PromotionItemBean, so entries can be
 * related by comparing those strings.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;
import java.util.List;

public class ProductPromotionItemBean implements Serializable {
    private String image;
    private String name;
    private String attribute_desc;
    private String integral;
    private String amount;
    private String qty_ordered;
    private String parent_product_id;
    private List<PromotionItemBean> promotion;

    public String getAmount() { return amount; }
    public String getAttribute_desc() { return attribute_desc; }
    public String getImage() { return image; }
    public String getIntegral() { return integral; }
    public String getName() { return name; }
    public String getParent_product_id() { return parent_product_id; }
    public List<PromotionItemBean> getPromotion() { return promotion; }
    public String getQty_ordered() { return qty_ordered; }
}
