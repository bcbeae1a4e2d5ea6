/*
 * Holds a page of unsettled-account entries with their total amount, mapped by Gson. Each
 * GoodsBean entry carries its own list of ImageBean name/image pairs.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//未结算账户bean
public class UnClearAccountBean {
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("list")
    public List<GoodsBean> list;

    /**
     * This class is static nested, so an instance can be created without an enclosing
     * UnClearAccountBean.
     */
    public static class GoodsBean {
        @SerializedName("trans_id")
        public String transId;
        /**
         * The JSON key is all lowercase while the field is camelCase; the annotation bridges the
         * two.
         */
        @SerializedName("headimgurl")
        public String headImgUrl;
        @SerializedName("show_name")
        public String showName;
        @SerializedName("amount")
        public String amount;
        @SerializedName("order_type")
        public String orderType;
        @SerializedName("order_time")
        public String orderTime;
        @SerializedName("refund_desc")
        public String refundDesc;
        @SerializedName("order_image")
        public List<ImageBean> orderImage;

        public static class ImageBean {
            @SerializedName("name")
            public String name;
            @SerializedName("image")
            public String image;
        }
    }
}
