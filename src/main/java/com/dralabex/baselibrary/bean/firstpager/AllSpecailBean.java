/*
 * Models a paged list whose items carry only a URL and a name, wrapped in DataBean with a total
 * row count kept as a string. Fields have getters only and are filled by reflection or
 * deserialization.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AllSpecailBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * A count kept as a String; parse it before any arithmetic, since parsing a null or empty
         * value throws.
         */
        private String sh_total_rows;
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() { return sh_items; }
        public String getSh_total_rows() { return sh_total_rows; }

        public static class ShItemsBean implements Serializable {
            private String sh_url;
            private String sh_name;

            public String getSh_name() { return sh_name; }
            public String getSh_url() { return sh_url; }
        }
    }
}
