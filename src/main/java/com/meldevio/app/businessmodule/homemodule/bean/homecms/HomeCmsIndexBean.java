package com.meldevio.app.businessmodule.homemodule.bean.homecms;

import java.util.List;

/**
 * A CMS block: its entries in display order.
 */
public class HomeCmsIndexBean {
    private List<HomeCmsItemBean> list;

    public List<HomeCmsItemBean> getList() {
        return list;
    }
}
