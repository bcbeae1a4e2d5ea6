/*
 * Holds a page of frozen-fund records with a total title and a has_more flag, which Gson fills
 * through the annotated keys.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//冻结记录bean
public class UnFreezeBean {
    @SerializedName("frozen_total_title")
    public String frozenTotalTitle;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("list")
    public List<UnFreezeItemBean> list;

    /**
     * One frozen record; frozenId and frozenNo come from separate keys and are not linked here.
     */
    public class UnFreezeItemBean {
        @SerializedName("frozen_id")
        public String frozenId;
        @SerializedName("frozen_title")
        public String frozenTitle;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("amount")
        public String amount;
        @SerializedName("biz_type")
        public String bizType;
        @SerializedName("frozen_no")
        public String frozenNo;
    }
}
