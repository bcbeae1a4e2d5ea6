/*
 * Wraps the refund-check response: a data block with a message, title, prize name and a
 * can-continue flag.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CheckRefundBean extends CommonBaseBean {
    /**
     * Public field, so callers read it directly rather than through a getter; it is null until
     * populated.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public String message;
        /**
         * Gson maps the JSON key can_continue here; if the key is missing, the primitive stays
         * false.
         */
        @SerializedName("can_continue")
        public boolean canContinue;
        public String title;
        @SerializedName("prize_name")
        public String prizeName;
    }
}
