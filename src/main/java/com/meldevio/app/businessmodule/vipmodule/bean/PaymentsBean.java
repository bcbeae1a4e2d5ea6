/*
 * Serializable payment option whose only field is its string id.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.io.Serializable;

/**
 * 可用支付方式：id "1" 支付宝，"2" 微信
 */
public class PaymentsBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
