/*
 * Response envelope whose data holds the flash-sale banner and its session list.
 */
package com.meldevio.app.modules.timelimited.model;

import com.dralabex.common.bean.base.CommonBaseBean;

public class TimeLimitedTabBean extends CommonBaseBean {
    private TimeLimitedTab data;

    public TimeLimitedTab getData() {
        return data;
    }
}
