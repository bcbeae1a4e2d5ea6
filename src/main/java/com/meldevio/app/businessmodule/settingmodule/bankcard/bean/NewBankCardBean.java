/*
 * Gson model of the bank card answer. It holds the card and whether it is usable, the withdrawal
 * rule url, and whether the withdrawal contract is signed together with that contract's url. The
 * nested classes implement Serializable like the outer class.
 */
package com.meldevio.app.businessmodule.settingmodule.bankcard.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 提现用的银行卡、提现规则与提现协议签署状态
 */
public class NewBankCardBean implements Serializable {
    @SerializedName("bankcard")
    public BankCard bankcard;
    @SerializedName("withdraw")
    public Withdraw withdraw;
    @SerializedName("withdraw_contract")
    public WithdrawContract withdrawContract;

    /**
     * The card screen reads only number, name and status from this class.
     */
    public static class BankCard implements Serializable {
        @SerializedName("bankcard_certification_id")
        public String bankcardCertificationId;
        @SerializedName("bankcard_number")
        public String bankcardNumber;
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("bankcard_status")
        public String bankcardStatus;//0 不可用 1 可用
    }

    /**
     * A separate rule url from the one held in WithdrawContract.
     */
    public static class Withdraw implements Serializable {
        @SerializedName("rule_url")
        public String ruleUrl;
    }

    public static class WithdrawContract implements Serializable {
        /**
         * When the is_signed key is missing, the field keeps its default of false.
         */
        @SerializedName("is_signed")
        public boolean isSigned;
        @SerializedName("rule_url")
        public String ruleUrl;
    }
}
