package com.meldevio.app.modules.search;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Brands found for a keyword; the shop result page receives them but shows none of their fields.
 */
public class SearchBrandBean extends CommonBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
