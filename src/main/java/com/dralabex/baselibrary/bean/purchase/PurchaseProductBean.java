/*
 * Carries one product entry of a purchase listing as plain string fields. Each getter and setter
 * pair stores or returns its value unchanged, and no method derives one field from another.
 */
package com.dralabex.baselibrary.bean.purchase;

public class PurchaseProductBean {
    /**
     * The text and price fields start as empty strings, so their getters return non-null values
     * unless a setter is given null.
     */
    private String grand_total_text = "";
    private String purchased_text = "";
    private String price = "";
    /**
     * product_id, title and image have no initializer and read as null until their setters run.
     */
    private String product_id;
    private String title;
    private String image;
    private String gift_text = "";
    private String grand_text = "";
    private String next_price_desc = "";

    public String getNext_price_desc() {
        return next_price_desc;
    }

    public void setNext_price_desc(String next_price_desc) {
        this.next_price_desc = next_price_desc;
    }

    public String getGift_text() {
        return gift_text;
    }

    public void setGift_text(String gift_text) {
        this.gift_text = gift_text;
    }

    public String getGrand_text() {
        return grand_text;
    }

    public void setGrand_text(String grand_text) {
        this.grand_text = grand_text;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrand_total_text() {
        return grand_total_text;
    }

    public void setGrand_total_text(String grand_total_text) {
        this.grand_total_text = grand_total_text;
    }

    public String getPurchased_text() {
        return purchased_text;
    }

    public void setPurchased_text(String purchased_text) {
        this.purchased_text = purchased_text;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Price is kept as a String, so any number parsing or formatting happens in the caller.
     */
    public void setPrice(String price) {
        this.price = price;
    }
}
