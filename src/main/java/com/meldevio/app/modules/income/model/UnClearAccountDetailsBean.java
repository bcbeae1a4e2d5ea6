/*
 * Describes one unsettled-account detail: title, amounts, a list of title/content rows with jump
 * values, and a list of refund entries, all filled by Gson from the annotated keys.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//未结算账户详情bean
public class UnClearAccountDetailsBean {

    @SerializedName("title")
    public String title;
    @SerializedName("content_list")
    public List<ContentItemBean> contentList;
    /**
     * Refund entries are read from content_withdraw; an absent key leaves this null rather than
     * empty.
     */
    @SerializedName("content_withdraw")
    public List<ContentWithdrawItemBean> contentWithdraw;
    @SerializedName("detail_title")
    public String detailTitle;
    @SerializedName("amount")
    public String amount;
    @SerializedName("wait_settle_amount")
    public String waitSettleAmount;

    public class ContentItemBean {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * Kept as raw strings, and this class does not check that jump and jumpType agree.
         */
        @SerializedName("jump")
        public String jump;
        @SerializedName("jump_type")
        public String jumpType;
    }

    public class ContentWithdrawItemBean {
        @SerializedName("refund_time")
        public String refundTime;
        @SerializedName("refund_amount")
        public String refundAmount;
        @SerializedName("refund_title")
        public String refundTitle;
    }
}
