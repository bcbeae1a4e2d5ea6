/*
 * Wraps the suggestion payload: a list of SearchAssociateBean entries, stored in sh_hot_keyword
 * and read through getHot_keyword.
 */
package com.meldevio.app.modules.search.beans;

import java.util.List;

public class SearchNewAssociateBean {
    private List<SearchAssociateBean> sh_hot_keyword;

    public List<SearchAssociateBean> getHot_keyword() {
        return sh_hot_keyword;
    }

    public void setHot_keyword(List<SearchAssociateBean> hot_keyword) {
        this.sh_hot_keyword = hot_keyword;
    }

}
