/*
 * Detail of a frozen record: a title, a message and labelled title/value rows, mapped by Gson.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//详情bean
public class UnfreezeDetailsBean {

    @SerializedName("frozen_title")
    public String frozenTitle;
    @SerializedName("frozen_message")
    public String frozenMessage;
    @SerializedName("content_list")
    public List<ContentItemBean> contentList;

    public class ContentItemBean {
        @SerializedName("title")
        public String title;
        @SerializedName("value")
        public String value;
        /**
         * Flag for each row, read from copyable; an absent key reads as false.
         */
        @SerializedName("copyable")
        public boolean copyable;
    }
}
