/*
 * Extends CommonBaseBean with a data object whose only field is request_url; getData returns null
 * until data is filled in.
 */
package com.dralabex.baselibrary.bean.pay;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class AliPayInfoBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String request_url;

        public String getRequest_url() { return request_url; }
    }
}
