package com.meldevio.app.modules.shop.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一个商品各规格的库存（店内、仓库、占用）和合计
 */
public class StockDetailsBean {
    @SerializedName("explain_url")
    public String explainUrl;
    @SerializedName("modify_notice")
    public String modifyNotice;
    @SerializedName("sku_list")
    public List<SkuItemBean> skuList;
    @SerializedName("statistics")
    public StatisticsBean statistics;

    public static class SkuItemBean {
        /**
         * Has no annotation, so Gson binds it by its field name, "sku_id".
         */
        public String sku_id;
        @SerializedName("attribute")
        public String attribute;
        @SerializedName("total_stock")
        public String totalStock;
        @SerializedName("home_stock")
        public String homeStock;
        @SerializedName("store_stock")
        public String storeStock;
        /**
         * Held quantities, one for each of the two hold kinds named by the keys.
         */
        @SerializedName("hold_qty")
        public String holdQty;
        @SerializedName("custody_hold_qty")
        public String custodyHoldQty;
        @SerializedName("is_dealer_gift")
        public boolean isDealerGift;
    }

    /**
     * The summed row shown with its own title, separate from the per-specification items.
     */
    public static class StatisticsBean {
        @SerializedName("title")
        public String title;
        @SerializedName("total_stock")
        public String totalStock;
        @SerializedName("home_stock")
        public String homeStock;
        @SerializedName("store_stock")
        public String storeStock;
    }
}
