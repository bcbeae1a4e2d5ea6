/*
 * Response bean holding a list of address items under data. Every item field is a String, the IDs
 * and sh_is_default included, so any comparison or number parsing is up to the reader. The nested
 * classes are static and Serializable, so one item can travel in an Intent or Bundle on its own.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AddressBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Holds null, not an empty list, until a list is assigned; iterating it then throws
         * NullPointerException.
         */
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() { return sh_items; }

        /**
         * Most fields have a setter as well as a getter, so an item can be changed in place and
         * then passed on as the same object.
         */
        public static class ShItemsBean implements Serializable {
            private String sh_id;
            private String sh_mobile;
            private String sh_full_name;
            private String sh_address;
            private String sh_is_default;
            private String sh_province;
            private String sh_city;
            private String sh_area;
            private String sh_area_id;
            private String sh_city_id;

            public String getSh_address() { return sh_address; }
            public void setSh_address(String sh_address) { this.sh_address = sh_address; }
            public String getSh_area() { return sh_area; }
            public void setSh_area(String sh_area) { this.sh_area = sh_area; }
            public String getSh_area_id() { return sh_area_id; }
            public String getSh_city() { return sh_city; }
            public void setSh_city(String sh_city) { this.sh_city = sh_city; }
            public void setSh_city_id(String sh_city_id) { this.sh_city_id = sh_city_id; }
            public String getSh_full_name() { return sh_full_name; }
            public void setSh_full_name(String sh_full_name) { this.sh_full_name = sh_full_name; }
            public String getSh_id() { return sh_id; }
            public void setSh_id(String sh_id) { this.sh_id = sh_id; }
            public String getSh_is_default() { return sh_is_default; }
            public void setSh_is_default(String sh_is_default) { this.sh_is_default = sh_is_default; }
            public String getSh_mobile() { return sh_mobile; }
            public void setSh_mobile(String sh_mobile) { this.sh_mobile = sh_mobile; }
            public String getSh_province() { return sh_province; }
            public void setSh_province(String sh_province) { this.sh_province = sh_province; }
        }
    }
}
