/*
 * One promotion entry for a seller group, read from label_name, activity_name and activity_id.
 */
package com.meldevio.app.modules.cart.beans;

import com.google.gson.annotations.SerializedName;

public class PromotionsItemBean {
    @SerializedName("label_name")
    public String labelName;
    @SerializedName("activity_name")
    public String activityName;
    @SerializedName("activity_id")
    public String activityId;
    /**
     * isSameToLast has no JSON key and starts false.
     */
    public boolean isSameToLast;
}
