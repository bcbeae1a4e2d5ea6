/*
 * Carries the data for sharing a product, extending SShareData with a title, URL, image and
 * subtitle plus nine price, label, type and mini program QR code values. The constructor sets only
 * those nine values. Title, URL, image and subtitle start null and must be filled through their
 * setters before the object is used for sharing. Every value is a String and no accessor checks or
 * converts anything, so conventions in the field comments, such as 0 for a missing integral or
 * market price, are the caller's to keep.
 */
package com.meldevio.app.modules.goods.beans;

import com.meldevio.app.modules.bridge.SShareData;

public class ShareProductBean extends SShareData {

    /**
     * 分享的标题
     */
    private String sh_share_title;

    /**
     * 分享的网址,遵行http://开头
     */
    private String sh_url;

    /**
     * 分享的小图
     */
    private String sh_share_image;

    /**
     * 分享的副标题
     */
    private String sh_sub_title;

    /**
     * 分享商品可展示的价格（若有特殊的小程序价格，请展示此价格）
     */
    private String sh_show_price;

    /**
     * 分享商品的积分，整数，如果没有设为0
     */
    private String sh_integral_price;

    /**
     * 分享商品的市场价
     * 如果没有设为0
     */
    private String sh_market_price_tag;

    /**
     * 分享商品的市场价格
     * 如果没有设为0
     */
    private String sh_market_price;

    /**
     * 分享商品的底价文字。
     * 注：底价与成本价不是同一概念，而是可以上下波动
     */
    private String sh_base_price_tag;

    /**
     * 分享商品的日常价格。注，
     * 如果不是活动价,和现在商品详情显示的价格(首购价或者会员专享价)就是同一个价格
     */
    private String sh_daily_price;

    /**
     * 分享商品的活动价文字(一般不是首购价就是砍价)
     */
    private String sh_activity_price_tag;

    /**
     * 商品的推荐类型
     */
    private String sh_product_type;

    /**
     * 小程序二维码
     */
    private String sh_mini_program_qr_code;
    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so each instance
     * needs all nine values. Every parameter is a String, so swapping two arguments, such as
     * sh_market_price_tag and sh_market_price, still compiles. Pass them in the declared order:
     * show price, integral, market tag, market price, base tag, daily price, activity tag, product
     * type, QR code.
     */
    public ShareProductBean(String sh_show_price, String sh_integral_price, String sh_market_price_tag, String sh_market_price, String sh_base_price_tag, String sh_daily_price, String sh_activity_price_tag, String sh_product_type, String sh_mini_program_qr_code) {
        this.sh_show_price = sh_show_price;
        this.sh_integral_price = sh_integral_price;
        this.sh_market_price_tag = sh_market_price_tag;
        this.sh_market_price = sh_market_price;
        this.sh_base_price_tag = sh_base_price_tag;
        this.sh_daily_price = sh_daily_price;
        this.sh_activity_price_tag = sh_activity_price_tag;
        this.sh_product_type = sh_product_type;
        this.sh_mini_program_qr_code = sh_mini_program_qr_code;
    }

    /**
     * Not set by the constructor; stays null until setSh_share_title is called.
     */
    public String getSh_share_title() {
        return sh_share_title;
    }

    public void setSh_share_title(String sh_share_title) {
        this.sh_share_title = sh_share_title;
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

    public String getSh_sub_title() {
        return sh_sub_title;
    }

    public void setSh_sub_title(String sh_sub_title) {
        this.sh_sub_title = sh_sub_title;
    }

    public String getSh_show_price() {
        return sh_show_price;
    }

    public void setSh_show_price(String sh_show_price) {
        this.sh_show_price = sh_show_price;
    }

    public String getSh_integral_price() {
        return sh_integral_price;
    }

    /**
     * Kept as text even though the field comment describes an integer, e.g. "10", so callers parse
     * it.
     */
    public void setSh_integral_price(String sh_integral_price) {
        this.sh_integral_price = sh_integral_price;
    }

    public String getSh_market_price_tag() {
        return sh_market_price_tag;
    }

    public void setSh_market_price_tag(String sh_market_price_tag) {
        this.sh_market_price_tag = sh_market_price_tag;
    }

    public String getSh_market_price() {
        return sh_market_price;
    }

    public void setSh_market_price(String sh_market_price) {
        this.sh_market_price = sh_market_price;
    }

    public String getSh_base_price_tag() {
        return sh_base_price_tag;
    }

    public void setSh_base_price_tag(String sh_base_price_tag) {
        this.sh_base_price_tag = sh_base_price_tag;
    }

    public String getSh_daily_price() {
        return sh_daily_price;
    }

    public void setSh_daily_price(String sh_daily_price) {
        this.sh_daily_price = sh_daily_price;
    }

    public String getSh_activity_price_tag() {
        return sh_activity_price_tag;
    }

    public void setSh_activity_price_tag(String sh_activity_price_tag) {
        this.sh_activity_price_tag = sh_activity_price_tag;
    }

    public String getSh_product_type() {
        return sh_product_type;
    }

    public void setSh_product_type(String sh_product_type) {
        this.sh_product_type = sh_product_type;
    }

    public String getSh_mini_program_qr_code() {
        return sh_mini_program_qr_code;
    }

    public void setSh_mini_program_qr_code(String sh_mini_program_qr_code) {
        this.sh_mini_program_qr_code = sh_mini_program_qr_code;
    }
}
