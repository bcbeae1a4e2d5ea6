/*
 * Models the order detail response as CommonBaseBean plus one DataBean, whose fields carry an sh_
 * prefix except spell_group_info. DataBean holds the order numbers and status, the money
 * breakdown, address, seller, invoice, tip, refund button, spell group data, card info and
 * products. Each nested block is its own static Serializable class, so the whole tree can go
 * through Java serialization. There are no setters anywhere, so an instance is filled once
 * reflectively and then only read. Most amounts, flags and times are strings that callers must
 * parse; the few boolean flags default to false when absent.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends CommonBaseBean {
    /**
     * The only payload; it is null until populated, so callers check getData before reading from
     * it.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Order detail payload. Its getter getSpell_group_info also drops the sh_ prefix that every
     * other getter here keeps.
     */
    public static class DataBean implements Serializable {
        /**
         * sh_is_delivery, sh_is_spell_group and sh_is_my_sale are flags held as strings, not
         * booleans, so a check must compare text rather than test a boolean.
         */
        private String sh_is_delivery;
        private String sh_type;
        /**
         * sh_order_relation_no and sh_parent_order_no are order numbers kept beside sh_order_no;
         * this class stores them without linking them.
         */
        private String sh_order_relation_no;
        /**
         * Spell group data is split in two: this discount block holds the amount and name, and
         * spell_group_info holds the status, member list and completion time.
         */
        private ShSpellGroupDiscountBean sh_spell_group_discount;
        private String sh_is_spell_group;
        private SpellGroupInfo spell_group_info;
        private String sh_parent_order_no;
        /**
         * sh_product_total through sh_should_pay_price are string amounts. Nothing here subtracts
         * the deductions from the total, so whether they agree depends on the source.
         */
        private String sh_product_total;
        private String sh_shipping_amount;
        /**
         * Refund control at order level; each ShProductsBean repeats the same refund fields for
         * its own product.
         */
        private ShRefundButtonBean sh_refund_button;
        private String sh_promotion_deduction;
        private String sh_coupon_discount_amount;
        private String sh_bupiao;
        private String sh_balance;
        private String sh_deduction_amount;
        private ShAddressBean sh_address;
        private String sh_order_type;
        private ShTipBean sh_tip;
        private String sh_status;
        private String sh_remark;
        private String sh_product_num;
        private String sh_grand_integral;
        private String sh_integral_deduction;
        private String sh_should_pay_price;
        /**
         * Creation time as an unparsed string.
         */
        private String sh_create_at;
        private String sh_order_no;
        private String sh_is_my_sale;
        private ShSellerBean sh_seller;
        private String sh_payment;
        private ShUpGradeToVipBean sh_upgrade_to_vip;
        /**
         * The only camel-case key in this block. Each entry holds a card number, password and
         * deadline, and sh_card_des is a separate descriptive string.
         */
        private List<ShCardInfoBean> sh_cardInfo;
        private String sh_card_des;
        private ShInvoiceBean sh_invoice;
        private List<ShProductsBean> sh_products;
        private String sh_id;

        public ShAddressBean getSh_address() { return sh_address; }
        public String getSh_balance() { return sh_balance; }
        public String getSh_bupiao() { return sh_bupiao; }
        public List<ShCardInfoBean> getSh_cardInfo() { return sh_cardInfo; }
        public String getSh_card_des() { return sh_card_des; }
        public String getSh_coupon_discount_amount() { return sh_coupon_discount_amount; }
        public String getSh_create_at() { return sh_create_at; }
        public String getSh_deduction_amount() { return sh_deduction_amount; }
        public String getSh_grand_integral() { return sh_grand_integral; }
        public String getSh_id() { return sh_id; }
        public String getSh_integral_deduction() { return sh_integral_deduction; }
        public ShInvoiceBean getSh_invoice() { return sh_invoice; }
        public String getSh_is_delivery() { return sh_is_delivery; }
        public String getSh_is_my_sale() { return sh_is_my_sale; }
        public String getSh_is_spell_group() { return sh_is_spell_group; }
        public String getSh_order_no() { return sh_order_no; }
        public String getSh_order_relation_no() { return sh_order_relation_no; }
        public String getSh_order_type() { return sh_order_type; }
        public String getSh_parent_order_no() { return sh_parent_order_no; }
        public String getSh_payment() { return sh_payment; }
        public String getSh_product_num() { return sh_product_num; }
        public String getSh_product_total() { return sh_product_total; }
        public List<ShProductsBean> getSh_products() { return sh_products; }
        public String getSh_promotion_deduction() { return sh_promotion_deduction; }
        public ShRefundButtonBean getSh_refund_button() { return sh_refund_button; }
        public String getSh_remark() { return sh_remark; }
        public ShSellerBean getSh_seller() { return sh_seller; }
        public String getSh_shipping_amount() { return sh_shipping_amount; }
        public String getSh_should_pay_price() { return sh_should_pay_price; }
        public ShSpellGroupDiscountBean getSh_spell_group_discount() { return sh_spell_group_discount; }
        public String getSh_status() { return sh_status; }
        public ShTipBean getSh_tip() { return sh_tip; }
        public String getSh_type() { return sh_type; }
        public ShUpGradeToVipBean getSh_upgrade_to_vip() { return sh_upgrade_to_vip; }
        public SpellGroupInfo getSpell_group_info() { return spell_group_info; }

        /**
         * One card entry. All three values are strings, including the deadline, which is not
         * turned into a date here.
         */
        public static class ShCardInfoBean implements Serializable {
            private String sh_card_number;
            private String sh_card_pwd;
            private String sh_card_deadline;

            public String getSh_card_deadline() { return sh_card_deadline; }
            public String getSh_card_number() { return sh_card_number; }
            public String getSh_card_pwd() { return sh_card_pwd; }
        }

        /**
         * One ordered product line: quantity, name, image, price, integral, VIP price, custody
         * tip, properties, promotions and refund state.
         */
        public static class ShProductsBean implements Serializable {
            private String sh_buy_qty;
            private String sh_custody_tip;
            private String sh_image;
            /**
             * The only boolean in the product line. It defaults to false and does not depend on
             * whether sh_vip_price holds a value.
             */
            private boolean sh_show_vip_price;
            private String sh_vip_price;
            private String sh_integral;
            private String sh_price;
            private String sh_name;
            private String sh_biz_type;
            private List<ShPropertyBean> sh_property;
            private String sh_product_main_id;
            /**
             * The per-product refund flag, button text, refund state, tips and type list match the
             * fields of ShRefundButtonBean at order level.
             */
            private String sh_is_refund_btn;
            private String sh_is_refund_btn_txt;
            private String sh_is_refund;
            private String sh_order_product_id;
            /**
             * Promotions reuse PromotionBean from the goods package.
             */
            private List<PromotionBean> sh_promotion;
            /**
             * Refund types arrive as boxed Integer values, so an element can be null, and unboxing
             * a null element throws NullPointerException.
             */
            private List<Integer> sh_refund_type_arr;
            private String sh_is_refund_tips;

            public String getSh_biz_type() { return sh_biz_type; }
            public String getSh_buy_qty() { return sh_buy_qty; }
            public String getSh_custody_tip() { return sh_custody_tip; }
            public String getSh_image() { return sh_image; }
            public String getSh_integral() { return sh_integral; }
            public String getSh_is_refund() { return sh_is_refund; }
            public String getSh_is_refund_btn() { return sh_is_refund_btn; }
            public String getSh_is_refund_btn_txt() { return sh_is_refund_btn_txt; }
            public String getSh_is_refund_tips() { return sh_is_refund_tips; }
            public String getSh_name() { return sh_name; }
            public String getSh_order_product_id() { return sh_order_product_id; }
            public String getSh_price() { return sh_price; }
            public String getSh_product_main_id() { return sh_product_main_id; }
            public List<PromotionBean> getSh_promotion() { return sh_promotion; }
            public List<ShPropertyBean> getSh_property() { return sh_property; }
            public List<Integer> getSh_refund_type_arr() { return sh_refund_type_arr; }
            public boolean isSh_show_vip_price() { return sh_show_vip_price; }
            public String getSh_vip_price() { return sh_vip_price; }

            /**
             * One label and alias name pair from the product's property list.
             */
            public static class ShPropertyBean implements Serializable {
                private String sh_attribute_label;
                private String sh_alias_name;

                public String getSh_alias_name() { return sh_alias_name; }
                public String getSh_attribute_label() { return sh_attribute_label; }
            }
        }

        /**
         * VIP upgrade entry with a type, icon, title and target. sh_type and sh_target are plain
         * strings that nothing in this class interprets.
         */
        public static class ShUpGradeToVipBean implements Serializable {
            private String sh_type;
            private String sh_icon;
            private String sh_title;
            private String sh_target;

            public String getSh_icon() { return sh_icon; }
            public String getSh_target() { return sh_target; }
            public String getSh_title() { return sh_title; }
            public String getSh_type() { return sh_type; }
        }

        /**
         * Spell group state: its own sh_id, separate from the order's sh_id, plus a status label,
         * a completion time string and the member list.
         */
        public static class SpellGroupInfo implements Serializable {
            private String sh_done_at;
            private String sh_status_label;
            private List<ShCustomerList> sh_customer_list;
            private String sh_id;

            public List<ShCustomerList> getSh_customer_list() { return sh_customer_list; }
            public String getSh_done_at() { return sh_done_at; }
            public String getSh_id() { return sh_id; }
            public String getSh_status_label() { return sh_status_label; }

            /**
             * Each instance is one entry of sh_customer_list and holds only a head image URL
             * string.
             */
            public static class ShCustomerList implements Serializable {
                private String sh_headimgurl;

                public String getSh_headimgurl() { return sh_headimgurl; }
            }
        }

        /**
         * Receiver name, address and phone, all strings.
         */
        public static class ShAddressBean implements Serializable {
            private String sh_receiver_name;
            private String sh_receiver_address;
            private String sh_receiver_phone;

            public String getSh_receiver_address() { return sh_receiver_address; }
            public String getSh_receiver_name() { return sh_receiver_name; }
            public String getSh_receiver_phone() { return sh_receiver_phone; }
        }

        /**
         * Invoice summary that holds labels (sh_type_label, sh_name_type_label) instead of the
         * type and name_type codes InvoiceBean stores. It also has no telephone or VAT field.
         */
        public static class ShInvoiceBean implements Serializable {
            private String sh_type_label;
            private String sh_name_type_label;
            private String sh_name;
            private String sh_email;
            private String sh_duty_paragraph;
            private String sh_address;
            private String sh_bank_name;
            private String sh_bank_number;

            public String getSh_address() { return sh_address; }
            public String getSh_bank_name() { return sh_bank_name; }
            public String getSh_bank_number() { return sh_bank_number; }
            public String getSh_duty_paragraph() { return sh_duty_paragraph; }
            public String getSh_email() { return sh_email; }
            public String getSh_name() { return sh_name; }
            public String getSh_name_type_label() { return sh_name_type_label; }
            public String getSh_type_label() { return sh_type_label; }
        }

        /**
         * Order-level refund control, with the same field set as the refund fields in
         * ShProductsBean, so a reader must pick the matching level.
         */
        public static class ShRefundButtonBean implements Serializable {
            private String sh_is_refund_btn_txt;
            private String sh_is_refund_btn;
            private String sh_is_refund;
            private List<Integer> sh_refund_type_arr;
            private String sh_is_refund_tips;

            public String getSh_is_refund() { return sh_is_refund; }
            public String getSh_is_refund_btn() { return sh_is_refund_btn; }
            public String getSh_is_refund_btn_txt() { return sh_is_refund_btn_txt; }
            public String getSh_is_refund_tips() { return sh_is_refund_tips; }
            public List<Integer> getSh_refund_type_arr() { return sh_refund_type_arr; }
        }

        /**
         * Seller display data: store name, seller tag and an app key string.
         */
        public static class ShSellerBean implements Serializable {
            private String sh_store_name;
            private String sh_seller_tag;
            /**
             * Primitive boolean, so it reads false when the value is absent.
             */
            private boolean sh_is_jump;
            private String sh_sobot_app_key;

            public boolean isSh_is_jump() { return sh_is_jump; }
            public String getSh_seller_tag() { return sh_seller_tag; }
            public String getSh_sobot_app_key() { return sh_sobot_app_key; }
            public String getSh_store_name() { return sh_store_name; }
        }

        /**
         * Discount for the spell group: an amount string and its name.
         */
        public static class ShSpellGroupDiscountBean implements Serializable {
            private String sh_amount;
            private String sh_name;

            public String getSh_amount() { return sh_amount; }
            public String getSh_name() { return sh_name; }
        }

        /**
         * Tip block with a label, text, subtext, logo, a purchase string and a time string; none
         * of these is parsed here.
         */
        public static class ShTipBean implements Serializable {
            private String sh_purchase;
            private String sh_text;
            private String sh_label;
            private String sh_time;
            private String sh_subtext;
            private String sh_logo;

            public String getSh_label() { return sh_label; }
            public String getSh_logo() { return sh_logo; }
            public String getSh_purchase() { return sh_purchase; }
            public String getSh_subtext() { return sh_subtext; }
            public String getSh_text() { return sh_text; }
            public String getSh_time() { return sh_time; }
        }
    }
}
