/*
 * Wraps one page of the home footer feed in the common base answer: data holds that page's
 * products and the has_more flag, so a caller reads getData() and then its two getters.
 */
package com.meldevio.app.businessmodule.homemodule.bean.shoplist;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * One page of the home footer product feed.
 */
public class HomeShopListBean extends CommonBaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean has_more;
        private List<ProductHomeMessage> products;

        public boolean isHas_more() {
            return has_more;
        }

        public List<ProductHomeMessage> getProducts() {
            return products;
        }
    }
}
