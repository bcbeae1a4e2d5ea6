/*
 * Holds one order record: a type string, an OrderBean with the order's details, a ButtonBean of
 * integer flags and a list of payments. Order.getStatusText reads its label through
 * OrderBean.getStatus_label, which parses the status string and swaps in a fixed label for status
 * 4. OrderBean.setServiceOrder copies fields from a ServiceOrder, which itself extends Order, so a
 * refund record can be shown through the same OrderBean getters. The outer class and both nested
 * classes implement Serializable.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    /**
     * Kept apart from OrderBean.order_type; nothing in this class keeps the two values equal.
     */
    private String order_type;

    /**
     * getStatusText dereferences this field, so it must be set before that call.
     */
    private OrderBean order;

    private ButtonBean button;

    private List<PaymentsBean> payments;

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentsBean> payments) {
        this.payments = payments;
    }

    /**
     * Goes through getStatus_label, not OrderBean.getStatusText, so status "4" replaces the stored
     * label. Throws NullPointerException while order is null, and NumberFormatException when the
     * status text is not an integer, such as "4a".
     */
    public String getStatusText(){
        return order.getStatus_label();
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public ButtonBean getButton() {
        return button;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    /**
     * Eight int fields that each read 0 when never set; no code in this class gives meaning to any
     * value.
     */
    public static class ButtonBean implements Serializable {

        private int show_delivery_tip;
        private int ship_bycompany_btn;
        private int ship_byself_btn;
        private int ship_change_bycompany_btn;
        private int add_express_btn;
        private int replenish_btn;
        private int delivery_btn;
        private int view_track_btn;

        public int getShow_delivery_tip() {
            return show_delivery_tip;
        }

        public void setShow_delivery_tip(int show_delivery_tip) {
            this.show_delivery_tip = show_delivery_tip;
        }

        public int getShip_bycompany_btn() {
            return ship_bycompany_btn;
        }

        public void setShip_bycompany_btn(int ship_bycompany_btn) {
            this.ship_bycompany_btn = ship_bycompany_btn;
        }

        public int getShip_byself_btn() {
            return ship_byself_btn;
        }

        public void setShip_byself_btn(int ship_byself_btn) {
            this.ship_byself_btn = ship_byself_btn;
        }

        public int getShip_change_bycompany_btn() {
            return ship_change_bycompany_btn;
        }

        public void setShip_change_bycompany_btn(int ship_change_bycompany_btn) {
            this.ship_change_bycompany_btn = ship_change_bycompany_btn;
        }

        public int getAdd_express_btn() {
            return add_express_btn;
        }

        public void setAdd_express_btn(int add_express_btn) {
            this.add_express_btn = add_express_btn;
        }

        public int getReplenish_btn() {
            return replenish_btn;
        }

        public void setReplenish_btn(int replenish_btn) {
            this.replenish_btn = replenish_btn;
        }

        public int getDelivery_btn() {
            return delivery_btn;
        }

        public void setDelivery_btn(int delivery_btn) {
            this.delivery_btn = delivery_btn;
        }

        public int getView_track_btn() {
            return view_track_btn;
        }

        public void setView_track_btn(int view_track_btn) {
            this.view_track_btn = view_track_btn;
        }
    }

    /**
     * Order details. setServiceOrder lets a refund fill in the same fields, so one set of getters
     * serves both kinds of record.
     */
    public static class OrderBean implements Serializable {
        //服务订单
        public void setServiceOrder(ServiceOrder order) {
            this.status_label = order.getRefund_status_desc();
            this.buyer_headimage = order.getHeadimgurl();
            this.buyer_name = order.getNick_name();
            this.create_at = order.getCreate_at();
            this.order_no = order.getRefund_no();
            this.product_num = order.getProduct_num();
            this.subtotal = order.getRefund_amount();
            // Assigns the same list instance, so later changes to the ServiceOrder's product list
            // also appear here.
            this.products = order.getProduct_list();
        }

        private String id;
        private String order_no;
        private String type;
        private String order_type;
        private String buyer_name;
        private String buyer_headimage;
        private String attribution_tip;//归属
        /**
         * Counts and amounts are kept as text; nothing here parses them except status.
         */
        private String product_num;
        private String subtotal;
        private String shipping_amount;
        private String arrival_amount;
        private String status;
        private String status_label;
        private String create_at;
        private String payment_notice;
        /**
         * Unlike the string amounts, this freight figure is numeric and reads 0.0 when never set.
         */
        private double dealer_freight_price;
        private int shipment_num;

        public double getDealer_freight_price() {
            return dealer_freight_price;
        }

        public void setDealer_freight_price(double dealer_freight_price) {
            this.dealer_freight_price = dealer_freight_price;
        }

        public int getShipment_num() {
            return shipment_num;
        }

        public void setShipment_num(int shipment_num) {
            this.shipment_num = shipment_num;
        }

        /**
         * Returns status_label as stored and skips the status-4 override in getStatus_label, so
         * the two getters can disagree.
         */
        public String getStatusText(){
             return status_label;
        }

        /**
         * The element type is left open, so callers must cast each element themselves.
         */
        private List<?> replenish_product_map;

        public String getArrival_amount() {
            return arrival_amount;
        }

        public void setArrival_amount(String arrival_amount) {
            this.arrival_amount = arrival_amount;
        }

        private List<Products> products;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /**
         * Null or "" gives -1 and any other text goes through Integer.parseInt. For example "4"
         * gives 4, while " 4" or "4.0" throws NumberFormatException.
         */
        public int getStatus() {
            if(TextUtils.isEmpty(status)){
                return -1;
            }
            return Integer.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_label() {
            // With status "4" the fixed text "已收货" (goods received) wins over status_label. With
            // status "3", or an empty status that maps to -1, the stored label is returned.
            if(getStatus() == 4){
                return "已收货";
            }
            return status_label;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getBuyer_headimage() {
            return buyer_headimage;
        }

        public void setBuyer_headimage(String buyer_headimage) {
            this.buyer_headimage = buyer_headimage;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getShipping_amount() {
            return shipping_amount;
        }

        public void setShipping_amount(String shipping_amount) {
            this.shipping_amount = shipping_amount;
        }

        public String getAttribution_tip() {
            return attribution_tip;
        }

        public void setAttribution_tip(String attribution_tip) {
            this.attribution_tip = attribution_tip;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public List<Products> getProducts() {
            return products;
        }

        public void setProducts(List<Products> products) {
            this.products = products;
        }

        public List<?> getReplenish_product_map() {
            return replenish_product_map;
        }

        public void setReplenish_product_map(List<?> replenish_product_map) {
            this.replenish_product_map = replenish_product_map;
        }

        public String getPayment_notice() {
            return payment_notice;
        }

        public void setPayment_notice(String payment_notice) {
            this.payment_notice = payment_notice;
        }
    }

}
