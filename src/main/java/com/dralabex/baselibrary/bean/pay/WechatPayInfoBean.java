/*
 * Wraps a PayParam in the data field of a CommonBaseBean.
 */
package com.dralabex.baselibrary.bean.pay;

import com.dralabex.common.bean.base.CommonBaseBean;

public class WechatPayInfoBean extends CommonBaseBean {
    private PayParam data;

    public PayParam getData() { return data; }
}
