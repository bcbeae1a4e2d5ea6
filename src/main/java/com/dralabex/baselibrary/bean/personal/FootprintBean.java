/*
 * A CommonBaseBean whose data holds a list of ShItemsBean entries.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class FootprintBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() { return sh_items; }

        /**
         * ShItemsBean declares no fields, so an item carries no values beyond its presence in the
         * list.
         */
        public static class ShItemsBean implements Serializable {
        }
    }
}
