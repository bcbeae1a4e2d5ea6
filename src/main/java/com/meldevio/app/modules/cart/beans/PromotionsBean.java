/*
 * Promotion details attached to a cart item: name, id and rule text, plus a list of entries that
 * each name a seller, a store, a type, a tag, a count, a target id and an image.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsBean {
    @SerializedName("promotion_activity_name")
    public String promotionActivityName; // 名称
    @SerializedName("promotion_activity_id")
    public String promotionActivityId; // 活动id
    @SerializedName("promotion_desc")
    public String promotionDesc; // 活动规则
    @SerializedName("promotion_list")
    public List<PromotionListBean> promotionList; // 优惠
    /**
     * Static nested class, so entries can be built without a PromotionsBean instance.
     */
    public static class PromotionListBean {
        @SerializedName("s_seller_id")
        public String sellerId;
        @SerializedName("s_store_name")
        public String storeName;
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name; // 商品名称
        @SerializedName("tag")
        public String tag; // 标签（优惠）
        /**
         * The count arrives as a string and must be parsed before any use as a number.
         */
        @SerializedName("num")
        public String num; // 满足优惠次数
        @SerializedName("target_id")
        public String targetId; // 目标id
        @SerializedName("image")
        public String image; // 展示图片url
    }
}
