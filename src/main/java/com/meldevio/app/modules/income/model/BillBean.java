/*
 * Holds one page of bill records plus the income and expense total titles, which Gson fills from
 * the key named in each annotation.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//账单
public class BillBean {
    /**
     * Tells whether another page exists; an absent key reads as false.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("income_total_title")
    public String incomeTotalTitle;
    @SerializedName("expenses_total_title")
    public String expensesTotalTitle;
    @SerializedName("list")
    public List<BillItemBean> list;

    /**
     * One bill row; the amount is kept as the text that was sent, with no numeric form.
     */
    public class BillItemBean {
        @SerializedName("bill_id")
        public String billId;
        @SerializedName("bill_title")
        public String billTitle;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("biz_type")
        public String bizType;
        @SerializedName("amount")
        public String amount;
    }
}
