/*
 * Read-only page wrapper around a list of Order rows.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 销售订单列表的一页
 */
public class OrderBean {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
