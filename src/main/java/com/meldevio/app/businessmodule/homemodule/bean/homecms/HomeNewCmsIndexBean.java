/*
 * One selected-activity entry: id, title, banner image, page url and a product list. It holds
 * values only and does no work.
 */
package com.meldevio.app.businessmodule.homemodule.bean.homecms;

import java.util.List;

/**
 * A selected activity: its banner, its page and its first products.
 */
public class HomeNewCmsIndexBean {
    private String id;
    private String title;
    private String image;
    private String url;
    /**
     * Each entry has the same fields as the group-buy products.
     */
    private List<HomeNewCmsItemBean> products;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public List<HomeNewCmsItemBean> getProducts() {
        return products;
    }
}
