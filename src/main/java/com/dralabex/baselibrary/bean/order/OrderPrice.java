/*
 * Holds pay_price and pay_integral as strings, so any arithmetic must parse them first; both
 * getters return null when a value was never set.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class OrderPrice implements Serializable {

    String pay_price;
    String pay_integral;

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_integral() {
        return pay_integral;
    }

    public void setPay_integral(String pay_integral) {
        this.pay_integral = pay_integral;
    }
}
