/*
 * Response bean with a list of items, each holding only an sh_id and an sh_name string with no
 * setters; getData() and getSh_items() return null until assigned.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AddressListBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() { return sh_items; }

        public static class ShItemsBean implements Serializable {
            private String sh_id;
            private String sh_name;

            public String getSh_id() { return sh_id; }
            public String getSh_name() { return sh_name; }
        }
    }
}
