/*
 * Models a page of products bought with coins. DataBean has the has-more flag and the page's
 * items, and each ProductBean gives the id, name, image, coins and cash price as strings.
 */
package com.meldevio.app.businessmodule.minemodule.point.model;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * 金币兑换商品列表的一页。
 */
public class PointProductBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean sh_has_more;
        private List<ProductBean> sh_list;

        public boolean isSh_has_more() {
            return sh_has_more;
        }

        public List<ProductBean> getSh_list() {
            return sh_list;
        }
    }

    public static class ProductBean {
        /**
         * This id is what PointProductsActivity passes as id when it opens the commodity detail.
         */
        private String sh_id;
        private String sh_name;
        private String sh_image;
        /**
         * PointProductsAdapter shows the coins and the cash price together as one text.
         */
        private String sh_integral;
        private String sh_price;

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_image() {
            return sh_image;
        }

        public String getSh_integral() {
            return sh_integral;
        }

        public String getSh_price() {
            return sh_price;
        }
    }
}
