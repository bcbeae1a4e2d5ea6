/*
 * One product line of a storage order detail: name, attribute text and custody quantity, all
 * strings, so the quantity must be parsed before any arithmetic.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class StorageOrderDetailProductItemBean implements Serializable {
    private String name;
    private String attribute_text;
    private String custody_qty;

    public String getAttribute_text() { return attribute_text; }
    public String getCustody_qty() { return custody_qty; }
    public String getName() { return name; }
}
