/*
 * Holds a total count, stored as a string that needs parsing, plus a list of
 * CommodityCommentContent entries.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class CommodityComment implements Serializable {
    private String total_count;
    private List<CommodityCommentContent> contents;

    public List<CommodityCommentContent> getContents() { return contents; }
    public String getTotal_count() { return total_count; }
}
