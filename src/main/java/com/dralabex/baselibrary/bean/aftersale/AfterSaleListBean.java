/*
 * Models a paged after-sale list response: the base bean's fields plus a DataBean that holds a
 * total row count and the items of the page. Each ShItemsBean is one refund record that links
 * order, order-product and refund numbers and nests seller, dealer, product and button beans. No
 * type here has a setter or a value-taking constructor, so fields are filled only by reflection or
 * deserialization, and incoming keys must match the snake_case field names exactly. Every nested
 * class implements Serializable, which Java serialization of the outer bean needs.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AfterSaleListBean extends CommonBaseBean {
    /**
     * Stays null unless the response supplies a data object, so check it before chaining into
     * getSh_items().
     */
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * A count kept as a String; Integer.parseInt is needed for arithmetic, and it throws
         * NumberFormatException on a null or empty value.
         */
        private String sh_total_rows;
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() { return sh_items; }
        public String getSh_total_rows() { return sh_total_rows; }

        public static class ShItemsBean implements Serializable {
            private String sh_order_product_id;
            private String sh_order_id;
            private String sh_id;
            /**
             * This is a primitive, so an absent key leaves it false rather than null.
             */
            private boolean sh_is_dealer;
            private ShDealerInfoBean sh_dealer_info;
            private ShSellerBean sh_seller;
            /**
             * Refund number, order id and order-product id are separate strings; each record
             * carries all three.
             */
            private String sh_refund_no;
            private String sh_status;
            /**
             * The amount is a string as received, so totals across records need parsing first.
             */
            private String sh_refund_amount;
            /**
             * Stays null when the record carries no products, so callers iterating it should check
             * first.
             */
            private List<ShProductBean> sh_products;
            private String sh_create_at;
            /**
             * The raw status and its label arrive as separate strings, as do sh_refund_type and
             * sh_refund_type_label.
             */
            private String sh_status_label;
            private ShButtonBean sh_button;
            private String sh_refund_type;
            private String sh_refund_type_label;

            public ShButtonBean getSh_button() { return sh_button; }
            public String getSh_create_at() { return sh_create_at; }
            public ShDealerInfoBean getSh_dealer_info() { return sh_dealer_info; }
            public String getSh_id() { return sh_id; }
            public boolean getSh_is_dealer() { return sh_is_dealer; }
            public String getSh_order_id() { return sh_order_id; }
            public String getSh_order_product_id() { return sh_order_product_id; }
            public List<ShProductBean> getSh_products() { return sh_products; }
            public String getSh_refund_amount() { return sh_refund_amount; }
            public String getSh_refund_no() { return sh_refund_no; }
            public String getSh_refund_type() { return sh_refund_type; }
            public String getSh_refund_type_label() { return sh_refund_type_label; }
            public ShSellerBean getSh_seller() { return sh_seller; }
            public String getSh_status() { return sh_status; }
            public String getSh_status_label() { return sh_status_label; }

            /**
             * One product line; quantity, amount and integral stay strings exactly as received.
             */
            public static class ShProductBean implements Serializable {
                private String sh_image;
                private String sh_name;
                /**
                 * Each entry carries only sh_alias_name, so reading a product's properties means
                 * walking this list.
                 */
                private List<ShPropertyBean> sh_property;
                private String sh_qty_ordered;
                private String sh_amount;
                private String sh_integral;

                public String getSh_amount() { return sh_amount; }
                public String getSh_image() { return sh_image; }
                public String getSh_integral() { return sh_integral; }
                public String getSh_name() { return sh_name; }
                public List<ShPropertyBean> getSh_property() { return sh_property; }
                public String getSh_qty_ordered() { return sh_qty_ordered; }

                public static class ShPropertyBean implements Serializable {
                    private String sh_alias_name;

                    public String getSh_alias_name() { return sh_alias_name; }
                }
            }

            /**
             * Button states are strings rather than booleans, so callers compare text values to
             * decide what to show.
             */
            public static class ShButtonBean implements Serializable {
                private String sh_view_btn;
                private String sh_cancal_btn;

                public String getSh_cancal_btn() { return sh_cancal_btn; }
                public String getSh_view_btn() { return sh_view_btn; }
            }

            public static class ShDealerInfoBean implements Serializable {
                private String sh_mobile;
                private String sh_dealer_name;

                public String getSh_dealer_name() { return sh_dealer_name; }
                public String getSh_mobile() { return sh_mobile; }
            }

            /**
             * Seller details: store name and type, plus three sh_sobot_* identifiers, all kept as
             * strings.
             */
            public static class ShSellerBean implements Serializable {
                private String sh_sobot_app_key;
                private String sh_sobot_flow_company_id;
                private String sh_sobot_flow_group_id;
                private String sh_seller_type;
                private String sh_store_name;

                public String getSh_seller_type() { return sh_seller_type; }
                public String getSh_sobot_app_key() { return sh_sobot_app_key; }
                public String getSh_sobot_flow_company_id() { return sh_sobot_flow_company_id; }
                public String getSh_sobot_flow_group_id() { return sh_sobot_flow_group_id; }
                public String getSh_store_name() { return sh_store_name; }
            }
        }
    }
}
