/*
 * Carries the same ConfirmOrderData payload type as ConfirmOrderBean, under its own response type.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;

public class RefreshOrderBean extends CommonBaseBean {
    private ConfirmOrderData data;

    public ConfirmOrderData getData() { return data; }
}
