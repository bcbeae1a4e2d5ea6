/*
 * Groups what a purchase listing shows: gift and normal lists of PurchaseProductBean entries, a
 * seller, and texts and counts kept as strings. Every field starts null, and each accessor pair
 * only stores or returns its value. Callers must therefore null-check the lists and the seller
 * before using them.
 */
package com.dralabex.baselibrary.bean.purchase;

import java.util.List;

public class PurchaseProductData {
    private String dealer_cart_num;
    private String gift_icon_url;

    /**
     * Both product lists hold the same entry type, so whether an entry counts as a gift depends
     * only on which list it sits in.
     */
    private List<PurchaseProductBean> gift_products;
    private List<PurchaseProductBean> normal_products;
    private String grand_total_num;
    private String grand_total_text_front;
    private String grand_total_text_after;
    private String notice_text;
    private PurchaseSellerBean seller;

    public PurchaseSellerBean getSeller() {
        return seller;
    }

    public void setSeller(PurchaseSellerBean seller) {
        this.seller = seller;
    }

    public String getNotice_text() {
        return notice_text;
    }

    public void setNotice_text(String notice_text) {
        this.notice_text = notice_text;
    }

    public String getGrand_total_num() {
        return grand_total_num;
    }

    public void setGrand_total_num(String grand_total_num) {
        this.grand_total_num = grand_total_num;
    }

    /**
     * Despite the accessor name, this pair reads and writes grand_total_text_front.
     */
    public String getGrand_text_front() {
        return grand_total_text_front;
    }

    public void setGrand_text_front(String grand_total_text_front) {
        this.grand_total_text_front = grand_total_text_front;
    }

    /**
     * This pair likewise reads and writes grand_total_text_after.
     */
    public String getGrand_text_after() {
        return grand_total_text_after;
    }

    public void setGrand_text_after(String grand_total_text_after) {
        this.grand_total_text_after = grand_total_text_after;
    }

    public String getGift_icon_url() {
        return gift_icon_url;
    }

    public void setGift_icon_url(String gift_icon_url) {
        this.gift_icon_url = gift_icon_url;
    }

    public String getDealer_cart_num() {
        return dealer_cart_num;
    }

    public void setDealer_cart_num(String dealer_cart_num) {
        this.dealer_cart_num = dealer_cart_num;
    }

    public List<PurchaseProductBean> getGift_products() {
        return gift_products;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getGift_products. setNormal_products behaves the same way.
     */
    public void setGift_products(List<PurchaseProductBean> gift_products) {
        this.gift_products = gift_products;
    }

    public List<PurchaseProductBean> getNormal_products() {
        return normal_products;
    }

    public void setNormal_products(List<PurchaseProductBean> normal_products) {
        this.normal_products = normal_products;
    }
}
