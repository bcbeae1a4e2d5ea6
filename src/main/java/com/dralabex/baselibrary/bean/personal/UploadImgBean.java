/*
 * A CommonBaseBean whose data holds an uploaded image's sh_image_url and sh_name.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class UploadImgBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String sh_image_url;
        private String sh_name;

        public String getSh_image_url() { return sh_image_url; }
        /**
         * Unlike most beans here, DataBean has setters, so both values can be changed after the
         * object is created.
         */
        public void setSh_image_url(String sh_image_url) { this.sh_image_url = sh_image_url; }
        public String getSh_name() { return sh_name; }
        public void setSh_name(String sh_name) { this.sh_name = sh_name; }
    }
}
