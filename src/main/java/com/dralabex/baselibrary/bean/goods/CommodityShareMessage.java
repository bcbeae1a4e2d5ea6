/*
 * Holds the values used to share one commodity, as a mutable bean whose accessors store and return
 * fields exactly as given, with no checks or derived values. The url, wapp and mini program values
 * sit in separate fields, and jump_type is reachable through two accessor pairs.
 */
package com.dralabex.baselibrary.bean.goods;

public class CommodityShareMessage {
    String url;
    String title;
    String desc;
    String image;
    /**
     * jump_type is read and written both by getJumpType/setJumpType and by
     * getJump_type/setJump_type; whichever setter ran last decides what both getters return.
     */
    String jump_type;
    String path;
    String mini_program_image;
    /**
     * share_price and share_line_price are text kept apart from the commodity's own price fields;
     * nothing here copies or parses them.
     */
    String share_price;
    String share_line_price;
    String wapp_url;
    String wapp_img;

    /**
     * Reads false until setCan_share is called, so an unset value and an explicit false look the
     * same.
     */
    boolean can_share;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWapp_img() {
        return wapp_img;
    }

    public void setWapp_img(String wapp_img) {
        this.wapp_img = wapp_img;
    }

    public String getWapp_url() {
        return wapp_url;
    }

    public void setWapp_url(String wapp_url) {
        this.wapp_url = wapp_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpType() {
        return jump_type;
    }

    public void setJumpType(String jumpType) {
        this.jump_type = jumpType;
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

    public String getShare_price() {
        return share_price;
    }

    public void setShare_price(String share_price) {
        this.share_price = share_price;
    }

    public String getShare_line_price() {
        return share_line_price;
    }

    public void setShare_line_price(String share_line_price) {
        this.share_line_price = share_line_price;
    }

    public boolean isCan_share() {
        return can_share;
    }

    public void setCan_share(boolean can_share) {
        this.can_share = can_share;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
    /**
     * These two fields are declared after most accessors, but field order does not matter in Java;
     * like the rest, they start as null.
     */
    String mini_program_qr_code;// 微信小程序二维码图片
    String mini_program_share_content;// 微信小程序分享描述

    public String getMini_program_qr_code() {
        return mini_program_qr_code;
    }

    public void setMini_program_qr_code(String mini_program_qr_code) {
        this.mini_program_qr_code = mini_program_qr_code;
    }

    public String getMini_program_share_content() {
        return mini_program_share_content;
    }

    public void setMini_program_share_content(String mini_program_share_content) {
        this.mini_program_share_content = mini_program_share_content;
    }
}
