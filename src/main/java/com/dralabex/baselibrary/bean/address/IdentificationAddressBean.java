/*
 * Response bean whose data holds one address split into province, city, county with its
 * county_code, detail, person and mobile strings. Every field has a getter and no setter, and
 * getData() is null until data is assigned.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class IdentificationAddressBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String county_code;
        private String province;
        private String city;
        private String county;
        private String person;
        private String mobile;
        private String detail;

        public String getCity() { return city; }
        public String getCounty() { return county; }
        public String getCounty_code() { return county_code; }
        public String getDetail() { return detail; }
        public String getMobile() { return mobile; }
        public String getPerson() { return person; }
        public String getProvince() { return province; }
    }
}
