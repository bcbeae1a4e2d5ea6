/*
 * Models an order detail on the selling side: totals, product count, refund button flag and text,
 * a countdown, after-sale content rows, address, purchase tip, buyer info, products, two type
 * fields and a set of action buttons. Only count_down_second is numeric. It is a primitive int
 * that reads 0 when unset, so a missing countdown looks the same as a zero one. Every other amount
 * or flag is a string to parse. The nested blocks are static Serializable classes, so the whole
 * tree serializes with the outer object.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.aftersale.AfterSaleContentItemBean;
import java.io.Serializable;
import java.util.List;

public class SaleOrderDetailData implements Serializable {
    private TipBean tip;
    private String product_total;
    private String shipping_amount;
    /**
     * Order-level refund button flag and text; ProductsBean repeats this pair for each product.
     */
    private String show_refund_btn_text;
    private String show_refund_btn;
    private String product_num;
    /**
     * subtotal sits beside product_total and shipping_amount, but the class does not compute it
     * from them.
     */
    private String subtotal;
    private int count_down_second;
    /**
     * Reuses AfterSaleContentItemBean from the aftersale package, so the row shape is defined
     * there.
     */
    private List<AfterSaleContentItemBean> content_arr;
    private AddressBean address;
    private PurchaseTipBean purchase_tip;
    private BuyerInfoBean buyer_info;
    private List<ProductsBean> products;
    /**
     * type and order_type are two independent strings, and nothing here relates one to the other.
     */
    private String type;
    private String order_type;
    private ButtonBean button;
    private String id;

    public AddressBean getAddress() { return address; }
    public ButtonBean getButton() { return button; }
    public BuyerInfoBean getBuyer_info() { return buyer_info; }
    public List<AfterSaleContentItemBean> getContent_arr() { return content_arr; }
    public int getCount_down_second() { return count_down_second; }
    public String getId() { return id; }
    public String getOrder_type() { return order_type; }
    public String getProduct_num() { return product_num; }
    public String getProduct_total() { return product_total; }
    public List<ProductsBean> getProducts() { return products; }
    public PurchaseTipBean getPurchase_tip() { return purchase_tip; }
    public String getShipping_amount() { return shipping_amount; }
    public String getShow_refund_btn() { return show_refund_btn; }
    public String getShow_refund_btn_text() { return show_refund_btn_text; }
    public String getSubtotal() { return subtotal; }
    public TipBean getTip() { return tip; }
    public String getType() { return type; }

    /**
     * Buyer display block: a show name, a fans id and two text labels, all strings.
     */
    public static class BuyerInfoBean implements Serializable {
        private String show_name;
        private String fans_id;
        private String fans_txt;
        private String agent_txt;

        public String getAgent_txt() { return agent_txt; }
        public String getFans_id() { return fans_id; }
        public String getFans_txt() { return fans_txt; }
        public String getShow_name() { return show_name; }
    }

    /**
     * One sold product line. buy_qty, price and integral are strings. attribute_desc holds the
     * attributes as one string, not as a property list like the one in OrderProductMessage.
     */
    public static class ProductsBean implements Serializable {
        private String buy_qty;
        private String image;
        private String integral;
        private String price;
        private String name;
        private String attribute_desc;
        private String show_refund_btn;
        private String show_refund_btn_text;
        private String order_product_id;
        private String parent_product_id;

        public String getAttribute_desc() { return attribute_desc; }
        public String getBuy_qty() { return buy_qty; }
        public String getImage() { return image; }
        public String getIntegral() { return integral; }
        public String getName() { return name; }
        public String getOrder_product_id() { return order_product_id; }
        public String getParent_product_id() { return parent_product_id; }
        public String getPrice() { return price; }
        public String getShow_refund_btn() { return show_refund_btn; }
        public String getShow_refund_btn_text() { return show_refund_btn_text; }
    }

    /**
     * Receiver name, address and phone, the same fields as OrderDetailBean.ShAddressBean but
     * without the sh_ prefix.
     */
    public static class AddressBean implements Serializable {
        private String receiver_name;
        private String receiver_address;
        private String receiver_phone;

        public String getReceiver_address() { return receiver_address; }
        public String getReceiver_name() { return receiver_name; }
        public String getReceiver_phone() { return receiver_phone; }
    }

    /**
     * Six action button values, each a string with its own getter and setter, so any of them can
     * be overwritten on a loaded instance. This is the only nested block in this class with
     * setters.
     */
    public static class ButtonBean implements Serializable {
        private String pick_up_btn;
        private String view_track_btn;
        private String up_reserve_btn;
        private String send_btn;
        private String delivery_btn;
        private String add_track_btn;

        public String getAdd_track_btn() { return add_track_btn; }
        public void setAdd_track_btn(String add_track_btn) { this.add_track_btn = add_track_btn; }
        public String getDelivery_btn() { return delivery_btn; }
        public void setDelivery_btn(String delivery_btn) { this.delivery_btn = delivery_btn; }
        public String getPick_up_btn() { return pick_up_btn; }
        public void setPick_up_btn(String pick_up_btn) { this.pick_up_btn = pick_up_btn; }
        public String getSend_btn() { return send_btn; }
        public void setSend_btn(String send_btn) { this.send_btn = send_btn; }
        public String getUp_reserve_btn() { return up_reserve_btn; }
        public void setUp_reserve_btn(String up_reserve_btn) { this.up_reserve_btn = up_reserve_btn; }
        public String getView_track_btn() { return view_track_btn; }
        public void setView_track_btn(String view_track_btn) { this.view_track_btn = view_track_btn; }
    }

    /**
     * Tip text with a nested target button. target is null when absent, so check it before reading
     * its fields.
     */
    public static class PurchaseTipBean implements Serializable {
        private String text;
        private TargetBean target;

        public TargetBean getTarget() { return target; }
        public String getText() { return text; }

        /**
         * Button label and target, the same three btn_ fields as in OrderTipBean.
         */
        public static class TargetBean implements Serializable {
            private String btn_text;
            private String btn_target;
            private String btn_target_val;

            public String getBtn_target() { return btn_target; }
            public String getBtn_target_val() { return btn_target_val; }
            public String getBtn_text() { return btn_text; }
        }
    }

    /**
     * A label and a text, both plain strings.
     */
    public static class TipBean implements Serializable {
        private String label;
        private String text;

        public String getLabel() { return label; }
        public String getText() { return text; }
    }
}
