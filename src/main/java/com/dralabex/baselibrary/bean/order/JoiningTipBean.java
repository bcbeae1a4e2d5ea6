/*
 * Pairs a price_total with a tip, both kept as strings with no parsing; ConfirmOrderData holds a
 * list of these as spell_group_decrease_fee_list.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class JoiningTipBean implements Serializable {
    private String price_total;
    private String tip;

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
