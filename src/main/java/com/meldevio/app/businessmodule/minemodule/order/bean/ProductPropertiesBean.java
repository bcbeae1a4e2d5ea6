/*
 * Serializable holder for one product property, with an alias name and an attribute label.
 * OrderProductAdapter joins the alias names of a product's properties, separated by spaces, into
 * its description line and does not read the label.
 */
package com.meldevio.app.businessmodule.minemodule.order.bean;

import java.io.Serializable;

/**
 * 产品属性Bean
 */
public class ProductPropertiesBean implements Serializable {

    private String alias_name;
    private String attribute_label;

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getAttribute_label() {
        return attribute_label;
    }

    public void setAttribute_label(String attribute_label) {
        this.attribute_label = attribute_label;
    }

}
