/*
 * Base holder for the identity of a shared page: its type, ID, name and URL, plus the ID and name
 * of a product shown on it. JsShareBean extends it, so one share object carries both these fields
 * and the share content.
 */
package com.meldevio.app.modules.bridge;

/**
 * Fields are private, so subclasses such as JsShareBean reach them only through these accessors,
 * which store and return values unchanged.
 */
public class SShareData {
    private String s_page_type;
    private String s_page_id;//页面ID
    private String s_product_id;//商品ID
    private String s_product_name;//商品名称
    private String s_page_name;//页面名称
    private String s_page_url;//页面链接

    public String getS_page_type() {
        return s_page_type;
    }

    public void setS_page_type(String s_page_type) {
        this.s_page_type = s_page_type;
    }

    public String getS_page_id() {
        return s_page_id;
    }

    public void setS_page_id(String s_page_id) {
        this.s_page_id = s_page_id;
    }

    public String getS_product_id() {
        return s_product_id;
    }

    public void setS_product_id(String s_product_id) {
        this.s_product_id = s_product_id;
    }

    public String getS_product_name() {
        return s_product_name;
    }

    public void setS_product_name(String s_product_name) {
        this.s_product_name = s_product_name;
    }

    public String getS_page_name() {
        return s_page_name;
    }

    public void setS_page_name(String s_page_name) {
        this.s_page_name = s_page_name;
    }

    public String getS_page_url() {
        return s_page_url;
    }

    public void setS_page_url(String s_page_url) {
        this.s_page_url = s_page_url;
    }
}
