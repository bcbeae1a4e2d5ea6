/*
 * Bundles the string fields of a payment request: a request_url plus app, partner, prepay, nonce,
 * timestamp, package, sign and sign type values.
 */
package com.dralabex.baselibrary.bean.pay;

import java.io.Serializable;

public class PayParam implements Serializable {
    private String request_url;
    private String app_id;
    private String nonce_str;
    private String wx_package;
    private String partner_id;
    private String prepay_id;
    private String timestamp;
    /**
     * sign and sign_type are returned exactly as stored; nothing here computes or checks the
     * signature.
     */
    private String sign;
    private String sign_type;

    public String getApp_id() { return app_id; }
    public String getNonce_str() { return nonce_str; }
    public String getPartner_id() { return partner_id; }
    public String getPrepay_id() { return prepay_id; }
    public String getRequest_url() { return request_url; }
    public String getSign() { return sign; }
    public String getSign_type() { return sign_type; }
    public String getTimestamp() { return timestamp; }
    public String getWx_package() { return wx_package; }
}
