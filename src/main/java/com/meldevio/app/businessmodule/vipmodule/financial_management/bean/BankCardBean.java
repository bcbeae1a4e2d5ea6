/*
 * Plain serializable holder for one withdrawal card. It can be passed between screens inside a
 * Bundle or an Intent.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.bean;

import java.io.Serializable;

/**
 * 提现银行卡；银行卡列表末尾的空对象表示"添加银行卡"
 */
public class BankCardBean implements Serializable {
    public String bankcardCertId;
    //银行简称
    public String bankShort;
    //银行图标
    public String cardBg;
    //卡号后四位
    public String cardTail;
}
