/*
 * Holds one profit record as string values: avatar, display name, total money and type, order
 * identifiers and status texts, profit type and time, plus a list of ProfitItem lines. Every value
 * sits behind a getter/setter pair. The class carries no @SerializedName, so a name-based JSON
 * mapper would match keys spelled exactly as the fields are. Nothing is validated or converted,
 * and money and times stay text for the caller.
 */
package com.meldevio.app.modules.income.model;

import java.util.List;

public class Profit {
    private String sh_avatar;
    private String sh_show_name;
    /**
     * Total amount as text with no numeric form kept, so sums or comparisons need parsing first.
     */
    private String sh_all_money;
    private String sh_all_type;
    private String sh_order_status_describe;
    private String sh_profit_type;
    private String sh_profit_time;
    /**
     * An order id and an order number are stored separately, and neither setter relates them.
     */
    private String sh_order_id;
    private String sh_order_no;
    private String sh_logistics_status;
    private String sh_invite_type;
    /**
     * The sh_s_ fields hold a second group of order values (time, store name, seller id, pay
     * type), each set on its own.
     */
    private String sh_s_order_time;
    private String sh_s_store_name;
    private String sh_s_seller_id;
    private String sh_s_pay_type;

    public String getSh_s_pay_type() {
        return sh_s_pay_type;
    }

    public void setSh_s_pay_type(String sh_s_pay_type) {
        this.sh_s_pay_type = sh_s_pay_type;
    }

    public String getSh_s_order_time() {
        return sh_s_order_time;
    }

    public void setSh_s_order_time(String sh_s_order_time) {
        this.sh_s_order_time = sh_s_order_time;
    }

    public String getSh_s_store_name() {
        return sh_s_store_name;
    }

    public void setSh_s_store_name(String sh_s_store_name) {
        this.sh_s_store_name = sh_s_store_name;
    }

    public String getSh_s_seller_id() {
        return sh_s_seller_id;
    }

    public void setSh_s_seller_id(String sh_s_seller_id) {
        this.sh_s_seller_id = sh_s_seller_id;
    }

    public String getSh_invite_type() {
        return sh_invite_type;
    }

    public void setSh_invite_type(String sh_invite_type) {
        this.sh_invite_type = sh_invite_type;
    }

    public String getSh_logistics_status() {
        return sh_logistics_status;
    }

    public void setSh_logistics_status(String sh_logistics_status) {
        this.sh_logistics_status = sh_logistics_status;
    }

    /**
     * Unlike the other fields, this list has no access modifier, so code in the same package can
     * read or replace it without the accessors; it is null until set.
     */
    List<ProfitItem> sh_items;


    public String getSh_avatar() {
        return sh_avatar;
    }

    public void setSh_avatar(String sh_avatar) {
        this.sh_avatar = sh_avatar;
    }

    public String getSh_show_name() {
        return sh_show_name;
    }

    public void setSh_show_name(String sh_show_name) {
        this.sh_show_name = sh_show_name;
    }

    public String getSh_all_money() {
        return sh_all_money;
    }

    public void setSh_all_money(String sh_all_money) {
        this.sh_all_money = sh_all_money;
    }

    public String getSh_all_type() {
        return sh_all_type;
    }

    public void setSh_all_type(String sh_all_type) {
        this.sh_all_type = sh_all_type;
    }

    public String getSh_order_status_describe() {
        return sh_order_status_describe;
    }

    public void setSh_order_status_describe(String sh_order_status_describe) {
        this.sh_order_status_describe = sh_order_status_describe;
    }

    public String getSh_profit_type() {
        return sh_profit_type;
    }

    public void setSh_profit_type(String sh_profit_type) {
        this.sh_profit_type = sh_profit_type;
    }

    public String getSh_profit_time() {
        return sh_profit_time;
    }

    public void setSh_profit_time(String sh_profit_time) {
        this.sh_profit_time = sh_profit_time;
    }

    public String getSh_order_id() {
        return sh_order_id;
    }

    public void setSh_order_id(String sh_order_id) {
        this.sh_order_id = sh_order_id;
    }

    public String getSh_order_no() {
        return sh_order_no;
    }

    public void setSh_order_no(String sh_order_no) {
        this.sh_order_no = sh_order_no;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this record's items.
     */
    public List<ProfitItem> getSh_items() {
        return sh_items;
    }

    /**
     * Keeps the caller's list reference as given, with no copy or null check.
     */
    public void setSh_items(List<ProfitItem> sh_items) {
        this.sh_items = sh_items;
    }

}
