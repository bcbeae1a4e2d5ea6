/*
 * Holds the customer's integral, balance and bupiao amounts as strings for order confirmation, so
 * callers must parse them before doing arithmetic.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class ConfirmOrderCustomerAccount implements Serializable {
    private String integral;
    private String balance;
    private String bupiao;

    public String getBalance() { return balance; }
    public String getBupiao() { return bupiao; }
    public String getIntegral() { return integral; }
}
