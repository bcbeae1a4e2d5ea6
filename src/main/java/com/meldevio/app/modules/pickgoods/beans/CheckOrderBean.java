/*
 * Gson maps the JSON keys error_tips and to_purchase onto a message string and a boolean flag.
 */
package com.meldevio.app.modules.pickgoods.beans;

import com.google.gson.annotations.SerializedName;

public class CheckOrderBean {

    @SerializedName("error_tips")
    public String errorTips;
    @SerializedName("to_purchase")
    public boolean toPurchase;
}
