/*
 * Holds one page of shop search results: a total count kept as a string, a has-more flag and the
 * shops themselves. SearchShopResultFragment keeps loading further pages only while the flag is
 * true and the list is non-empty.
 */
package com.meldevio.app.modules.search;

import java.util.List;

public class SearchShopData {

    private String sh_total;
    private boolean sh_has_more;
    private List<SearchShopMessage> sh_items;
    public String getSh_total() {
        return sh_total;
    }

    public void setSh_total(String sh_total) {
        this.sh_total = sh_total;
    }

    public boolean isSh_has_more() {
        return sh_has_more;
    }

    public void setSh_has_more(boolean sh_has_more) {
        this.sh_has_more = sh_has_more;
    }

    public List<SearchShopMessage> getSh_items() {
        return sh_items;
    }

    public void setSh_items(List<SearchShopMessage> sh_items) {
        this.sh_items = sh_items;
    }
}
