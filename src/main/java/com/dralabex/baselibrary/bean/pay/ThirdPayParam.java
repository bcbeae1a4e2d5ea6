/*
 * Parameters for a payment handled by a third party: order number, channel, amount, user, redirect
 * and payback URLs and an expiry time, all strings.
 */
package com.dralabex.baselibrary.bean.pay;

import java.io.Serializable;

public class ThirdPayParam implements Serializable {
    private String pay_order_no;
    private String channel;
    /**
     * pay_amount and time_expire are text, so callers must parse them before doing math or
     * comparing times.
     */
    private String pay_amount;
    private String user_id;
    private String redirect_url;
    private String payback_url;
    private String time_expire;

    public String getChannel() { return channel; }
    public String getPay_amount() { return pay_amount; }
    public String getPay_order_no() { return pay_order_no; }
    public String getPayback_url() { return payback_url; }
    public String getRedirect_url() { return redirect_url; }
    public String getTime_expire() { return time_expire; }
    public String getUser_id() { return user_id; }
}
