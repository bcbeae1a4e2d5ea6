/*
 * Holds the fields returned for a created order: payment and trade identifiers, a PayParam, a
 * pay_status flag, a spell_group_id and a nested SCreateOrderBean. Accessors are plain reads and
 * writes, so unset strings and objects read as null. Unlike ConfirmOrderData, this class does not
 * implement Serializable.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.pay.PayParam;

public class CreateOrderData {
    String payment_id;
    String trade_no;
    PayParam pay_param;
    /**
     * pay_status is a primitive boolean, so it cannot be null; missing data and an explicit false
     * look the same.
     */
    boolean pay_status;
    String spell_group_id;
    SCreateOrderBean s_data;

    public SCreateOrderBean getS_data() {
        return s_data;
    }

    public void setS_data(SCreateOrderBean s_data) {
        this.s_data = s_data;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public PayParam getPay_param() {
        return pay_param;
    }

    public void setPay_param(PayParam pay_param) {
        this.pay_param = pay_param;
    }

    public boolean isPay_status() {
        return pay_status;
    }

    public void setPay_status(boolean pay_status) {
        this.pay_status = pay_status;
    }

    public String getSpell_group_id() {
        return spell_group_id;
    }

    public void setSpell_group_id(String spell_group_id) {
        this.spell_group_id = spell_group_id;
    }
}
