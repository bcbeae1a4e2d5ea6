/*
 * Flat holder for ten alert_ prefixed string settings: a type, three images, a shown name and
 * phone, two copy titles, and a share URL and title. Each getter returns its field as stored, and
 * each setter overwrites it without checks, so unset values read as null.
 */
package com.meldevio.app.modules.bridge;

public class JsNewShareBean {

    /**
     * alert_type is free text; no code here limits which values it takes.
     */
    private String alert_type;
    /**
     * alert_bg_image, alert_share_bg_image and alert_icon_image are independent; nothing requires
     * any of them to be set.
     */
    private String alert_bg_image;
    private String alert_share_bg_image;
    private String alert_icon_image;
    private String alert_show_name;
    /**
     * The phone number is a string, so leading zeros and symbols stay exactly as given.
     */
    private String alert_phone;
    /**
     * The field name keeps the spelling nike, and a name-based mapper expects the key spelled the
     * same way.
     */
    private String alert_copy_nike_title;
    private String alert_copy_phone_title;
    private String alert_share_url;
    private String alert_share_title;

    public String getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(String alert_type) {
        this.alert_type = alert_type;
    }

    public String getAlert_bg_image() {
        return alert_bg_image;
    }

    public void setAlert_bg_image(String alert_bg_image) {
        this.alert_bg_image = alert_bg_image;
    }

    public String getAlert_share_bg_image() {
        return alert_share_bg_image;
    }

    public void setAlert_share_bg_image(String alert_share_bg_image) {
        this.alert_share_bg_image = alert_share_bg_image;
    }

    public String getAlert_icon_image() {
        return alert_icon_image;
    }

    public void setAlert_icon_image(String alert_icon_image) {
        this.alert_icon_image = alert_icon_image;
    }

    public String getAlert_show_name() {
        return alert_show_name;
    }

    public void setAlert_show_name(String alert_show_name) {
        this.alert_show_name = alert_show_name;
    }

    public String getAlert_phone() {
        return alert_phone;
    }

    public void setAlert_phone(String alert_phone) {
        this.alert_phone = alert_phone;
    }

    public String getAlert_copy_nike_title() {
        return alert_copy_nike_title;
    }

    public void setAlert_copy_nike_title(String alert_copy_nike_title) {
        this.alert_copy_nike_title = alert_copy_nike_title;
    }

    public String getAlert_copy_phone_title() {
        return alert_copy_phone_title;
    }

    public void setAlert_copy_phone_title(String alert_copy_phone_title) {
        this.alert_copy_phone_title = alert_copy_phone_title;
    }

    public String getAlert_share_url() {
        return alert_share_url;
    }

    public void setAlert_share_url(String alert_share_url) {
        this.alert_share_url = alert_share_url;
    }

    public String getAlert_share_title() {
        return alert_share_title;
    }

    public void setAlert_share_title(String alert_share_title) {
        this.alert_share_title = alert_share_title;
    }

}
