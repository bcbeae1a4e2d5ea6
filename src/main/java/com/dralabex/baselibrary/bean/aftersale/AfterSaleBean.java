/*
 * Response bean for one after-sale record. Its data holds refund amounts and integral values, the
 * status with its progress and tips, and the order and seller addresses. It also holds the
 * products, shipment fields, tip items with their buttons, and dealer details. Every nested type
 * is a static Serializable class, and every field is private with a getter and no setter. A
 * DataBean can therefore be passed whole between screens and read there, though the lists it
 * returns are the live ones.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.baselibrary.bean.goods.PromotionBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AfterSaleBean extends CommonBaseBean {
    private DataBean data;
    public DataBean getData() { return data; }

    /**
     * Java serialization of a DataBean writes every field. Each nested type it reaches must
     * therefore be serializable, including the PromotionBean objects in the product lists, or
     * writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String sh_sobot_app_key;
        private String sh_sobot_flow_company_id;
        private String sh_sobot_flow_group_id;
        private String sh_is_combination;
        private List<ShTipItemsBean> sh_tip_items;
        private ShSellerAddressBean sh_seller_address;
        /**
         * Amounts, integral values and counts are held as Strings; the reader has to parse them
         * and handle null or non-numeric text itself.
         */
        private String sh_refund_amount;
        private String sh_real_show;
        private String sh_refund_type;
        private String sh_real_refund_amount;
        private String sh_integral;
        private String sh_integral_deduction;
        private String sh_real_integral;
        private String sh_real_integral_deduction;
        private String sh_shipping_amount;
        private String sh_reason_text;
        private String sh_refund_no;
        private String sh_create_at;
        private String sh_refund_type_label;
        private String sh_reissue_order_no;
        private String sh_refund_qty;
        private ShOrderAddressBean sh_order_address;
        private List<ShProductsBean> sh_products;
        private String sh_status;
        /**
         * The progress is a list of Integer objects; unboxing a null element to int throws
         * NullPointerException.
         */
        private List<Integer> sh_status_progress;
        private List<String> sh_images;
        /**
         * Each status tip is itself a list of strings, so the outer list can hold tips of
         * different lengths.
         */
        private List<List<String>> sh_status_tip;
        /**
         * A primitive boolean, so it reads false when never set, whereas the String flag
         * sh_is_combination reads null.
         */
        private boolean sh_is_dealer;
        private ShDealerInfoBean sh_dealer_info;
        private String sh_id;
        private String sh_shipment_company;
        private String sh_shipment_code;
        private String sh_track_no;
        /**
         * An Integer list like sh_status_progress: null until assigned, not empty.
         */
        private List<Integer> sh_update_refund_type_arr;

        public String getSh_create_at() { return sh_create_at; }
        public ShDealerInfoBean getSh_dealer_info() { return sh_dealer_info; }
        public String getSh_id() { return sh_id; }
        public List<String> getSh_images() { return sh_images; }
        public String getSh_integral() { return sh_integral; }
        public String getSh_integral_deduction() { return sh_integral_deduction; }
        public String getSh_is_combination() { return sh_is_combination; }
        public boolean getSh_is_dealer() { return sh_is_dealer; }
        public ShOrderAddressBean getSh_order_address() { return sh_order_address; }
        public List<ShProductsBean> getSh_products() { return sh_products; }
        public String getSh_real_integral() { return sh_real_integral; }
        public String getSh_real_integral_deduction() { return sh_real_integral_deduction; }
        public String getSh_real_refund_amount() { return sh_real_refund_amount; }
        public String getSh_real_show() { return sh_real_show; }
        public String getSh_reason_text() { return sh_reason_text; }
        public String getSh_refund_amount() { return sh_refund_amount; }
        public String getSh_refund_no() { return sh_refund_no; }
        public String getSh_refund_qty() { return sh_refund_qty; }
        public String getSh_refund_type() { return sh_refund_type; }
        public String getSh_refund_type_label() { return sh_refund_type_label; }
        public String getSh_reissue_order_no() { return sh_reissue_order_no; }
        public ShSellerAddressBean getSh_seller_address() { return sh_seller_address; }
        public String getSh_shipment_code() { return sh_shipment_code; }
        public String getSh_shipment_company() { return sh_shipment_company; }
        public String getSh_shipping_amount() { return sh_shipping_amount; }
        public String getSh_sobot_app_key() { return sh_sobot_app_key; }
        public String getSh_sobot_flow_company_id() { return sh_sobot_flow_company_id; }
        public String getSh_sobot_flow_group_id() { return sh_sobot_flow_group_id; }
        public String getSh_status() { return sh_status; }
        public List<Integer> getSh_status_progress() { return sh_status_progress; }
        public List<List<String>> getSh_status_tip() { return sh_status_tip; }
        public List<ShTipItemsBean> getSh_tip_items() { return sh_tip_items; }
        public String getSh_track_no() { return sh_track_no; }
        public List<Integer> getSh_update_refund_type_arr() { return sh_update_refund_type_arr; }

        /**
         * One product line: image, name, parent product ID, a list of property aliases and a list
         * of PromotionBean entries.
         */
        public static class ShProductsBean implements Serializable {
            private String sh_image;
            private String sh_name;
            private List<ShPropertyBean> sh_property;
            private String sh_parent_product_id;
            private List<PromotionBean> sh_promotion;

            public String getSh_image() { return sh_image; }
            public String getSh_name() { return sh_name; }
            public String getSh_parent_product_id() { return sh_parent_product_id; }
            public List<PromotionBean> getSh_promotion() { return sh_promotion; }
            public List<ShPropertyBean> getSh_property() { return sh_property; }

            /**
             * Carries only an alias name, so a product's properties are read as this list of
             * aliases.
             */
            public static class ShPropertyBean implements Serializable {
                private String sh_alias_name;

                public String getSh_alias_name() { return sh_alias_name; }
            }
        }

        /**
         * A tip item holds label texts, a count-down value, a time with text for before and after
         * it, and an optional button object.
         */
        public static class ShTipItemsBean implements Serializable {
            private String sh_label_note;
            private String sh_label;
            private String sh_count_down_time;
            private String sh_time;
            private String sh_time_before_desc;
            private String sh_time_after_desc;
            private String sh_label_title;
            private String sh_label_desc;
            private ShButtonBean sh_button;

            public ShButtonBean getSh_button() { return sh_button; }
            public String getSh_count_down_time() { return sh_count_down_time; }
            public String getSh_label() { return sh_label; }
            public String getSh_label_desc() { return sh_label_desc; }
            public String getSh_label_note() { return sh_label_note; }
            public String getSh_label_title() { return sh_label_title; }
            public String getSh_time() { return sh_time; }
            public String getSh_time_after_desc() { return sh_time_after_desc; }
            public String getSh_time_before_desc() { return sh_time_before_desc; }

            /**
             * Besides its button fields it repeats every label and time field of ShTipItemsBean.
             * It also holds a nested ShButtonBean of its own type, so buttons can nest to any
             * depth, and a walk down sh_button ends only at a null.
             */
            public static class ShButtonBean implements Serializable {
                private String sh_add_ship_btn;
                private String sh_apply_btn;
                private String sh_cancel_btn;
                private String sh_edit_btn;
                private String sh_edit_ship_btn;
                private String sh_ship_view_btn;
                private String sh_label_note;
                private String sh_label;
                private String sh_count_down_time;
                private String sh_time;
                private String sh_time_before_desc;
                private String sh_time_after_desc;
                private String sh_label_title;
                private String sh_label_desc;
                private ShButtonBean sh_button;

                /**
                 * Button values are Strings, not booleans; how each one is read is left to the
                 * caller.
                 */
                public String getSh_add_ship_btn() { return sh_add_ship_btn; }
                public String getSh_apply_btn() { return sh_apply_btn; }
                public ShButtonBean getSh_button() { return sh_button; }
                public String getSh_cancel_btn() { return sh_cancel_btn; }
                public String getSh_count_down_time() { return sh_count_down_time; }
                public String getSh_edit_btn() { return sh_edit_btn; }
                public String getSh_edit_ship_btn() { return sh_edit_ship_btn; }
                public String getSh_label() { return sh_label; }
                public String getSh_label_desc() { return sh_label_desc; }
                public String getSh_label_note() { return sh_label_note; }
                public String getSh_label_title() { return sh_label_title; }
                public String getSh_ship_view_btn() { return sh_ship_view_btn; }
                public String getSh_time() { return sh_time; }
                public String getSh_time_after_desc() { return sh_time_after_desc; }
                public String getSh_time_before_desc() { return sh_time_before_desc; }
            }
        }

        /**
         * Holds only a mobile number string for the dealer.
         */
        public static class ShDealerInfoBean implements Serializable {
            private String sh_mobile;

            public String getSh_mobile() { return sh_mobile; }
        }

        /**
         * The order and seller addresses both hold full name, mobile and address strings but are
         * separate classes, so one cannot be passed where the other is expected.
         */
        public static class ShOrderAddressBean implements Serializable {
            private String sh_full_name;
            private String sh_mobile;
            private String sh_address;

            public String getSh_address() { return sh_address; }
            public String getSh_full_name() { return sh_full_name; }
            public String getSh_mobile() { return sh_mobile; }
        }

        public static class ShSellerAddressBean implements Serializable {
            private String sh_address;
            private String sh_full_name;
            private String sh_mobile;

            public String getSh_address() { return sh_address; }
            public String getSh_full_name() { return sh_full_name; }
            public String getSh_mobile() { return sh_mobile; }
        }
    }
}
