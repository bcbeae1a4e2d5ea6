/*
 * Describes one refund or after-sale record. It extends Order, so it also carries the inherited
 * order, button and payments, but its own fields are separate and only a subset reaches OrderBean
 * through OrderBean.setServiceOrder. Several values come as a code paired with a text description,
 * such as refund_status and refund_status_desc. The inherited getStatusText reads the inherited
 * order, not refund_status_desc, so it throws NullPointerException unless setOrder was called.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

public class ServiceOrder extends Order {

    /**
     * Copied into OrderBean.order_no by setServiceOrder.
     */
    private String refund_no;
    /**
     * Only the matching description is copied by setServiceOrder, so OrderBean.status and its -1
     * or status-4 handling are unaffected by this code.
     */
    private String refund_status;
    private String refund_mode;
    private String refund_status_desc;
    private String receive_status;
    private String receive_status_desc;
    /**
     * This field and the pay and refund type fields below are not copied by setServiceOrder, so
     * they are only available from this object.
     */
    private String refund_reason;
    private String pay_type;
    private String pay_type_desc;
    private String refund_type;
    private String refund_type_desc;
    /**
     * This and headimgurl become OrderBean.buyer_name and buyer_headimage.
     */
    private String nick_name;
    private String headimgurl;
    private String product_num;
    /**
     * Becomes OrderBean.subtotal, so a refund shows its refunded amount where an order shows its
     * subtotal.
     */
    private String refund_amount;
    private String create_at;
    /**
     * setServiceOrder shares this list instance rather than copying its elements.
     */
    private List<Products> product_list;

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_mode() {
        return refund_mode;
    }

    public void setRefund_mode(String refund_mode) {
        this.refund_mode = refund_mode;
    }

    public String getRefund_status_desc() {
        return refund_status_desc;
    }

    public void setRefund_status_desc(String refund_status_desc) {
        this.refund_status_desc = refund_status_desc;
    }

    public String getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(String receive_status) {
        this.receive_status = receive_status;
    }

    public String getReceive_status_desc() {
        return receive_status_desc;
    }

    public void setReceive_status_desc(String receive_status_desc) {
        this.receive_status_desc = receive_status_desc;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_desc() {
        return pay_type_desc;
    }

    public void setPay_type_desc(String pay_type_desc) {
        this.pay_type_desc = pay_type_desc;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_type_desc() {
        return refund_type_desc;
    }

    public void setRefund_type_desc(String refund_type_desc) {
        this.refund_type_desc = refund_type_desc;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public List<Products> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<Products> product_list) {
        this.product_list = product_list;
    }
}
