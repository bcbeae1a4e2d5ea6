/*
 * Stock for one attribute: qty, qty_total and storage_qty as strings; nothing here checks how the
 * three counts relate.
 */
package com.dralabex.baselibrary.bean.shop;

import java.io.Serializable;

public class DealerStockItemBean implements Serializable {
    private String attribute;
    private String qty_total;
    private String qty;
    private String storage_qty;

    public String getAttribute() { return attribute; }
    public String getQty() { return qty; }
    public String getQty_total() { return qty_total; }
    public String getStorage_qty() { return storage_qty; }
}
