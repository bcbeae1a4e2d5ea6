/*
 * Response wrapper that adds one CreateOrderData payload to CommonBaseBean, returned by getData.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CreateOrderBean extends CommonBaseBean {
    private CreateOrderData data;

    public CreateOrderData getData() { return data; }
}
