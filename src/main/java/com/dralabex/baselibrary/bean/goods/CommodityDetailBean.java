/*
 * Wraps a CommodityDetailData payload, returned by getData, on top of CommonBaseBean.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CommodityDetailBean extends CommonBaseBean {
    private CommodityDetailData data;

    public CommodityDetailData getData() { return data; }
}
