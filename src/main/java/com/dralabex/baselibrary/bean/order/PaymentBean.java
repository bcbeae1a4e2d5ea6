/*
 * Response wrapper whose DataBean carries a single trade number string; getData returns null until
 * populated.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class PaymentBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String sh_trade_no;

        public String getSh_trade_no() { return sh_trade_no; }
    }
}
