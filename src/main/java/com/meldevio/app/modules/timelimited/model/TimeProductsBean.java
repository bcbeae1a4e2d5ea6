/*
 * Response envelope whose data holds one page of a flash-sale session's products.
 */
package com.meldevio.app.modules.timelimited.model;

import com.dralabex.common.bean.base.CommonBaseBean;

public class TimeProductsBean extends CommonBaseBean {
    private TimeProductsBeanData data;

    public TimeProductsBeanData getData() {
        return data;
    }
}
