/*
 * Serializable detail of one after-sale record, with unprefixed field names, unlike AfterSaleBean.
 * It holds a top title, coloured remarks, labelled content lines, the seller address and a button
 * set. It also holds the products, status progress and tips, images and shipment fields. Fields
 * are private with getters and no setters.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;
import java.util.List;

public class AfterSaleDetailData implements Serializable {
    private String refund_no;
    private List<Integer> status_progress;
    private String refund_amount;
    /**
     * The product entries are ProductPromotionItemBean objects; serializing this class needs them
     * to be serializable as well.
     */
    private List<ProductPromotionItemBean> products;
    private String status;
    private String create_at;
    /**
     * As in AfterSaleBean, each status tip is a list of strings of its own length.
     */
    private List<List<String>> status_tip;
    private String id;
    private String refund_type;
    private TopArrBean top_arr;
    private List<RemarkArrBean> remark_arr;
    private SellerAddressBean seller_address;
    private String refund_mode;
    private List<AfterSaleContentItemBean> content_arr;
    private List<String> images;
    private ButtonArrBean button_arr;
    private String shipment_company;
    private String shipment_code;
    private String track_no;
    private List<Integer> update_refund_type_arr;

    public ButtonArrBean getButton_arr() { return button_arr; }
    public List<AfterSaleContentItemBean> getContent_arr() { return content_arr; }
    public String getCreate_at() { return create_at; }
    public String getId() { return id; }
    public List<String> getImages() { return images; }
    public List<ProductPromotionItemBean> getProducts() { return products; }
    public String getRefund_amount() { return refund_amount; }
    public String getRefund_mode() { return refund_mode; }
    public String getRefund_no() { return refund_no; }
    public String getRefund_type() { return refund_type; }
    public List<RemarkArrBean> getRemark_arr() { return remark_arr; }
    public SellerAddressBean getSeller_address() { return seller_address; }
    public String getShipment_code() { return shipment_code; }
    public String getShipment_company() { return shipment_company; }
    public String getStatus() { return status; }
    public List<Integer> getStatus_progress() { return status_progress; }
    public List<List<String>> getStatus_tip() { return status_tip; }
    public TopArrBean getTop_arr() { return top_arr; }
    public String getTrack_no() { return track_no; }
    public List<Integer> getUpdate_refund_type_arr() { return update_refund_type_arr; }

    public static class RemarkArrBean implements Serializable {
        /**
         * The colour is kept as a String; turning it into a colour value, for example with
         * Color.parseColor, is up to the reader and throws IllegalArgumentException on text it
         * cannot parse.
         */
        private String color;
        private String text;

        public String getColor() { return color; }
        public String getText() { return text; }
    }

    /**
     * Each button field is a String, null when absent, rather than a boolean flag.
     */
    public static class ButtonArrBean implements Serializable {
        private String again_apply_btn;
        private String update_btn;
        private String cancel_btn;
        private String set_shipment_btn;
        private String view_shipment_btn;

        public String getAgain_apply_btn() { return again_apply_btn; }
        public String getCancel_btn() { return cancel_btn; }
        public String getSet_shipment_btn() { return set_shipment_btn; }
        public String getUpdate_btn() { return update_btn; }
        public String getView_shipment_btn() { return view_shipment_btn; }
    }

    public static class SellerAddressBean implements Serializable {
        private String mobile;
        private String title;
        private String full_name;
        private String address;

        public String getAddress() { return address; }
        public String getFull_name() { return full_name; }
        public String getMobile() { return mobile; }
        public String getTitle() { return title; }
    }

    /**
     * Holds just a title string and a description string.
     */
    public static class TopArrBean implements Serializable {
        private String title;
        private String description;

        public String getDescription() { return description; }
        public String getTitle() { return title; }
    }
}
