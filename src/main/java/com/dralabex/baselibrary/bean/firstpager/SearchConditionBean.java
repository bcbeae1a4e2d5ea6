/*
 * Mutable set of search filters: a price range, attribute pairs, a promotion type and lists of
 * category and brand ids, each filled through a setter and read back through the matching getter.
 */
package com.dralabex.baselibrary.bean.firstpager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchConditionBean implements Serializable {
    /**
     * Both price bounds are strings, so a caller comparing them must parse them first, and either
     * one is null if it was never set.
     */
    private String start_price;
    private String end_price;
    private Map<String,String> attributes;
    private String promotion_type;
    private List<String> cids;
    private List<String> brand_ids;

    public Map<String,String> getAttributes() { return attributes; }
    /**
     * Setters store the given map or list itself, so later edits by the caller show through this
     * bean.
     */
    public void setAttributes(Map<String,String> attributes) { this.attributes = attributes; }
    public List<String> getBrand_ids() { return brand_ids; }
    public void setBrand_ids(List<String> brand_ids) { this.brand_ids = brand_ids; }
    public List<String> getCids() { return cids; }
    public void setCids(List<String> cids) { this.cids = cids; }
    public String getEnd_price() { return end_price; }
    public void setEnd_price(String end_price) { this.end_price = end_price; }
    public String getPromotion_type() { return promotion_type; }
    public void setPromotion_type(String promotion_type) { this.promotion_type = promotion_type; }
    public String getStart_price() { return start_price; }
    public void setStart_price(String start_price) { this.start_price = start_price; }
}
