package com.meldevio.app.modules.shop.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 库存变更记录：汇总、筛选项（规格、变更类型、库存类型、时间）和一页记录
 */
public class StockChangeBean {
    /**
     * Totals as Strings: the overall stock and its two parts.
     */
    @SerializedName("total_stock")
    public String totalStock;
    @SerializedName("home_stock")
    public String homeStock;
    @SerializedName("store_stock")
    public String storeStock;
    /**
     * Whether another page follows this one.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("search_select")
    public SearchSelectBean searchSelect;
    @SerializedName("change_list")
    public List<ChangeBean> changeList;

    /**
     * Each filter has the same shape: a list of options plus the one chosen at first.
     */
    public static class SearchSelectBean {
        @SerializedName("spec")
        public specBean spec;
        @SerializedName("change_type")
        public specBean changeType;
        @SerializedName("stock_type")
        public specBean stockType;
        @SerializedName("time_type")
        public specBean timeType;

        /** One filter: its options and the one chosen at first. */
        public static class specBean {
            @SerializedName("list")
            public List<defaultBean> list;
            /**
             * The field shares its name with its type defaultBean; Java tells them apart by
             * context.
             */
            @SerializedName("default")
            public defaultBean defaultBean;

            public static class defaultBean {
                @SerializedName("title")
                public String title;
                @SerializedName("value")
                public String value;
                public boolean isCheck;
            }
        }
    }

    public static class ChangeBean {
        @SerializedName("title")
        public String title;
        @SerializedName("stock_type")
        public String stockType;
        @SerializedName("stock_type_title")
        public String stockTypeTitle;
        /**
         * Kept as the server's text, so a sign or unit in it is shown as-is.
         */
        @SerializedName("change_count")
        public String changeCount;
        @SerializedName("spec")
        public String spec;
        @SerializedName("biz_no")
        public String bizNo;
        @SerializedName("change_time")
        public String changeTime;
        @SerializedName("reason_title")
        public String reasonTitle;
        @SerializedName("reason_desc")
        public String reasonDesc;
        /**
         * redirectType is passed through as sent. redirectParams holds the order and refund
         * identifiers, all as Strings.
         */
        @SerializedName("redirect_type")
        public String redirectType;
        @SerializedName("redirect_params")
        public RedirectParamsBean redirectParams;

        public static class RedirectParamsBean {
            @SerializedName("order_no")
            public String orderNo;
            @SerializedName("order_id")
            public String orderId;
            @SerializedName("order_product_id")
            public String orderProductId;
            @SerializedName("refund_no")
            public String refundNo;
        }
    }
}
