/*
 * Response model for the task retention dialog: CommonBaseBean supplies the code and message the
 * presenter checks, and Gson fills data with a top notice text and a list of reward items.
 */
package com.meldevio.app.modules.bridge;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRetainBean extends CommonBaseBean {

    @SerializedName("data")
    public DataBean data;

    public class DataBean {

        @SerializedName("notice_top_text")
        public String noticeTopText;
        /**
         * Every reward value, coupon, bupiao and integral included, is a String, so numbers arrive
         * unparsed; the list stays null if the key is absent.
         */
        @SerializedName("reward_items")
        public List<RewardItems> rewardItems;

        public class RewardItems {

            @SerializedName("mission_text")
            public String missionText;
            @SerializedName("coupon")
            public String coupon;
            @SerializedName("bupiao")
            public String bupiao;
            @SerializedName("integral")
            public String integral;
            @SerializedName("type")
            public String type;
        }
    }
}
