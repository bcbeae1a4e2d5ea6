/*
 * A storehouse address entry with title, subtitle and icon strings; with no setter, a fresh
 * instance returns null from each getter.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class StorehouseAddressBean implements Serializable {
    private String sub_title;
    private String title;
    private String icon;

    public String getIcon() { return icon; }
    public String getSub_title() { return sub_title; }
    public String getTitle() { return title; }
}
