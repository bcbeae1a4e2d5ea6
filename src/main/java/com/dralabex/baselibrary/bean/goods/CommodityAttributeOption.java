/*
 * One selectable option of a CommodityAttribute, with its id, a title and an image string, all
 * read-only.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class CommodityAttributeOption implements Serializable {
    private String option_id;
    private String title;
    private String image;

    public String getImage() { return image; }
    public String getOption_id() { return option_id; }
    public String getTitle() { return title; }
}
