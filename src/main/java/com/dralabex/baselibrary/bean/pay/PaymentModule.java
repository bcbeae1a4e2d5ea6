/*
 * Holds a single payment_id string, read through its getter.
 */
package com.dralabex.baselibrary.bean.pay;

import java.io.Serializable;

public class PaymentModule implements Serializable {
    private String payment_id;

    public String getPayment_id() { return payment_id; }
}
