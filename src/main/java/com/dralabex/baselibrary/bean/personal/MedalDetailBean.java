/*
 * A CommonBaseBean holding one medal's icon, name, description and get time as strings.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class MedalDetailBean extends CommonBaseBean {
    /**
     * data is public and has no getter, so callers read and may replace it directly; it is null
     * until assigned.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        private String medal_icon;
        private String medal_name;
        private String medal_desc;
        private String get_time;

        public String getGet_time() { return get_time; }
        public String getMedal_desc() { return medal_desc; }
        public String getMedal_icon() { return medal_icon; }
        public String getMedal_name() { return medal_name; }
    }
}
