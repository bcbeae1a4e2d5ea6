/*
 * Holds one storage order's detail: seller name, order number, top tips and display time as
 * strings, plus a list of StorageOrderDetailProductItemBean lines, each read through a getter.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;
import java.util.List;

public class StorageOrderDetailData implements Serializable {
    private String top_tips;
    private String seller_name;
    private String order_no;
    private String show_at;
    private List<StorageOrderDetailProductItemBean> products;

    public String getOrder_no() { return order_no; }
    public List<StorageOrderDetailProductItemBean> getProducts() { return products; }
    public String getSeller_name() { return seller_name; }
    public String getShow_at() { return show_at; }
    public String getTop_tips() { return top_tips; }
}
