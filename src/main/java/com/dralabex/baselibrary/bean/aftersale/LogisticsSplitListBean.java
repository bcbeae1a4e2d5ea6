/*
 * Describes how one order is split into shipments. It holds order identifiers, product and
 * shipment counts, a shipment type, and two lists. product_list gives each product with its own
 * express number, company, status and latest track text; express_list gives parcel entries with
 * number, company and track texts. The two lists share the express_no field, and all fields are
 * private strings or lists with getters, filled by reflection or deserialization under their
 * snake_case names.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;
import java.util.List;

public class LogisticsSplitListBean implements Serializable {
    private String shipment_type;
    private String order_no;
    /**
     * Both counts are strings, so comparing product_num with shipment_num numerically needs
     * parsing first.
     */
    private String product_num;
    private String shipment_num;
    private List<ProductListBean> product_list;
    private List<ExpressListBean> express_list;
    private String order_id;

    public List<ExpressListBean> getExpress_list() { return express_list; }
    public String getOrder_id() { return order_id; }
    public String getOrder_no() { return order_no; }
    public List<ProductListBean> getProduct_list() { return product_list; }
    public String getProduct_num() { return product_num; }
    public String getShipment_num() { return shipment_num; }
    public String getShipment_type() { return shipment_type; }

    /**
     * One parcel entry; express_track_desc and express_last_track_str are two separate texts.
     */
    public static class ExpressListBean implements Serializable {
        private String express_no;
        private String express_track_desc;
        private String express_company;
        private String express_last_track_str;

        public String getExpress_company() { return express_company; }
        public String getExpress_last_track_str() { return express_last_track_str; }
        public String getExpress_no() { return express_no; }
        public String getExpress_track_desc() { return express_track_desc; }
    }

    /**
     * One product entry with its own express fields, so products in the same parcel repeat the
     * same express_no.
     */
    public static class ProductListBean implements Serializable {
        private String express_no;
        private String image;
        private String express_company;
        private String express_status;
        private String name;
        /**
         * Price and quantity stay strings, so showing them needs no parsing but arithmetic does.
         */
        private String price;
        private String qty_ordered;
        private String express_last_track_str;

        public String getExpress_company() { return express_company; }
        public String getExpress_last_track_str() { return express_last_track_str; }
        public String getExpress_no() { return express_no; }
        public String getExpress_status() { return express_status; }
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getQty_ordered() { return qty_ordered; }
    }
}
