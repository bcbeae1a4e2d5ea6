/*
 * Holds the detail of one item: its name and URL, the brand name and logo, and a list of images.
 * Each image sits in its own ShImageBean with one sh_image string, so the key name repeats at both
 * levels. Reading a URL takes getSh_image() on the data bean and then on each entry.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class AwesomeDetailBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private List<ShImageBean> sh_image;
        private String sh_brand_logo;
        private String sh_name;
        private String sh_url;
        private String sh_brand_name;

        public String getSh_brand_logo() { return sh_brand_logo; }
        public String getSh_brand_name() { return sh_brand_name; }
        public List<ShImageBean> getSh_image() { return sh_image; }
        public String getSh_name() { return sh_name; }
        public String getSh_url() { return sh_url; }

        public static class ShImageBean implements Serializable {
            private String sh_image;

            public String getSh_image() { return sh_image; }
        }
    }
}
