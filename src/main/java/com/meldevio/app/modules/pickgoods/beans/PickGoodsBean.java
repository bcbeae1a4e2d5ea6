/*
 * Gson model for the pick-goods list reply: a top tip and a list of items, each holding
 * quantities, name, image, attribute text and ids as strings, plus two client-side fields for
 * selection state and chosen amount.
 */
package com.meldevio.app.modules.pickgoods.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickGoodsBean {
    @SerializedName("top_tips")
    public String topTips;
    @SerializedName("items")
    public List<ItemBean> items;

    public static class ItemBean {
        @SerializedName("custody_qty")
        public String custodyQty;
        @SerializedName("max_num")
        public String maxNum;
        @SerializedName("name")
        public String name;
        @SerializedName("image")
        public String image;
        @SerializedName("attribute_text")
        public String attributeText;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("parent_product_id")
        public String parentProductId;

        //是否选中
        public boolean isChecked=false;

        //选取数量
        public String num="1";
    }
}
