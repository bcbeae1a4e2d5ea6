/*
 * Read-only data for the withdrawal page, delivered as the data of the getBaseInfo response. The
 * fields have no setters, so their values come only from how the response object is built.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.bean;

/**
 * 提现页信息：可提余额、默认银行卡、协议与说明
 */
public class CashBaseInfoData {
    /**
     * Amount the user may withdraw, held as a float.
     */
    private float available_balance;
    private String bankcard_cert_id;
    private String bankcard_icon;
    private String bank_short_name;
    //提现协议地址
    private String protocol_target;
    //非空时为需先签署的协议地址
    private String sign_contract;
    //说明，"#n" 为换行
    private String tips;

    public float getAvailable_balance() {
        return available_balance;
    }

    public String getBankcard_cert_id() {
        return bankcard_cert_id;
    }

    public String getBankcard_icon() {
        return bankcard_icon;
    }

    public String getBank_short_name() {
        return bank_short_name;
    }

    public String getProtocol_target() {
        return protocol_target;
    }

    public String getSign_contract() {
        return sign_contract;
    }

    public String getTips() {
        return tips;
    }
}
