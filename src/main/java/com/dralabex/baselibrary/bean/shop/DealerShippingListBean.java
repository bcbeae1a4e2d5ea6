/*
 * Wraps the list of DealerShippingItemBean entries; getList returns null when none was set.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;
import java.util.List;

public class DealerShippingListBean implements Serializable {
    private List<DealerShippingItemBean> list;

    public List<DealerShippingItemBean> getList() { return list; }
}
