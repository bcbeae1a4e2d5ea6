/*
 * Holds the accumulated-income summary that Gson reads from JSON, with each field bound to the key
 * in its @SerializedName. A missing key leaves strings null and the three flags false, and the
 * balance stays as text.
 */
package com.meldevio.app.modules.income.model;

import com.google.gson.annotations.SerializedName;

//累计收益bean
public class AccumulatedIncomeBean {
    @SerializedName("available_balance")
    public String availableBalance;
    @SerializedName("available_withdraw_tips")
    public String availableWithdrawTips;
    @SerializedName("bank_bind_tips")
    public String bankBindTips;
    @SerializedName("wait_settlement_url")
    public String waitSettlementUrl;
    @SerializedName("faq_url")
    public String faqUrl;
    @SerializedName("withdraw_enable")
    public boolean withdrawEnable;
    @SerializedName("is_bank_cert")
    public boolean isBankCert;
    @SerializedName("is_identity_cert")
    public boolean isIdentityCert;
}
