/*
 * A purchase cart: a list of PurchaseCartProductItemBean, each holding PurchaseCartItemBean SKU
 * rows, plus cart count, confirmed count and price, and a top tip's text and URL. The nested
 * ProductsBean and SkuInfoBean repeat a similar product-then-SKU shape but are not the type of any
 * field here.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;
import java.util.List;

public class PurchaseCartData implements Serializable {
    private List<PurchaseCartProductItemBean> products;
    private String top_tips_url;
    private String cart_num;
    private String top_tips_text;
    /**
     * confirm_price, confirm_num and cart_num are strings as stored; nothing here recomputes them
     * from the selected items.
     */
    private String confirm_price;
    private String confirm_num;

    public String getCart_num() { return cart_num; }
    public String getConfirm_num() { return confirm_num; }
    public String getConfirm_price() { return confirm_price; }
    public List<PurchaseCartProductItemBean> getProducts() { return products; }
    public String getTop_tips_text() { return top_tips_text; }
    public String getTop_tips_url() { return top_tips_url; }

    public static class ProductsBean implements Serializable {
        private List<SkuInfoBean> sku_info;
        private String product_main_id;
        /**
         * isSelected defaults to false and can only be written here, since ProductsBean has no
         * getter for it.
         */
        private boolean isSelected;

        public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }
        public String getProduct_main_id() { return product_main_id; }
        public void setProduct_main_id(String product_main_id) { this.product_main_id = product_main_id; }
        public List<SkuInfoBean> getSku_info() { return sku_info; }

        public static class SkuInfoBean implements Serializable {
            /**
             * A SKU keeps its own product_main_id, so setting the parent's id leaves this one
             * unchanged.
             */
            private String product_main_id;
            private String cart_id;
            private boolean isSelected;
            private String product_id;
            private String buy_qty;
            private boolean isEdit;

            public String getBuy_qty() { return buy_qty; }
            public String getCart_id() { return cart_id; }
            public void setIsEdit(boolean isEdit) { this.isEdit = isEdit; }
            public boolean getIsSelected() { return isSelected; }
            public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }
            public String getProduct_id() { return product_id; }
            public String getProduct_main_id() { return product_main_id; }
        }
    }
}
