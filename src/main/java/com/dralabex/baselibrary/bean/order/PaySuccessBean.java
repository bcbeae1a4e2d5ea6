/*
 * Wraps a payment result's payload in DataBean on top of CommonBaseBean. DataBean holds flags,
 * texts, a product list and nested beans for lottery info, a pop message, an upgrade offer and a
 * BannerBase banner. Every accessor reads or writes its field directly, so strings and objects
 * default to null and booleans to false. All nested types are static, so each can be created
 * without an enclosing PaySuccessBean or DataBean instance.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * getData returns null until data is set, so callers check it before reading any DataBean field.
 */
public class PaySuccessBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String sh_coupon_tip; //支付成功页面底部提示-客户自定义
        private String sh_order_list_type; //支付成功之后根据类型，跳转到不同的列表
        private boolean sh_display_share; //分享banner
        private boolean sh_is_double_eleven;//是否双倍红包
        private LotteryInfoBean sh_lottery_info;//祝贺语和跳转
        private ShPopMsgBean sh_pop_msg;//后台配置广告图地址
        private ShUpGradeToVipBean sh_upgrade_to_vip;//开通vip礼包
        private String sh_message;
        /**
         * sh_is_offline and sh_is_join_location are strings rather than booleans, so their getters
         * can return null and any flag test must handle that.
         */
        private String sh_is_offline;
        private String sh_order_no;
        private String sh_is_join_text;
        private String sh_join_partner;
        private String sh_is_join_location;
        /**
         * sh_subtotal is stored as received; nothing here derives it from sh_products.
         */
        private String sh_subtotal;
        /**
         * getSh_products returns the stored list itself rather than a copy, or null if it was
         * never set.
         */
        private List<ProductBean> sh_products;
        /**
         * BannerBase is nested directly in PaySuccessBean, not in DataBean, so outside code names
         * it PaySuccessBean.BannerBase.
         */
        private BannerBase sh_banner;


        public String getSh_coupon_tip() {
            return sh_coupon_tip;
        }

        public void setSh_coupon_tip(String sh_coupon_tip) {
            this.sh_coupon_tip = sh_coupon_tip;
        }

        public String getSh_order_list_type() {
            return sh_order_list_type;
        }

        public void setSh_order_list_type(String sh_order_list_type) {
            this.sh_order_list_type = sh_order_list_type;
        }

        /**
         * sh_display_share and sh_is_double_eleven are primitives, so each is false unless set.
         */
        public boolean isSh_display_share() {
            return sh_display_share;
        }

        public void setSh_display_share(boolean sh_display_share) {
            this.sh_display_share = sh_display_share;
        }

        /**
         * These accessors drop the sh_ prefix, as do getLottery_info and setLottery_info. A tool
         * that maps by bean property name sees is_double_eleven and lottery_info, while the fields
         * are sh_is_double_eleven and sh_lottery_info.
         */
        public boolean isIs_double_eleven() {
            return sh_is_double_eleven;
        }

        public void setIs_double_eleven(boolean sh_is_double_eleven) {
            this.sh_is_double_eleven = sh_is_double_eleven;
        }

        public LotteryInfoBean getLottery_info() {
            return sh_lottery_info;
        }

        public void setLottery_info(LotteryInfoBean sh_lottery_info) {
            this.sh_lottery_info = sh_lottery_info;
        }

        public ShPopMsgBean getSh_pop_msg() {
            return sh_pop_msg;
        }

        public void setSh_pop_msg(ShPopMsgBean sh_pop_msg) {
            this.sh_pop_msg = sh_pop_msg;
        }

        public ShUpGradeToVipBean getSh_upgrade_to_vip() {
            return sh_upgrade_to_vip;
        }

        public void setSh_upgrade_to_vip(ShUpGradeToVipBean sh_upgrade_to_vip) {
            this.sh_upgrade_to_vip = sh_upgrade_to_vip;
        }

        public String getSh_message() {
            return sh_message;
        }

        public void setSh_message(String sh_message) {
            this.sh_message = sh_message;
        }

        public String getSh_is_offline() {
            return sh_is_offline;
        }

        public void setSh_is_offline(String sh_is_offline) {
            this.sh_is_offline = sh_is_offline;
        }

        public String getSh_order_no() {
            return sh_order_no;
        }

        public void setSh_order_no(String sh_order_no) {
            this.sh_order_no = sh_order_no;
        }

        public String getSh_is_join_text() {
            return sh_is_join_text;
        }

        public void setSh_is_join_text(String sh_is_join_text) {
            this.sh_is_join_text = sh_is_join_text;
        }

        public String getSh_join_partner() {
            return sh_join_partner;
        }

        public void setSh_join_partner(String sh_join_partner) {
            this.sh_join_partner = sh_join_partner;
        }

        public String getSh_is_join_location() {
            return sh_is_join_location;
        }

        public void setSh_is_join_location(String sh_is_join_location) {
            this.sh_is_join_location = sh_is_join_location;
        }

        public String getSh_subtotal() {
            return sh_subtotal;
        }

        public void setSh_subtotal(String sh_subtotal) {
            this.sh_subtotal = sh_subtotal;
        }

        public List<ProductBean> getSh_products() {
            return sh_products;
        }

        public void setSh_products(List<ProductBean> sh_products) {
            this.sh_products = sh_products;
        }

        public BannerBase getSh_banner() {
            return sh_banner;
        }

        public void setSh_banner(BannerBase sh_banner) {
            this.sh_banner = sh_banner;
        }


        /**
         * Pairs a tip text with sh_target and sh_target_id. The two targets are plain strings that
         * this class neither validates nor links, so a target without an id, or an id without a
         * target, is kept as given.
         */
        public static class LotteryInfoBean {
            private String sh_lottery_number_tip; //祝贺语
            private String sh_target;
            private String sh_target_id;

            public String getSh_lottery_number_tip() {
                return sh_lottery_number_tip;
            }

            public void setSh_lottery_number_tip(String sh_lottery_number_tip) {
                this.sh_lottery_number_tip = sh_lottery_number_tip;
            }

            public String getSh_target() {
                return sh_target;
            }

            public void setSh_target(String sh_target) {
                this.sh_target = sh_target;
            }

            public String getSh_target_id() {
                return sh_target_id;
            }

            public void setSh_target_id(String sh_target_id) {
                this.sh_target_id = sh_target_id;
            }
        }

        /**
         * Carries a single string, sh_location, which its getter returns unchanged and null when
         * absent.
         */
        public static class ShPopMsgBean {

            private String sh_location;

            public String getSh_location() {
                return sh_location;
            }

            public void setSh_location(String sh_location) {
                this.sh_location = sh_location;
            }
        }

        /**
         * sh_width and sh_height are strings, so sizing code must parse them: for example "750"
         * and "200" become 750 and 200. Integer.parseInt would throw NumberFormatException on null
         * or non-numeric text, so a fallback is needed.
         */
        public static class ShUpGradeToVipBean {

            private String sh_icon;
            private String sh_width;
            private String sh_height;
            private String sh_target;

            public String getSh_icon() {
                return sh_icon;
            }

            public void setSh_icon(String sh_icon) {
                this.sh_icon = sh_icon;
            }

            public String getSh_width() {
                return sh_width;
            }

            public void setSh_width(String sh_width) {
                this.sh_width = sh_width;
            }

            public String getSh_height() {
                return sh_height;
            }

            public void setSh_height(String sh_height) {
                this.sh_height = sh_height;
            }

            public String getSh_target() {
                return sh_target;
            }

            public void setSh_target(String sh_target) {
                this.sh_target = sh_target;
            }
        }

        /**
         * Keeps every product field as a string, including both prices and the stock and new
         * flags, plus one ShLabelBean label. Nothing here checks that sh_show_price or
         * sh_line_price is numeric.
         */
        public static class ShProductsBean {

            private String sh_image;
            private String sh_id;
            private String sh_line_price;
            private String sh_name;
            private String sh_show_price;
            private String sh_subname;
            private String sh_partner_commission;
            private String sh_in_stock;
            private String sh_is_new;
            private ShLabelBean sh_label;


            public String getSh_partner_commission() {
                return sh_partner_commission;
            }

            public void setSh_partner_commission(String sh_partner_commission) {
                this.sh_partner_commission = sh_partner_commission;
            }

            public String getSh_in_stock() {
                return sh_in_stock;
            }

            public void setSh_in_stock(String sh_in_stock) {
                this.sh_in_stock = sh_in_stock;
            }

            public String getSh_is_new() {
                return sh_is_new;
            }

            public void setSh_is_new(String sh_is_new) {
                this.sh_is_new = sh_is_new;
            }

            public ShLabelBean getSh_label() {
                return sh_label;
            }

            public void setSh_label(ShLabelBean sh_label) {
                this.sh_label = sh_label;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_image() {
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            public String getSh_line_price() {
                return sh_line_price;
            }

            public void setSh_line_price(String sh_line_price) {
                this.sh_line_price = sh_line_price;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getSh_show_price() {
                return sh_show_price;
            }

            public void setSh_show_price(String sh_show_price) {
                this.sh_show_price = sh_show_price;
            }

            public String getSh_subname() {
                return sh_subname;
            }

            public void setSh_subname(String sh_subname) {
                this.sh_subname = sh_subname;
            }
        }

        /**
         * Keeps the label icon's width and height as strings, so the same parsing care as
         * ShUpGradeToVipBean applies. It shares the field name sh_location with ShPopMsgBean, but
         * the two are separate types.
         */
        public static class ShLabelBean {

            private String sh_icon;
            private String sh_icon_width;
            private String sh_icon_height;
            private String sh_location;

            public String getSh_icon() {
                return sh_icon;
            }

            public void setSh_icon(String sh_icon) {
                this.sh_icon = sh_icon;
            }

            public String getSh_icon_width() {
                return sh_icon_width;
            }

            public void setSh_icon_width(String sh_icon_width) {
                this.sh_icon_width = sh_icon_width;
            }

            public String getSh_icon_height() {
                return sh_icon_height;
            }

            public void setSh_icon_height(String sh_icon_height) {
                this.sh_icon_height = sh_icon_height;
            }

            public String getSh_location() {
                return sh_location;
            }

            public void setSh_location(String sh_location) {
                this.sh_location = sh_location;
            }
        }
    }

    /**
     * Groups an image, a url and a title as strings. Nothing here checks the format of sh_url, so
     * an empty or null url is stored as given.
     */
    public static class BannerBase {


        private String sh_img;
        private String sh_url;
        private String sh_title;

        public String getSh_img() {
            return sh_img;
        }

        public void setSh_img(String sh_img) {
            this.sh_img = sh_img;
        }

        public String getSh_url() {
            return sh_url;
        }

        public void setSh_url(String sh_url) {
            this.sh_url = sh_url;
        }

        public String getSh_title() {
            return sh_title;
        }

        public void setSh_title(String sh_title) {
            this.sh_title = sh_title;
        }
    }
}
