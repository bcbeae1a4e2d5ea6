/*
 * Holds a page of dealer product items together with two totals and some descriptive strings. Each
 * accessor only stores or returns a field, but several accessor names differ from the fields they
 * touch.
 */
package com.dralabex.baselibrary.bean.shop;

import java.util.List;

public class DealerProductManagerData {

    private int dealer_total;
    private int wares_total;
    private List<DealerProductItemBean> list;
    private String title_info;
    private String status;
    private String product_biz_type;

    /**
     * The on-sale total lives in dealer_total and reads as 0 until it is set.
     */
    public int getOnsale_total() {
        return dealer_total;
    }

    public void setOnsale_total(int onsale_total) {
        this.dealer_total = onsale_total;
    }

    /**
     * The off-sale total lives in wares_total.
     */
    public int getOffsale_total() {
        return wares_total;
    }

    public void setOffsale_total(int offsale_total) {
        this.wares_total = offsale_total;
    }

    public List<DealerProductItemBean> getList() {
        return list;
    }

    public void setList(List<DealerProductItemBean> list) {
        this.list = list;
    }

    public String getTitle_info() {
        return title_info;
    }

    public void setTitle_info(String title_info) {
        this.title_info = title_info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduct_biz_type() {
        return product_biz_type;
    }

    /**
     * The parameter has a different name, but its value is stored in product_biz_type.
     */
    public void setProduct_biz_type(String is_not_tangible) {
        this.product_biz_type = is_not_tangible;
    }
}
