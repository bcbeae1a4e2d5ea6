/*
 * Carries the data for a withdrawal application, mapped from JSON keys by Gson. The balance and
 * minimum amount stay as strings, so comparing them needs parsing first.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

//申请提现bean
public class ApplyWithdrawBean {
    @SerializedName("available_balance")
    public String availableBalance;
    @SerializedName("min_amount")
    public String minAmount;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("bank_short_name")
    public String bankShortName;
    @SerializedName("bankcard_cert_id")
    public String bankcardCertId;
    @SerializedName("bank_card")
    public String bankCard;
}
