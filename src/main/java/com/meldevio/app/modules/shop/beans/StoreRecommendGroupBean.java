package com.meldevio.app.modules.shop.beans;

import java.util.List;

/**
 * A titled product group of the store home; lifetime is the seconds left of a timed group (flash
 * buy), "0" or empty when untimed.
 */
public class StoreRecommendGroupBean {
    private String title;
    private String lifetime;
    private List<StoreRecommendBean> products;

    public String getTitle() {
        return title;
    }

    public String getLifetime() {
        return lifetime;
    }

    public List<StoreRecommendBean> getProducts() {
        return products;
    }
}
