package com.meldevio.app.modules.shop.beans;

/**
 * A store's card: name, logo, slogan and follower count.
 */
public class SellerBean {
    private String id;
    private String name;
    private String logo;
    private String desc;
    /**
     * The follower count, kept as a String.
     */
    private String favorite_num;
    private boolean is_dealer;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setIs_dealer(boolean is_dealer) {
        this.is_dealer = is_dealer;
    }
}
