/*
 * One product in a dealer's list: id, name, image, price, type fields, status, sales and stock
 * counts as strings, and the delivery_id and delivery_name it uses.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;

public class DealerProductItemBean implements Serializable {
    private String image;
    private String price;
    private String product_type;
    private String name;
    private String total_sold;
    /**
     * total_stock, home_stock and store_stock are separate strings; nothing here checks that they
     * add up.
     */
    private String total_stock;
    private String product_id;
    /**
     * delivery_id and delivery_name are the only fields with setters, so a product's delivery
     * choice can be changed in place; set both together so the name matches the id.
     */
    private String delivery_id;
    private String status;
    private String product_biz_type;
    private String home_stock;
    private String store_stock;
    private String my_sold;
    private String delivery_name;

    public String getDelivery_id() { return delivery_id; }
    public void setDelivery_id(String delivery_id) { this.delivery_id = delivery_id; }
    public String getDelivery_name() { return delivery_name; }
    public void setDelivery_name(String delivery_name) { this.delivery_name = delivery_name; }
    public String getHome_stock() { return home_stock; }
    public String getImage() { return image; }
    public String getMy_sold() { return my_sold; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getProduct_biz_type() { return product_biz_type; }
    public String getProduct_id() { return product_id; }
    public String getProduct_type() { return product_type; }
    public String getStatus() { return status; }
    public String getStore_stock() { return store_stock; }
    public String getTotal_sold() { return total_sold; }
    public String getTotal_stock() { return total_stock; }
}
