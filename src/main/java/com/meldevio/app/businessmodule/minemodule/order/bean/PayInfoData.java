/*
 * Model of a payment response: the payment record id, the payment status and a nested ParamBean
 * holding signing parameters, prepay id, app id and a request body string, each mapped from a
 * snake_case key by @SerializedName. PurchaseOrderPresenter.cancelOrder uses it as the data type
 * of its response but reads none of its fields.
 */
package com.meldevio.app.businessmodule.minemodule.order.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoData {
    /**
     * 支付记录id
     */
    @SerializedName("payment_id")
    public String paymentId;
    /**
     * 支付状态
     */
    @SerializedName("pay_status")
    public String payStatus;

    /**
     * 支付参数
     */
    @SerializedName("pay_param")
    public ParamBean payParam;

    /**
     * ParamBean is a non-static inner class, so code that builds one by hand needs an enclosing
     * PayInfoData instance.
     */
    public class ParamBean {
        /**
         * 商家id
         */
        @SerializedName("partner_id")
        public String partnerId;
        @SerializedName("wx_package")
        public String wxPackage;
        /**
         * 开发者随机字符串
         */
        @SerializedName("nonce_str")
        public String nonceStr;
        /**
         * 时间戳
         */
        @SerializedName("timestamp")
        public String timestamp;
        /**
         * 签名加密方式
         */
        @SerializedName("sign_type")
        public String signType;
        /**
         * 开发者签名
         */
        @SerializedName("sign")
        public String sign;
        /**
         * 预支付id
         */
        @SerializedName("prepay_id")
        public String prepayId;
        @SerializedName("app_id")
        public String appId;

        /**
         * 支付宝支付请求体
         */
        @SerializedName("request_url")
        public String requestUrl;

    }
}
