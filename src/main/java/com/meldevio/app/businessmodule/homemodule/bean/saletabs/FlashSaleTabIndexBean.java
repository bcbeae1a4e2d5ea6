package com.meldevio.app.businessmodule.homemodule.bean.saletabs;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Answer of the flash-sale product list of one session.
 */
public class FlashSaleTabIndexBean extends CommonBaseBean {
    private FlashSaleProductsBean data;

    public FlashSaleProductsBean getData() {
        return data;
    }
}
