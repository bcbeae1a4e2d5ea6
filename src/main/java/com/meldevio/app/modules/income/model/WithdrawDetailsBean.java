/*
 * Holds one withdrawal's details from JSON: status strings, title, amount, icon, labelled rows,
 * and a progress block. The progress detail list gives a status, title, date and description for
 * each step.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//提现详情bean
public class WithdrawDetailsBean {
    /**
     * status and withdrawStatus come from two separate keys, and nothing here derives one from the
     * other.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("withdraw_status")
    public String withdrawStatus;
    @SerializedName("title")
    public String title;
    @SerializedName("amount")
    public String amount;
    /**
     * The JSON key is context_list, not content_list as in the other detail beans, even though the
     * field is named contentList.
     */
    @SerializedName("context_list")
    public List<ContentItemBean> contentList;
    @SerializedName("icon")
    public String icon;
    @SerializedName("progress")
    public ProgressItemBean progress;

    public class ContentItemBean {
        @SerializedName("title")
        public String title;
        @SerializedName("value")
        public String value;
    }

    public class ProgressItemBean {
        @SerializedName("detail")
        public List<DetailItemBean> detail;
        @SerializedName("title")
        public String title;

        public class DetailItemBean {
            @SerializedName("status")
            public String status;
            @SerializedName("title")
            public String title;
            @SerializedName("date")
            public String date;
            @SerializedName("desc")
            public String desc;
        }
    }
}
