package com.meldevio.app.businessmodule.homemodule.bean.footertab;

import java.util.List;

/**
 * The tabs of the home footer product feed.
 */
public class HomeFooterTabData {
    private List<HomeFooterTabBean> list;

    public List<HomeFooterTabBean> getList() {
        return list;
    }
}
