/*
 * One page of StorageOrderItemBean rows plus a has_more flag, which reads false unless a value for
 * it was set.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;
import java.util.List;

public class StorageOrderListData implements Serializable {
    private List<StorageOrderItemBean> items;
    private boolean has_more;

    public boolean isHas_more() { return has_more; }
    public List<StorageOrderItemBean> getItems() { return items; }
}
