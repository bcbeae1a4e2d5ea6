/*
 * One promotion attached to a product: tag, name, type, activity id and name, a target id, an
 * image, a count and a price kept as strings, and a list of ProductPromotionProperty entries.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class ProductPromotionMessage implements Serializable {
    private String tag;
    private String name;
    private String type;
    private String activity_id;
    private String activity_name;
    private String target_id;
    private String image;
    /**
     * getProperties returns this list itself and returns null when the input omits it.
     */
    private List<ProductPromotionProperty> properties;
    private String num;
    private String price;

    public String getActivity_id() { return activity_id; }
    public String getActivity_name() { return activity_name; }
    public String getImage() { return image; }
    public String getName() { return name; }
    public String getNum() { return num; }
    public String getPrice() { return price; }
    public List<ProductPromotionProperty> getProperties() { return properties; }
    public String getTag() { return tag; }
    public String getTarget_id() { return target_id; }
    public String getType() { return type; }
}
