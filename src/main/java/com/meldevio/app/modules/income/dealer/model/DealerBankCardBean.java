/*
 * Holds one bound bank card as parsed by Gson, with each field read from the snake_case JSON key
 * in its annotation, and every value, including is_default and status, kept as a string. The
 * manage screen sends bankcardCertId to the presenter to unbind a card or make it the default.
 */
package com.meldevio.app.modules.income.dealer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 经销商银行卡
 */
public class DealerBankCardBean implements Serializable {
    @SerializedName("bankcard_cert_id")
    public String bankcardCertId;
    @SerializedName("bank_short")
    public String bankShort;
    @SerializedName("bank_short_name")
    public String bankShortName;
    @SerializedName("notice")
    public String notice;
    @SerializedName("is_default")
    public String isDefault;
    @SerializedName("status")
    public String status;
    @SerializedName("card")
    public String card;
    @SerializedName("cardbg")
    public String cardBg;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("bank_moile")
    public String bankMoile;
    @SerializedName("bank_card")
    public String bankCard;
    @SerializedName("identity_card")
    public String identityCard;
}
