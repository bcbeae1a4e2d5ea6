package com.meldevio.app.modules.order.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Answer of the old form-encoded cart confirmation (api/order/confirm_v2); nothing reads more than its code.
 */
public class ConfirmCartBean extends CommonBaseBean {
    public static class DataBean {
    }
}
