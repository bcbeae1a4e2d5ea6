package com.meldevio.app.businessmodule.minemodule.point.model;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Wraps one page of coin exchange records: sh_has_more tells whether another page exists, and
 * sh_list holds this page's items.
 */
public class PointExchangeBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean sh_has_more;
        private List<PointExchange> sh_list;

        public boolean isSh_has_more() {
            return sh_has_more;
        }

        public List<PointExchange> getSh_list() {
            return sh_list;
        }
    }
}
