/*
 * Response bean whose data part carries a single sh_address_id string; getData() returns null
 * until data is assigned.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class AddResultBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String sh_address_id;

        public String getSh_address_id() { return sh_address_id; }
    }
}
