/*
 * Holds a user summary for the home module: desc, customer_id, headimgurl, membership_btn_txt,
 * nick_name, a target and target_id pair, and the show_customer_module flag. Every accessor reads
 * or writes its field directly with no checks or conversion, so each String field stays null until
 * its setter runs.
 */
package com.meldevio.app.businessmodule.homemodule.bean.loginstatus;

public class LoginStatusBean {
    private String desc;
    private String customer_id;
    private String headimgurl;
    private String membership_btn_txt;
    private String nick_name;
    /**
     * target and target_id are two independent Strings; nothing here requires one to be set when
     * the other is.
     */
    private String target;
    private String target_id;
    /**
     * A primitive boolean, so it reads false until setShow_customer_module is called.
     */
    private boolean show_customer_module;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMembership_btn_txt() {
        return membership_btn_txt;
    }

    public void setMembership_btn_txt(String membership_btn_txt) {
        this.membership_btn_txt = membership_btn_txt;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public boolean isShow_customer_module() {
        return show_customer_module;
    }

    public void setShow_customer_module(boolean show_customer_module) {
        this.show_customer_module = show_customer_module;
    }
}
