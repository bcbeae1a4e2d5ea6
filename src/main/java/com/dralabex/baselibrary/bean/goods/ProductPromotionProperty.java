/*
 * Holds an alias name and an attribute label for one promotion property, both read-only strings.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class ProductPromotionProperty implements Serializable {
    private String alias_name;
    private String attribute_label;

    public String getAlias_name() { return alias_name; }
    public String getAttribute_label() { return attribute_label; }
}
