/*
 * Wraps the pay-info response: a payment id plus a PayParamBean of request parameters. All are
 * public fields that Gson maps from snake_case keys.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PayInfoBean extends CommonBaseBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        @SerializedName("payment_id")
        public String paymentId;
        @SerializedName("pay_param")
        public PayParamBean payParam;

        public static class PayParamBean implements Serializable {
            @SerializedName("request_url")
            public String requestUrl;
            @SerializedName("app_id")
            public String appId;
            @SerializedName("nonce_str")
            public String nonceStr;
            /**
             * The JSON key package is a Java keyword, so SerializedName maps it to wxPackage.
             */
            @SerializedName("package")
            public String wxPackage;
            @SerializedName("partner_id")
            public String partnerId;
            @SerializedName("prepay_id")
            public String prepayId;
            /**
             * timestamp and sign need no annotation because the field names already match their
             * keys.
             */
            public String timestamp;
            public String sign;
        }
    }
}
