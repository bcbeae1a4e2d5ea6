/*
 * One product of the group-buy block. Prices are held as strings, so nothing is parsed here.
 */
package com.meldevio.app.businessmodule.homemodule.bean.group;

public class GroupProductListBean {
    private String product_id;
    private String title;
    private String image;
    private String show_price;
    /**
     * The line price is kept beside the show price as its own string.
     */
    private String line_price;

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getLine_price() {
        return line_price;
    }
}
