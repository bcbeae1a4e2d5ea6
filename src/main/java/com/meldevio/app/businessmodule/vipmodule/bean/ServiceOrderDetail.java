/*
 * Holds the fields of a single refund record, such as its number, amount, status, products and
 * action buttons, along with nested static classes for the button set, remarks, order info rows,
 * product lines and content rows. Nothing here computes or checks values. Each setter stores its
 * argument and each getter hands back the same reference, so the object is only as complete as
 * whoever fills it. Money, counts and quantities are kept as strings, and every list field stays
 * null until its setter is called. The nested classes share no state with the outer object beyond
 * being referenced by its fields.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

public class ServiceOrderDetail {

    /**
     * id and order_id are separate strings and nothing here links them, so code that needs the
     * order must read order_id rather than id.
     */
    private String id;
    private String refund_no;
    private String refund_type;
    /**
     * refund_amount and refund_num are text, not numbers. They keep whatever formatting they were
     * given, and any arithmetic or comparison needs parsing first, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String refund_amount;
    private String biz_type;
    /**
     * refund_payment_type and refund_payment_type_desc are stored independently, so setting one
     * never updates the other. Keep the pair consistent when changing either.
     */
    private String refund_payment_type;
    private String refund_payment_type_desc;
    private String refund_num;
    /**
     * status is a free string with no set of allowed values checked here, so any branching on it
     * happens in the code that reads it.
     */
    private String status;
    private String track_no;
    private String order_id;
    /**
     * top_arr, seller_address and button_arr are single nested objects rather than lists, and each
     * stays null until set.
     */
    private TopArrBean top_arr;
    private SellerAddressBean seller_address;
    private ButtonArrBean button_arr;
    /**
     * A primitive, so it reads false until set and can never be null. Its getter is named
     * isIs_final_refund because the boolean is-prefix is added in front of the field name.
     */
    private boolean is_final_refund;
    private List<RemarkArrBean> remark_arr;
    /**
     * The wildcard element type means elements can be read only as Object, and nothing but null
     * can be added without a cast.
     */
    private List<?> images;
    private List<OrderInfoBean> order_info;
    private List<ProductsBean> products;
    private List<ContentArrBean> content_arr;
    /**
     * Nested lists, where each inner list is its own group of strings. Either level may be null or
     * empty, so readers should check both before indexing.
     */
    private List<List<String>> status_tip;
    private List<String> status_progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getRefund_payment_type() {
        return refund_payment_type;
    }

    public void setRefund_payment_type(String refund_payment_type) {
        this.refund_payment_type = refund_payment_type;
    }

    public String getRefund_payment_type_desc() {
        return refund_payment_type_desc;
    }

    public void setRefund_payment_type_desc(String refund_payment_type_desc) {
        this.refund_payment_type_desc = refund_payment_type_desc;
    }

    public String getRefund_num() {
        return refund_num;
    }

    public void setRefund_num(String refund_num) {
        this.refund_num = refund_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrack_no() {
        return track_no;
    }

    public void setTrack_no(String track_no) {
        this.track_no = track_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public TopArrBean getTop_arr() {
        return top_arr;
    }

    public void setTop_arr(TopArrBean top_arr) {
        this.top_arr = top_arr;
    }

    public SellerAddressBean getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(SellerAddressBean seller_address) {
        this.seller_address = seller_address;
    }

    public ButtonArrBean getButton_arr() {
        return button_arr;
    }

    public void setButton_arr(ButtonArrBean button_arr) {
        this.button_arr = button_arr;
    }

    public boolean isIs_final_refund() {
        return is_final_refund;
    }

    public void setIs_final_refund(boolean is_final_refund) {
        this.is_final_refund = is_final_refund;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. The same holds for every list getter and setter in this class.
     */
    public List<RemarkArrBean> getRemark_arr() {
        return remark_arr;
    }

    public void setRemark_arr(List<RemarkArrBean> remark_arr) {
        this.remark_arr = remark_arr;
    }

    public List<?> getImages() {
        return images;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<OrderInfoBean> order_info) {
        this.order_info = order_info;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<ContentArrBean> getContent_arr() {
        return content_arr;
    }

    public void setContent_arr(List<ContentArrBean> content_arr) {
        this.content_arr = content_arr;
    }

    public List<List<String>> getStatus_tip() {
        return status_tip;
    }

    public void setStatus_tip(List<List<String>> status_tip) {
        this.status_tip = status_tip;
    }

    public List<String> getStatus_progress() {
        return status_progress;
    }

    public void setStatus_progress(List<String> status_progress) {
        this.status_progress = status_progress;
    }

    /**
     * Declares no fields or methods, so an instance passed to setTop_arr carries no data beyond
     * being non-null.
     */
    public static class TopArrBean {
    }

    /**
     * Like TopArrBean, this class declares nothing, so a non-null seller_address only tells the
     * reader that a value was assigned.
     */
    public static class SellerAddressBean {
    }

    /**
     * Groups fourteen string fields named after buttons, split into money_ and product_ prefixed
     * sets. Each value is held exactly as given, and this class does not decide which buttons
     * appear or what a value means.
     */
    public static class ButtonArrBean {

        private String money_refuse_approve_btn;
        private String money_pass_approve_btn;
        private String money_behalf_pass_approve_btn;
        private String money_pay_refuse_btn;
        private String money_pay_confirm_btn;
        private String product_refuse_approve_btn;
        private String product_pass_approve_btn;
        private String product_wait_shipment_cancel_btn;
        private String product_receive_refuse_btn;
        private String product_receive_confirm_btn;
        private String product_view_shipment_btn;
        private String product_pay_refuse_btn;
        private String product_pay_confirm_btn;
        private String product_custody_pass_approve_btn;

        public String getMoney_refuse_approve_btn() {
            return money_refuse_approve_btn;
        }

        public void setMoney_refuse_approve_btn(String money_refuse_approve_btn) {
            this.money_refuse_approve_btn = money_refuse_approve_btn;
        }

        public String getMoney_pass_approve_btn() {
            return money_pass_approve_btn;
        }

        public void setMoney_pass_approve_btn(String money_pass_approve_btn) {
            this.money_pass_approve_btn = money_pass_approve_btn;
        }

        public String getMoney_behalf_pass_approve_btn() {
            return money_behalf_pass_approve_btn;
        }

        public void setMoney_behalf_pass_approve_btn(String money_behalf_pass_approve_btn) {
            this.money_behalf_pass_approve_btn = money_behalf_pass_approve_btn;
        }

        public String getMoney_pay_refuse_btn() {
            return money_pay_refuse_btn;
        }

        public void setMoney_pay_refuse_btn(String money_pay_refuse_btn) {
            this.money_pay_refuse_btn = money_pay_refuse_btn;
        }

        public String getMoney_pay_confirm_btn() {
            return money_pay_confirm_btn;
        }

        public void setMoney_pay_confirm_btn(String money_pay_confirm_btn) {
            this.money_pay_confirm_btn = money_pay_confirm_btn;
        }

        public String getProduct_refuse_approve_btn() {
            return product_refuse_approve_btn;
        }

        public void setProduct_refuse_approve_btn(String product_refuse_approve_btn) {
            this.product_refuse_approve_btn = product_refuse_approve_btn;
        }

        public String getProduct_pass_approve_btn() {
            return product_pass_approve_btn;
        }

        public void setProduct_pass_approve_btn(String product_pass_approve_btn) {
            this.product_pass_approve_btn = product_pass_approve_btn;
        }

        public String getProduct_wait_shipment_cancel_btn() {
            return product_wait_shipment_cancel_btn;
        }

        public void setProduct_wait_shipment_cancel_btn(String product_wait_shipment_cancel_btn) {
            this.product_wait_shipment_cancel_btn = product_wait_shipment_cancel_btn;
        }

        public String getProduct_receive_refuse_btn() {
            return product_receive_refuse_btn;
        }

        public void setProduct_receive_refuse_btn(String product_receive_refuse_btn) {
            this.product_receive_refuse_btn = product_receive_refuse_btn;
        }

        public String getProduct_receive_confirm_btn() {
            return product_receive_confirm_btn;
        }

        public void setProduct_receive_confirm_btn(String product_receive_confirm_btn) {
            this.product_receive_confirm_btn = product_receive_confirm_btn;
        }

        public String getProduct_view_shipment_btn() {
            return product_view_shipment_btn;
        }

        public void setProduct_view_shipment_btn(String product_view_shipment_btn) {
            this.product_view_shipment_btn = product_view_shipment_btn;
        }

        public String getProduct_pay_refuse_btn() {
            return product_pay_refuse_btn;
        }

        public void setProduct_pay_refuse_btn(String product_pay_refuse_btn) {
            this.product_pay_refuse_btn = product_pay_refuse_btn;
        }

        public String getProduct_pay_confirm_btn() {
            return product_pay_confirm_btn;
        }

        public void setProduct_pay_confirm_btn(String product_pay_confirm_btn) {
            this.product_pay_confirm_btn = product_pay_confirm_btn;
        }

        public String getProduct_custody_pass_approve_btn() {
            return product_custody_pass_approve_btn;
        }

        public void setProduct_custody_pass_approve_btn(String product_custody_pass_approve_btn) {
            this.product_custody_pass_approve_btn = product_custody_pass_approve_btn;
        }
    }

    /**
     * Pairs a remark text with a color, both as strings. The color is kept unparsed, so a reader
     * that converts it must cope with text that is not a valid color.
     */
    public static class RemarkArrBean {

        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * One labelled row of label, text and a copyable flag that reads false unless set.
     * ContentArrBean has the same three fields but is an unrelated type, so a list of one cannot
     * be passed where the other is expected.
     */
    public static class OrderInfoBean {

        private String label;
        private boolean copyable;
        private String text;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isCopyable() {
            return copyable;
        }

        public void setCopyable(boolean copyable) {
            this.copyable = copyable;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One product line of the record. id, product_id and parent_product_id are three separate
     * strings with no relation enforced between them here.
     */
    public static class ProductsBean {

        private String id;
        private String product_id;
        private String parent_product_id;
        private String name;
        private String image;
        private String attribute_desc;
        /**
         * Quantity, amount, integral and integral_deduction are all strings, so a total across
         * products needs each value parsed first.
         */
        private String qty_ordered;
        private String amount;
        private String integral;
        private String integral_deduction;
        /**
         * Like the outer images list, promotion uses a wildcard element type, so its entries can
         * be read only as Object.
         */
        private List<?> promotion;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getParent_product_id() {
            return parent_product_id;
        }

        public void setParent_product_id(String parent_product_id) {
            this.parent_product_id = parent_product_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAttribute_desc() {
            return attribute_desc;
        }

        public void setAttribute_desc(String attribute_desc) {
            this.attribute_desc = attribute_desc;
        }

        public String getQty_ordered() {
            return qty_ordered;
        }

        public void setQty_ordered(String qty_ordered) {
            this.qty_ordered = qty_ordered;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegral_deduction() {
            return integral_deduction;
        }

        public void setIntegral_deduction(String integral_deduction) {
            this.integral_deduction = integral_deduction;
        }

        public List<?> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<?> promotion) {
            this.promotion = promotion;
        }
    }

    /**
     * Carries the same label, text and copyable fields as OrderInfoBean, declared in a different
     * order. The declaration order has no effect on the accessors.
     */
    public static class ContentArrBean {

        private String label;
        private String text;
        private boolean copyable;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isCopyable() {
            return copyable;
        }

        public void setCopyable(boolean copyable) {
            this.copyable = copyable;
        }
    }
}
