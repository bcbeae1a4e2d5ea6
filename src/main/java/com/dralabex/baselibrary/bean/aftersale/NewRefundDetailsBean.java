/*
 * Holds the refund detail for one after-sale case, read by Gson through SerializedName onto
 * camelCase public fields. One bean carries all of it: progress steps with tips, a top title
 * block, coloured remarks, the seller's address, refunded products, the refund amount and express
 * fee, order and content rows, images and a button set. Every nested type implements Serializable,
 * which Java serialization of the whole tree needs.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NewRefundDetailsBean implements Serializable {
    @SerializedName("status_progress")
    public List<String> statusProgress;
    /**
     * These are nested lists of strings; nothing here ties their length to statusProgress.
     */
    @SerializedName("status_tip")
    public List<List<String>> statusTip;
    @SerializedName("refund_type")
    public String refundType;
    @SerializedName("top_arr")
    public TopArrBean topArr;
    @SerializedName("remark_arr")
    public List<RemarkArrBean> remarkArr;
    @SerializedName("seller_address")
    public SellerAddressBean sellerAddress;
    /**
     * products, images and id have no SerializedName, so Gson matches them by field name.
     */
    public List<ProductBean> products;
    @SerializedName("refund_amount")
    public String refundAmount;
    /**
     * orderInfo and contentArr share the CustomerInfoBean row shape of label, text and copyable
     * flag.
     */
    @SerializedName("order_info")
    public List<CustomerInfoBean> orderInfo;
    @SerializedName("content_arr")
    public List<CustomerInfoBean> contentArr;
    public List<String> images;
    @SerializedName("express_fee")
    public String expressFee;
    @SerializedName("express_fee_refund_at")
    public String expressFeeRefundAt;
    @SerializedName("button_arr")
    public ButtonArrBean buttonArr;
    @SerializedName("biz_type")
    public String bizType;
    public String id;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("track_no")
    public String trackNo;

    public static class CustomerInfoBean implements Serializable {
        public String label;
        public String text;
        /**
         * A primitive, so a row without this key reads false.
         */
        public boolean copyable;
    }

    public static class ProductBean implements Serializable {
        public String name;
        @SerializedName("qty_ordered")
        public String qtyOrdered;
        @SerializedName("attribute_desc")
        public String attributeDesc;
        public String amount;
        public String image;
    }

    public static class RemarkArrBean implements Serializable {
        public String text;
        /**
         * The colour is kept as a string exactly as received; turning it into a colour value is
         * left to the caller.
         */
        public String color;
    }

    /**
     * Each button's text comes from the server through SerializedName. Every button except
     * productViewShipmentBtn also has a public isClick boolean with no SerializedName, which Gson
     * binds only by its Java name and which starts false when absent.
     */
    public static class ButtonArrBean implements Serializable {
        @SerializedName("money_refuse_approve_btn")
        public String moneyRefuseApproveBtn;
        @SerializedName("money_pay_confirm_btn")
        public String moneyPayConfirmBtn;
        @SerializedName("product_refuse_approve_btn")
        public String productRefuseApproveBtn;
        @SerializedName("product_receive_refuse_btn")
        public String productReceiveRefuseBtn;
        @SerializedName("product_pay_confirm_btn")
        public String productPayConfirmBtn;
        /**
         * The flags are public and not final, so any caller holding the bean can change them.
         */
        public boolean isClickMoneyRefuseApproveBtn;
        public boolean isClickMoneyPayConfirmBtn;
        public boolean isClickProductRefuseApproveBtn;
        public boolean isClickProductReceiveRefuseBtn;
        public boolean isClickProductPayConfirmBtn;
        @SerializedName("money_pass_approve_btn")
        public String moneyPassApproveBtn;
        @SerializedName("money_pay_refuse_btn")
        public String moneyPayRefuseBtn;
        @SerializedName("product_pass_approve_btn")
        public String productPassApproveBtn;
        @SerializedName("product_wait_shipment_cancel_btn")
        public String productWaitShipmentCancelBtn;
        @SerializedName("product_receive_confirm_btn")
        public String productReceiveConfirmBtn;
        @SerializedName("product_pay_refuse_btn")
        public String productPayRefuseBtn;
        @SerializedName("money_behalf_pass_approve_btn")
        public String moneyBehalfPassApproveBtn;
        @SerializedName("product_custody_pass_approve_btn")
        public String productCustodyPassApproveBtn;
        public boolean isClickMoneyPassApproveBtn;
        public boolean isClickMoneyPayRefuseBtn;
        public boolean isClickProductPassApproveBtn;
        public boolean isClickProductWaitShipmentCancelBtn;
        public boolean isClickProductReceiveConfirmBtn;
        public boolean isClickProductPayRefuseBtn;
        public boolean isClickMoneyBehalfPassApproveBtn;
        public boolean isClickProductCustodyPassApproveBtn;
        @SerializedName("product_view_shipment_btn")
        public String productViewShipmentBtn;
    }

    /**
     * The seller address block: address, title, fullName and mobile, all strings.
     */
    public static class SellerAddressBean implements Serializable {
        public String address;
        public String title;
        @SerializedName("full_name")
        public String fullName;
        public String mobile;
    }

    public static class TopArrBean implements Serializable {
        public String title;
        public String description;
    }
}
