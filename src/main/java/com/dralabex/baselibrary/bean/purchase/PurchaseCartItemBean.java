/*
 * One SKU row in a purchase cart: ids, quantity, stock, price and attribute text as strings, plus
 * isSelected and isEdit flags.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;

public class PurchaseCartItemBean implements Serializable {
    private String cart_id;
    /**
     * buy_qty and stock are strings; compare them only after parsing, since string order puts "10"
     * before "9".
     */
    private String buy_qty;
    private String stock;
    /**
     * isSelected and isEdit start false and are the only fields with setters.
     */
    private boolean isSelected;
    private String attribute_text;
    private String price;
    private boolean isEdit;
    private String product_main_id;
    private String product_id;

    public String getAttribute_text() { return attribute_text; }
    public String getBuy_qty() { return buy_qty; }
    public String getCart_id() { return cart_id; }
    public boolean getIsEdit() { return isEdit; }
    public void setIsEdit(boolean isEdit) { this.isEdit = isEdit; }
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }
    public String getPrice() { return price; }
    public String getProduct_id() { return product_id; }
    public String getProduct_main_id() { return product_main_id; }
    public String getStock() { return stock; }
}
