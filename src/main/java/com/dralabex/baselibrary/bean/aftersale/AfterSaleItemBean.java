/*
 * Describes one refund record. Gson's SerializedName annotations map snake_case keys onto
 * camelCase public fields, and the refunded products nest as ProductBean entries. All of these
 * types implement Serializable, so a record can be passed on whole.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AfterSaleItemBean implements Serializable {
    @SerializedName("refund_no")
    public String refundNo;
    @SerializedName("refund_mode")
    public String refundMode;
    @SerializedName("refund_status_desc")
    public String refundStatusDesc;
    @SerializedName("refund_type_desc")
    public String refundTypeDesc;
    @SerializedName("refund_type")
    public String refundType;
    @SerializedName("pay_type_desc")
    public String payTypeDesc;
    @SerializedName("refund_reason")
    public String refundReason;
    /**
     * This field has no SerializedName, so Gson binds the key "product" by the field's own name.
     */
    public List<ProductBean> product;

    public static class ProductBean implements Serializable {
        public String title;
        public String num;
        public String spec;
        /**
         * The amount and the quantity in num are kept as strings and need parsing before any
         * arithmetic.
         */
        @SerializedName("refund_amount")
        public String refundAmount;
        public String image;
    }
}
