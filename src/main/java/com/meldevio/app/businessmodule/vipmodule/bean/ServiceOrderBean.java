/*
 * Holds one batch of refund records in refund_list, with has_more marking whether more follow.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

public class ServiceOrderBean {

    private boolean has_more;
    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    private List<ServiceOrder> refund_list;


    public List<ServiceOrder> getRefund_list() {
        return refund_list;
    }

    public void setRefund_list(List<ServiceOrder> refund_list) {
        this.refund_list = refund_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }


}
