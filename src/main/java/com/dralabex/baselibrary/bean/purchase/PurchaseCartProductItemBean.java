/*
 * One product in a purchase cart: main id, name, description and image, its SKU rows as
 * PurchaseCartItemBean, and a selection flag.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.io.Serializable;
import java.util.List;

public class PurchaseCartProductItemBean implements Serializable {
    private String product_main_id;
    /**
     * The product's isSelected is stored apart from each SKU's own flag; changing one does not
     * change the others.
     */
    private boolean isSelected;
    private String main_image;
    private String main_desc;
    private String main_name;
    private List<PurchaseCartItemBean> sku_info;

    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }
    public String getMain_desc() { return main_desc; }
    public String getMain_image() { return main_image; }
    public String getMain_name() { return main_name; }
    public String getProduct_main_id() { return product_main_id; }
    public void setProduct_main_id(String product_main_id) { this.product_main_id = product_main_id; }
    public List<PurchaseCartItemBean> getSku_info() { return sku_info; }
}
