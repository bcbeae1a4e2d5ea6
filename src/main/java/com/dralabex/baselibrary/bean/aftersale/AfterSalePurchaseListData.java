/*
 * Holds one page of purchase after-sale items and the has_more flag. Because has_more is a
 * primitive, it reads false when the key is missing.
 */
package com.dralabex.baselibrary.bean.aftersale;

import java.io.Serializable;
import java.util.List;

public class AfterSalePurchaseListData implements Serializable {
    private List<AfterSalePurchaseItemBean> items;
    private boolean has_more;

    public boolean isHas_more() { return has_more; }
    public List<AfterSalePurchaseItemBean> getItems() { return items; }
}
