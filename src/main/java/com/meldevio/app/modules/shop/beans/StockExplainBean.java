package com.meldevio.app.modules.shop.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 库存说明：店内库存和仓库库存各一段带标题的说明
 */
public class StockExplainBean {
    @SerializedName("home_explain")
    public ExplainBean homeExplain;
    @SerializedName("store_explain")
    public ExplainBean storeExplain;

    /**
     * Both sections share this shape, a title over an ordered list of paragraphs.
     */
    public static class ExplainBean {
        @SerializedName("title")
        public String title;
        @SerializedName("paragraph_list")
        public List<ParagraphBean> paragraphList;
    }

    public static class ParagraphBean {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
    }
}
