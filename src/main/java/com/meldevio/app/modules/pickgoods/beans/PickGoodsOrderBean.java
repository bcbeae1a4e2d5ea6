/*
 * Gson model for a list of orders: a top tip, a has_more flag and the orders themselves, each
 * nesting its own product lines. Amounts, counts, statuses and payment time are all kept as
 * strings exactly as the server sends them.
 */
package com.meldevio.app.modules.pickgoods.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickGoodsOrderBean {
    @SerializedName("top_tips")
    public String topTips;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("items")
    public List<ItemBean> items;

    public static class ItemBean {
        public boolean isChecked=false;

        @SerializedName("order_id")
        public String orderId;
        @SerializedName("product_num")
        public String productNum;
        @SerializedName("subtotal")
        public String subtotal;
        @SerializedName("shipping_amount_text")
        public String shippingAmountText;
        @SerializedName("status")
        public String status;
        @SerializedName("status_desc")
        public String statusDesc;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("products")
        public List<ProductsBean> products;

        /**
         * One product line inside an order; price and buy_qty stay strings, so any arithmetic on
         * them needs parsing first.
         */
        public static class ProductsBean {

            @SerializedName("name")
            public String name;
            @SerializedName("image")
            public String image;
            @SerializedName("attribute_text")
            public String attributeText;
            @SerializedName("price")
            public String price;
            @SerializedName("buy_qty")
            public String buyQty;
            @SerializedName("product_id")
            public String productId;
            @SerializedName("parent_product_id")
            public String parentProductId;
        }
    }
}
