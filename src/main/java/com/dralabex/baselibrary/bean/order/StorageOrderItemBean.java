/*
 * One row of a storage order list: order number, title and display time, all strings with getters
 * only.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class StorageOrderItemBean implements Serializable {
    private String order_no;
    private String order_title;
    private String show_at;

    public String getOrder_no() { return order_no; }
    public String getOrder_title() { return order_title; }
    public String getShow_at() { return show_at; }
}
