package com.meldevio.app.modules.shop.beans;

/**
 * A product card of a store group.
 */
public class StoreRecommendBean {
    private String product_id;
    private String title;
    private String image;
    private String price;
    private String market_price;
    /**
     * Commission is the only field with a setter, so it can be overwritten after parsing.
     */
    private String commission;

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
