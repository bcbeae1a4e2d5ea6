/*
 * Groups five free-text strings that ConfirmOrderData exposes through getInstructions: one each
 * for invoice, gold, balance, cross_border and bupiao. Getters return the stored value unchanged,
 * so an unset entry reads as null, and each setter writes only its own field.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

/**
 * Serializable so it can be written inside a serialized ConfirmOrderData; all its fields are
 * strings, which are serializable themselves.
 */
public class ConfirmOrderInstructions implements Serializable {
    String invoice_introduce;
    String gold_introduce;
    String balance_introduce;
    String cross_border_introduce;
    String bupiao_introduce;

    public String getInvoice_introduce() {
        return invoice_introduce;
    }

    public void setInvoice_introduce(String invoice_introduce) {
        this.invoice_introduce = invoice_introduce;
    }

    public String getBalance_introduce() {
        return balance_introduce;
    }

    public String getBupiao_introduce() {
        return bupiao_introduce;
    }

    public void setBupiao_introduce(String bupiao_introduce) {
        this.bupiao_introduce = bupiao_introduce;
    }

    public void setBalance_introduce(String balance_introduce) {
        this.balance_introduce = balance_introduce;
    }

    public String getGold_introduce() {
        return gold_introduce;
    }

    public String getCross_border_introduce() {
        return cross_border_introduce;
    }

    public void setCross_border_introduce(String cross_border_introduce) {
        this.cross_border_introduce = cross_border_introduce;
    }

    public void setGold_introduce(String gold_introduce) {
        this.gold_introduce = gold_introduce;
    }
}
