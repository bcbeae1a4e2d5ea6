/*
 * Getter and setter model for a reward detail: a top-level amount and type, tips, invite missions,
 * one trade with its orders, a flat list of order products and profit records. Missions nest task
 * products with key/value details, and the trade nests orders that each hold a seller and
 * products. The top-level order-product list reuses that product type. Every scalar, including
 * amounts, prices, quantities and times, is a String, so callers parse numbers themselves. Getters
 * return the stored reference itself, and any field never set reads as null.
 */
package com.meldevio.app.modules.coupon.beans;

import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;
import com.meldevio.app.modules.income.model.Profit;

import java.util.List;

/**
 * No constructor logic or validation: every field starts null and holds whatever its setter is
 * given, null included.
 */
public class RedPackedDetailsBean {
    /**
     * The amount is kept as text with no numeric check, so "" or a non-number passes through
     * unchanged.
     */
    private String sh_amount;

    public String getSh_amount() {
        return sh_amount;
    }

    public void setSh_amount(String sh_amount) {
        this.sh_amount = sh_amount;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean; it is null until
     * setSh_tip is given a list.
     */
    public List<ShTipBean> getSh_tip() {
        return sh_tip;
    }

    public void setSh_tip(List<ShTipBean> sh_tip) {
        this.sh_tip = sh_tip;
    }

    /**
     * Tip entries, each a title, a content and a URL string.
     */
    private List<ShTipBean> sh_tip;

    /**
     * Its elements are the item type of RewardInviteAdapter, which reads the nickname, invite
     * time, reason and pass flag from each one.
     */
    public List<ShMissionBean> getSh_mission() {
        return sh_mission;
    }

    public void setSh_mission(List<ShMissionBean> sh_mission) {
        this.sh_mission = sh_mission;
    }

    /**
     * The type is kept as a raw string; this class gives its values no meaning.
     */
    private String sh_type;
    private List<ShMissionBean> sh_mission;
    /**
     * A single trade record that holds the totals and the orders that make it up.
     */
    private ShTradeBean sh_trade;

    /**
     * Same element type as the products inside each ShOrdersBean, but a separate list: setting one
     * leaves the other unchanged.
     */
    public List<ShTradeBean.ShOrdersBean.ShProductsBean> getSh_order_product() {
        return sh_order_product;
    }

    public void setSh_order_product(List<ShTradeBean.ShOrdersBean.ShProductsBean> sh_order_product) {
        this.sh_order_product = sh_order_product;
    }

    public ShTradeBean getSh_trade() {
        return sh_trade;
    }

    public void setSh_trade(ShTradeBean sh_trade) {
        this.sh_trade = sh_trade;
    }

    private List<ShTradeBean.ShOrdersBean.ShProductsBean> sh_order_product;

    /**
     * Profit elements come from the income module's model; this bean only stores the list.
     */
    public List<Profit> getSh_profits() {
        return sh_profits;
    }

    public void setSh_profits(List<Profit> sh_profits) {
        this.sh_profits = sh_profits;
    }

    private List<Profit> sh_profits;


    public String getSh_type() {
        return sh_type;
    }

    public void setSh_type(String sh_type) {
        this.sh_type = sh_type;
    }


    /**
     * Three separate strings; nothing links them, and sh_url is held as text and never parsed.
     */
    public static class ShTipBean{

        public String getSh_title() {
            return sh_title;
        }

        public void setSh_title(String sh_title) {
            this.sh_title = sh_title;
        }

        public String getSh_content() {
            return sh_content;
        }

        public void setSh_content(String sh_content) {
            this.sh_content = sh_content;
        }

        public String getSh_url() {
            return sh_url;
        }

        public void setSh_url(String sh_url) {
            this.sh_url = sh_url;
        }

        private String sh_title;
        private String sh_content;
        private String sh_url;
    }

    /**
     * One invited friend's mission: id, nickname, invite time, order number, a day count, a pass
     * flag and a reason, plus its task products.
     */
    public static class ShMissionBean{

        public String getSh_id() {
            return sh_id;
        }

        public void setSh_id(String sh_id) {
            this.sh_id = sh_id;
        }

        public String getSh_nick_name() {
            return sh_nick_name;
        }

        public void setSh_nick_name(String sh_nick_name) {
            this.sh_nick_name = sh_nick_name;
        }

        public String getSh_invite_time() {
            return sh_invite_time;
        }

        public void setSh_invite_time(String sh_invite_time) {
            this.sh_invite_time = sh_invite_time;
        }

        /**
         * The day count stays a String, so parse it before comparing: as text, "10" sorts before
         * "9".
         */
        public String getSh_sign_day_num() {
            return sh_sign_day_num;
        }

        public void setSh_sign_day_num(String sh_sign_day_num) {
            this.sh_sign_day_num = sh_sign_day_num;
        }

        /**
         * RewardInviteAdapter tests this with "0".equals, so only the exact string "0" counts;
         * null, "" or " 0" do not.
         */
        public String getSh_pass() {
            return sh_pass;
        }

        public void setSh_pass(String sh_pass) {
            this.sh_pass = sh_pass;
        }

        /**
         * Shown with a prefix when non-empty; null and "" both give an empty reason line in the
         * adapter.
         */
        public String getSh_reason() {
            return sh_reason;
        }

        public void setSh_reason(String sh_reason) {
            this.sh_reason = sh_reason;
        }

        private String sh_id;
        private String sh_nick_name;
        private String sh_invite_time;
        private String sh_order_no;
        private String sh_sign_day_num;
        private String sh_pass;
        private String sh_reason;
        /**
         * The task products of this mission, each with its own list of key/value details.
         */
        private List<ShTaskProductBean> sh_list;

        public String getSh_order_no() {
            return sh_order_no;
        }

        public void setSh_order_no(String sh_order_no) {
            this.sh_order_no = sh_order_no;
        }

        public List<ShTaskProductBean> getSh_list() {
            return sh_list;
        }

        public void setSh_list(List<ShTaskProductBean> sh_list) {
            this.sh_list = sh_list;
        }

    }

    /**
     * A product listed under a mission: name, image, price and quantity strings, plus a list of
     * detail pairs.
     */
    public static class ShTaskProductBean{

        public List<ShDetailBean> getSh_detail() {
            return sh_detail;
        }

        public void setSh_detail(List<ShDetailBean> sh_detail) {
            this.sh_detail = sh_detail;
        }

        private List<ShDetailBean> sh_detail;

        public String getSh_num() {
            return sh_num;
        }

        public void setSh_num(String sh_num) {
            this.sh_num = sh_num;
        }

        public String getSh_price() {
            return sh_price;
        }

        public void setSh_price(String sh_price) {
            this.sh_price = sh_price;
        }

        /**
         * Price and quantity are text, so a line total needs parsing first; price "9.90" and num
         * "2" give 19.80 only after conversion.
         */
        private String sh_num;
        private String sh_price;
        private String sh_name;
        private String sh_image;

        public String getSh_name() {
            return sh_name;
        }

        public void setSh_name(String sh_name) {
            this.sh_name = sh_name;
        }

        public String getSh_image() {
            return sh_image;
        }

        public void setSh_image(String sh_image) {
            this.sh_image = sh_image;
        }

    }

    /**
     * One label and value pair. Since sh_detail is a List and not a map, duplicate keys are kept
     * as separate entries in their stored order.
     */
    public static class ShDetailBean{

        public String getSh_key() {
            return sh_key;
        }

        public void setSh_key(String sh_key) {
            this.sh_key = sh_key;
        }

        public String getSh_value() {
            return sh_value;
        }

        public void setSh_value(String sh_value) {
            this.sh_value = sh_value;
        }

        private String sh_key;

        private String sh_value;

    }

    /**
     * Trade-level totals and the creation time, all held as strings, along with the orders that
     * make up the trade.
     */
    public static class ShTradeBean{

        public String getSh_payment() {
            return sh_payment;
        }

        public void setSh_payment(String sh_payment) {
            this.sh_payment = sh_payment;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public void setSh_create_at(String sh_create_at) {
            this.sh_create_at = sh_create_at;
        }

        public String getSh_product_price() {
            return sh_product_price;
        }

        public void setSh_product_price(String sh_product_price) {
            this.sh_product_price = sh_product_price;
        }

        public String getSh_shipping_total() {
            return sh_shipping_total;
        }

        public void setSh_shipping_total(String sh_shipping_total) {
            this.sh_shipping_total = sh_shipping_total;
        }

        /**
         * No relation between the totals is enforced here; payment is never recomputed from the
         * subtotal, shipping and discount.
         */
        public String getSh_discount_total() {
            return sh_discount_total;
        }

        public void setSh_discount_total(String sh_discount_total) {
            this.sh_discount_total = sh_discount_total;
        }

        public String getSh_bupiao_total() {
            return sh_bupiao_total;
        }

        public void setSh_bupiao_total(String sh_bupiao_total) {
            this.sh_bupiao_total = sh_bupiao_total;
        }

        public String getSh_balance_total() {
            return sh_balance_total;
        }

        public void setSh_balance_total(String sh_balance_total) {
            this.sh_balance_total = sh_balance_total;
        }

        public String getSh_subtotal() {
            return sh_subtotal;
        }

        public void setSh_subtotal(String sh_subtotal) {
            this.sh_subtotal = sh_subtotal;
        }

        public List<ShOrdersBean> getSh_orders() {
            return sh_orders;
        }

        public void setSh_orders(List<ShOrdersBean> sh_orders) {
            this.sh_orders = sh_orders;
        }

        private String sh_payment;

        private String sh_create_at;
        private String sh_product_price;
        private String sh_shipping_total;
        private String sh_discount_total;
        private String sh_bupiao_total;
        private String sh_balance_total;
        private String sh_subtotal;
        /**
         * The orders in this trade; each carries a seller and its product lines.
         */
        private List<ShOrdersBean> sh_orders;

        /**
         * One order: id, order number, seller and the products bought in it.
         */
        public static class ShOrdersBean{

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_order_no() {
                return sh_order_no;
            }

            public void setSh_order_no(String sh_order_no) {
                this.sh_order_no = sh_order_no;
            }

            public ShSellerBean getSh_seller() {
                return sh_seller;
            }

            public void setSh_seller(ShSellerBean sh_seller) {
                this.sh_seller = sh_seller;
            }

            public List<ShProductsBean> getSh_products() {
                return sh_products;
            }

            public void setSh_products(List<ShProductsBean> sh_products) {
                this.sh_products = sh_products;
            }

            private String sh_id;

            private String sh_order_no;

            private ShSellerBean sh_seller;
            private List<ShProductsBean> sh_products;
            /**
             * The seller of an order: id, store name and a status string that this class does not
             * interpret.
             */
            public static class ShSellerBean{

                public String getSh_id() {
                    return sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                public String getSh_store_name() {
                    return sh_store_name;
                }

                public void setSh_store_name(String sh_store_name) {
                    this.sh_store_name = sh_store_name;
                }

                public String getSh_status() {
                    return sh_status;
                }

                public void setSh_status(String sh_status) {
                    this.sh_status = sh_status;
                }

                private String sh_id;

                private String sh_store_name;
                private String sh_status;

            }

            /**
             * One purchased product line: ids, name, sku, image, promotion flag, quantity, price,
             * an after-sale status code with its label, and property entries.
             */
            public static class ShProductsBean{

                public String getSh_id() {
                    return sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                public String getSh_integral() {
                    return sh_integral;
                }

                public void setSh_integral(String sh_integral) {
                    this.sh_integral = sh_integral;
                }

                public String getSh_product_id() {
                    return sh_product_id;
                }

                public void setSh_product_id(String sh_product_id) {
                    this.sh_product_id = sh_product_id;
                }

                public String getSh_name() {
                    return sh_name;
                }

                public void setSh_name(String sh_name) {
                    this.sh_name = sh_name;
                }

                public String getSh_sku() {
                    return sh_sku;
                }

                public void setSh_sku(String sh_sku) {
                    this.sh_sku = sh_sku;
                }

                public String getSh_image() {
                    return sh_image;
                }

                public void setSh_image(String sh_image) {
                    this.sh_image = sh_image;
                }

                /**
                 * The promotion flag is a String, not a boolean, so any check has to compare text
                 * values.
                 */
                public String getSh_is_promotion() {
                    return sh_is_promotion;
                }

                public void setSh_is_promotion(String sh_is_promotion) {
                    this.sh_is_promotion = sh_is_promotion;
                }

                public String getSh_buy_qty() {
                    return sh_buy_qty;
                }

                public void setSh_buy_qty(String sh_buy_qty) {
                    this.sh_buy_qty = sh_buy_qty;
                }

                public String getSh_price() {
                    return sh_price;
                }

                public void setSh_price(String sh_price) {
                    this.sh_price = sh_price;
                }

                public String getSh_aftersale_status() {
                    return sh_aftersale_status;
                }

                public void setSh_aftersale_status(String sh_aftersale_status) {
                    this.sh_aftersale_status = sh_aftersale_status;
                }

                /**
                 * The label and the status code are stored separately; nothing keeps them in
                 * agreement.
                 */
                public String getSh_aftersale_status_label() {
                    return sh_aftersale_status_label;
                }

                public void setSh_aftersale_status_label(String sh_aftersale_status_label) {
                    this.sh_aftersale_status_label = sh_aftersale_status_label;
                }

                private String sh_id;
                private String sh_integral;
                private String sh_product_id;

                private String sh_name;
                private String sh_sku;
                private String sh_image;
                private String sh_is_promotion;
                private String sh_buy_qty;
                private String sh_price;
                private String sh_aftersale_status;
                private String sh_aftersale_status_label;

                /**
                 * Property entries reuse PointExchange.Property from the points module and are not
                 * a type of this bean.
                 */
                public List<PointExchange.Property> getSh_property() {
                    return sh_property;
                }

                public void setSh_property(List<PointExchange.Property> sh_property) {
                    this.sh_property = sh_property;
                }

                private List<PointExchange.Property> sh_property;

            }

        }

    }
}
