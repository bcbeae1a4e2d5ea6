/*
 * Mutable holder for the text a share action needs: titles, prices, image links, a target URL, a
 * jump type, a friend-circle flag and a mini program path, on top of the page and product fields
 * inherited from SShareData. Every field is a String that stays null until its setter runs, and
 * each getter returns the field as stored, with no parsing, defaults or validation.
 */
package com.meldevio.app.modules.bridge;

/**
 * Extending SShareData lets one object carry both the share content and the identity of the page
 * being shared.
 */
public class JsShareBean extends SShareData {
    /**
     * Prices are kept as text, so any formatting or arithmetic happens in the caller.
     */
    private String sh_show_price;
    private String sh_line_price;
    private String sh_share_title;
    private String shareType;

    private String sh_max_image;

    private String sh_share_image;//分享图片链接

    /**
     * A separate image field from sh_share_image and sh_max_image; the three are set and read
     * independently.
     */
    private String mini_program_image;

    private String sh_url;//分享URL

    private String sh_title;

    private String sh_sub_title;

    private String jump_type;

    /**
     * A flag held as a String; nothing here turns it into a boolean, so callers decide which
     * values mean hide.
     */
    private String hide_url_friend_circle;

    private String path;//小程序path

    public String getHide_url_friend_circle() {
        return hide_url_friend_circle;
    }

    public void setHide_url_friend_circle(String hide_url_friend_circle) {
        this.hide_url_friend_circle = hide_url_friend_circle;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMini_program_image() {
        return mini_program_image;
    }

    public void setMini_program_image(String mini_program_image) {
        this.mini_program_image = mini_program_image;
    }

    public String getSh_show_price() {
        return sh_show_price;
    }

    public void setSh_show_price(String sh_show_price) {
        this.sh_show_price = sh_show_price;
    }

    public String getSh_line_price() {
        return sh_line_price;
    }

    public void setSh_line_price(String sh_line_price) {
        this.sh_line_price = sh_line_price;
    }

    public String getSh_share_title() {
        return sh_share_title;
    }

    public void setSh_share_title(String sh_share_title) {
        this.sh_share_title = sh_share_title;
    }

    public String getSh_max_image() {
        return sh_max_image;
    }

    public void setSh_max_image(String sh_max_image) {
        this.sh_max_image = sh_max_image;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getSh_url() {
        return sh_url;
    }

    public void setSh_url(String sh_url) {
        this.sh_url = sh_url;
    }

    public String getSh_share_image() {
        return sh_share_image;
    }

    public void setSh_share_image(String sh_share_image) {
        this.sh_share_image = sh_share_image;
    }

    public String getSh_title() {
        return sh_title;
    }

    public void setSh_title(String sh_title) {
        this.sh_title = sh_title;
    }

    public String getSh_sub_title() {
        return sh_sub_title;
    }

    public void setSh_sub_title(String sh_sub_title) {
        this.sh_sub_title = sh_sub_title;
    }
}
