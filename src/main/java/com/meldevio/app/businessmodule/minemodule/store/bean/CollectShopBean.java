/*
 * Holds one page of the followed-shops response: that page's shops plus paging counts, with every
 * count kept as a string.
 */
package com.meldevio.app.businessmodule.minemodule.store.bean;

import com.meldevio.app.modules.search.SearchShopMessage;

import java.util.List;

public class CollectShopBean {

    /**
     * Total count of followed shops; the list screen parses it with Integer.parseInt whenever the
     * body is not null.
     */
    private String sh_total;
    private String sh_page;
    private String sh_page_size;
    /**
     * Rows for this page; may be null, which the list screen treats like an empty page.
     */
    private List<SearchShopMessage> sh_shops;

    public String getSh_page() {
        return sh_page;
    }

    public void setSh_page(String sh_page) {
        this.sh_page = sh_page;
    }

    public String getSh_page_size() {
        return sh_page_size;
    }

    public void setSh_page_size(String sh_page_size) {
        this.sh_page_size = sh_page_size;
    }

    public String getSh_total() {
        return sh_total;
    }

    public void setSh_total(String sh_total) {
        this.sh_total = sh_total;
    }

    public List<SearchShopMessage> getSh_shops() {
        return sh_shops;
    }

    public void setSh_shops(List<SearchShopMessage> sh_shops) {
        this.sh_shops = sh_shops;
    }
}
