/*
 * Wraps one page of purchase order items, found under the list key of a reply.
 */
package com.meldevio.app.businessmodule.minemodule.order.bean;

import java.util.List;

/**
 * 金卡模块采购单列表一页
 */
public class PurchaseOrderData {
    private List<PurchaseOrderItemBean> list;

    public List<PurchaseOrderItemBean> getList() {
        return list;
    }
}
