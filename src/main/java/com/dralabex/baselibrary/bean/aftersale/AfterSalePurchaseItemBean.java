/*
 * Describes one after-sale item in a purchase list. It holds order and refund identifiers, status
 * and refund-type codes with their labels, the refunded products as ProductPromotionItemBean
 * entries, and the seller as PurchaseSellerBean. Fields are private with getters only, so they are
 * filled by reflection or deserialization under their snake_case names.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.baselibrary.bean.purchase.PurchaseSellerBean;
import java.io.Serializable;
import java.util.List;

public class AfterSalePurchaseItemBean implements Serializable {
    private String order_product_id;
    private String order_id;
    private PurchaseSellerBean seller;
    private String refund_no;
    /**
     * The raw status and status_label arrive as separate strings, as do refund_type and
     * refund_type_label.
     */
    private String status;
    private String refund_amount;
    /**
     * Each product may carry its own promotion list, reached through
     * ProductPromotionItemBean.getPromotion().
     */
    private List<ProductPromotionItemBean> products;
    private String create_at;
    private String status_label;
    private String refund_mode;
    private ButtonBean button;
    private String refund_type;
    private String refund_type_label;

    public ButtonBean getButton() { return button; }
    public String getCreate_at() { return create_at; }
    public String getOrder_id() { return order_id; }
    public String getOrder_product_id() { return order_product_id; }
    public List<ProductPromotionItemBean> getProducts() { return products; }
    public String getRefund_amount() { return refund_amount; }
    public String getRefund_mode() { return refund_mode; }
    public String getRefund_no() { return refund_no; }
    public String getRefund_type() { return refund_type; }
    public String getRefund_type_label() { return refund_type_label; }
    public PurchaseSellerBean getSeller() { return seller; }
    public String getStatus() { return status; }
    public String getStatus_label() { return status_label; }

    /**
     * Holds only a view button, unlike the five-button set in AfterSalePurchaseBtnData.
     */
    public static class ButtonBean implements Serializable {
        private String view_btn;

        public String getView_btn() { return view_btn; }
    }
}
