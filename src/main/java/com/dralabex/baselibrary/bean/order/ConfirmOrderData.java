/*
 * Bundles the data for confirming an order into one serializable object. Scalar flags and texts
 * sit beside nested objects for the total price, orders, payments, address, coupon, instructions,
 * customs clearance, store info and yc_address. Every accessor reads or writes its field directly,
 * with no defaults. A value that was never filled therefore stays null for objects and strings and
 * false for booleans. All fields but extra_params have package access, so classes in this package
 * can reach them without the accessors.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.address.AddressMessage;
import com.dralabex.baselibrary.bean.goods.VipUpgradeBean;
import com.dralabex.baselibrary.bean.pay.PaymentModule;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null nested object and list element, so
 * each of those types must itself be serializable or writing fails with NotSerializableException.
 */
public class ConfirmOrderData implements Serializable {
    String cross_border;
    String invoice_label; //发票标签
    /**
     * The display_ flags and the other booleans are primitives, so each reads false unless the
     * data explicitly sets it to true.
     */
    boolean display_gold;
    String payment_notice;
    ConfirmOrderInstructions instruction;
    ConfirmOrderCustomerAccount customer_account;
    CustomsClearanceMessage customs_clearance;
    //合计
    ConfirmOrderPrice price;
    List<ConfirmOrderOrder> orders;
    List<PaymentModule> payments;
    AddressMessage address;
    ConfirmOrderCoupons coupon;
    String clearance_message;
    boolean has_cross_seller;
    boolean clearance_agreement;
    String top_tips;
    boolean display_balance;
    boolean display_bupiao;
    boolean display_coupon;
    boolean address_modify_enable;
    ConfirmStoreInfoBean store_info;
    String url;
    String text;
    /**
     * is_hidden_address and is_hidden_remark are strings, not booleans, and their getters return
     * null when unset, so a caller must handle null before comparing values.
     */
    String is_hidden_address;
    String is_hidden_remark;
    VipUpgradeBean upgrade_to_vip;
    StorehouseAddressBean yc_address;
    /**
     * extra_params is the only private field, so unlike the rest it is reachable only through its
     * getter and setter.
     */
    private String extra_params;
    List<JoiningTipBean> spell_group_decrease_fee_list;

    public String getExtra_params() {
        return extra_params;
    }

    public void setExtra_params(String extra_params) {
        this.extra_params = extra_params;
    }

    public ConfirmStoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(ConfirmStoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIs_hidden_address() {
        return is_hidden_address;
    }

    public void setIs_hidden_address(String is_hidden_address) {
        this.is_hidden_address = is_hidden_address;
    }

    public String getIs_hidden_remark() {
        return is_hidden_remark;
    }

    public void setIs_hidden_remark(String is_hidden_remark) {
        this.is_hidden_remark = is_hidden_remark;
    }

    public String getTop_tips() {
        return top_tips;
    }

    public void setTop_tips(String top_tips) {
        this.top_tips = top_tips;
    }

    public VipUpgradeBean getUpgrade_to_vip() {
        return upgrade_to_vip;
    }

    public void setUpgrade_to_vip(VipUpgradeBean upgrade_to_vip) {
        this.upgrade_to_vip = upgrade_to_vip;
    }

    public AddressMessage getAddress() {
        return address;
    }

    public void setAddress(AddressMessage address) {
        this.address = address;
    }

    /**
     * This accessor pair is named for "coupons" while the field is coupon. Code that maps by bean
     * property name therefore sees a different key from code that maps by field name.
     * getInstructions and setInstructions likewise differ from the field instruction.
     */
    public ConfirmOrderCoupons getCoupons() {
        return coupon;
    }

    public void setCoupons(ConfirmOrderCoupons coupons) {
        this.coupon = coupons;
    }

    public List<PaymentModule> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentModule> payments) {
        this.payments = payments;
    }

    /**
     * getOrders returns the stored list itself, so changes made through it show up in this object;
     * it is null if never set.
     */
    public List<ConfirmOrderOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<ConfirmOrderOrder> orders) {
        this.orders = orders;
    }

    public ConfirmOrderPrice getPrice() {
        return price;
    }

    public void setPrice(ConfirmOrderPrice price) {
        this.price = price;
    }

    public ConfirmOrderCustomerAccount getCustomer_account() {
        return customer_account;
    }

    public void setCustomer_account(ConfirmOrderCustomerAccount customer_account) {
        this.customer_account = customer_account;
    }

    public boolean isDisplay_gold() {
        return display_gold;
    }

    public void setDisplay_gold(boolean display_gold) {
        this.display_gold = display_gold;
    }

    public String getInvoice_label() {
        return invoice_label;
    }

    public void setInvoice_label(String invoice_label) {
        this.invoice_label = invoice_label;
    }

    public String getPayment_notice() {
        return payment_notice;
    }

    public void setPayment_notice(String payment_notice) {
        this.payment_notice = payment_notice;
    }

    /**
     * cross_border is a string while has_cross_seller is a boolean; getCross_border returns null
     * rather than an empty string when unset.
     */
    public String getCross_border() {
        return cross_border;
    }

    public void setCross_border(String cross_border) {
        this.cross_border = cross_border;
    }

    public String getClearance_message() {
        return clearance_message;
    }

    public void setClearance_message(String clearance_message) {
        this.clearance_message = clearance_message;
    }

    public ConfirmOrderInstructions getInstructions() {
        return instruction;
    }

    public void setInstructions(ConfirmOrderInstructions instruction) {
        this.instruction = instruction;
    }

    public CustomsClearanceMessage getCustoms_clearance() {
        return customs_clearance;
    }

    public void setCustoms_clearance(CustomsClearanceMessage customs_clearance) {
        this.customs_clearance = customs_clearance;
    }

    public boolean isHas_cross_seller() {
        return has_cross_seller;
    }

    public void setHas_cross_seller(boolean has_cross_seller) {
        this.has_cross_seller = has_cross_seller;
    }

    public boolean isClearance_agreement() {
        return clearance_agreement;
    }

    public void setClearance_agreement(boolean clearance_agreement) {
        this.clearance_agreement = clearance_agreement;
    }

    public boolean isDisplay_balance() {
        return display_balance;
    }

    public void setDisplay_balance(boolean display_balance) {
        this.display_balance = display_balance;
    }

    public boolean isDisplay_bupiao() {
        return display_bupiao;
    }

    public void setDisplay_bupiao(boolean display_bupiao) {
        this.display_bupiao = display_bupiao;
    }

    public boolean isDisplay_coupon() {
        return display_coupon;
    }

    public void setDisplay_coupon(boolean display_coupon) {
        this.display_coupon = display_coupon;
    }

    public boolean isAddress_modify_enable() {
        return address_modify_enable;
    }

    public void setAddress_modify_enable(boolean address_modify_enable) {
        this.address_modify_enable = address_modify_enable;
    }

    public StorehouseAddressBean getYc_address() {
        return yc_address;
    }

    public void setYc_address(StorehouseAddressBean yc_address) {
        this.yc_address = yc_address;
    }

    /**
     * Each entry is a JoiningTipBean holding a price total and a tip, both kept as strings with no
     * parsing.
     */
    public List<JoiningTipBean> getSpell_group_decrease_fee_list() {
        return spell_group_decrease_fee_list;
    }

    public void setSpell_group_decrease_fee_list(List<JoiningTipBean> spell_group_decrease_fee_list) {
        this.spell_group_decrease_fee_list = spell_group_decrease_fee_list;
    }
}
