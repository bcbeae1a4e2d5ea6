package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

/**
 * One service entry with a title, an icon URL string and a description, read through getters only.
 */
public class CommodityService implements Serializable {
    private String title;
    private String icon_url;
    private String desc;

    public String getDesc() { return desc; }
    public String getIcon_url() { return icon_url; }
    public String getTitle() { return title; }
}
