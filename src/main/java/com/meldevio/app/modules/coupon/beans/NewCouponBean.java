/*
 * Gson model of a paged coupon-list response: data holds the page number, a has_more flag and the
 * coupon list, and SerializedName maps each JSON key to its field. Amounts, counts and dates stay
 * strings, so the adapter shows discountAmount as it is and formats startAt and endAt itself.
 */
package com.meldevio.app.modules.coupon.beans;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCouponBean extends CommonBaseBean {

    @SerializedName("data")
    public DataBean data;

    /**
     * One page of results: the page number, whether more pages exist and the coupons of this page.
     */
    public class DataBean {
        @SerializedName("page")

        public int page;
        @SerializedName("has_more")

        public boolean hasMore;

        @SerializedName("coupon_list")
        public List<CouponBean> couponList;
    }

    /**
     * One coupon as GetCoupanRecycleAdapter reads it; any key missing from the JSON leaves its
     * field null or false.
     */
    public class CouponBean {
        @SerializedName("id")

        public String id;
        @SerializedName("name")

        public String name;
        @SerializedName("start_at")

        public String startAt;
        @SerializedName("end_at")

        public String endAt;
        @SerializedName("count")

        public String count;
        @SerializedName("sub_name")

        public String subName;
        @SerializedName("detail_desc")

        public String detailDesc;
        /**
         * Compared with "by_fixed" in the adapter to choose between the currency sign and the
         * discount sign.
         */
        @SerializedName("simple_action")

        public String simpleAction;
        @SerializedName("num")

        public String num;
        @SerializedName("use_num")

        public String useNum;
        @SerializedName("discount_amount")

        public String discountAmount;


        /**
         * When false, the adapter hides the receive button and shows the finished icon; when true,
         * coupon_receive_desc decides the icon.
         */
        @SerializedName("coupon_receive_status")
        public boolean coupon_receive_status;
        @SerializedName("coupon_receive_desc")
        public String coupon_receive_desc;


        @SerializedName("valid_days")
        public String validDays;
        @SerializedName("redirect_id")
        public String redirectId;
        @SerializedName("conpon_desc")
        public String conponDesc;

        @SerializedName("redirect_attribute")
        public String redirectAttribute;
        @SerializedName("font_status")
        public String fontStatus;
        @SerializedName("coupon_code")
        public String coupon_code;

        @SerializedName("font_coupon_desc")
        public String fontCouponDesc;
        /**
         * Carries no SerializedName and is written by the adapter's expand toggle; a new instance
         * starts false, so each coupon is drawn collapsed until the user expands it.
         */
        public boolean isExpanded;
    }
}
