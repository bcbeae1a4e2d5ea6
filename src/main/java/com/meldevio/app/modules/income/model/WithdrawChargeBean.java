/*
 * Holds a withdrawal fee breakdown from JSON: total, withdraw and charge amounts as text, plus a
 * mobile number and a description. The class does not check how the amounts relate.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

//提现手续费bean
public class WithdrawChargeBean {
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("withdraw_amount")
    public String withdrawAmount;
    @SerializedName("withdraw_charge_amount")
    public String withdrawChargeAmount;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("withdraw_desc")
    public String withdrawDesc;
}
