/*
 * A CommonBaseBean whose data holds a list of ProductBean and sh_total as a string.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * sh_total is stored separately from sh_products, so nothing here keeps it equal to the
         * list size.
         */
        private String sh_total;
        private List<ProductBean> sh_products;

        public List<ProductBean> getSh_products() { return sh_products; }
        public String getSh_total() { return sh_total; }
    }
}
