/*
 * Holds the product list of one flash-sale session together with the show_more flag and the target
 * and target_id values for its "more" entry; it offers only getters, so nothing here changes it
 * once it is filled.
 */
package com.meldevio.app.businessmodule.homemodule.bean.saletabs;

import com.dralabex.commonbean.product.ProductMessage;

import java.util.List;

/**
 * The products of one flash-sale session and its "more" link.
 */
public class FlashSaleProductsBean {
    private List<ProductMessage> list;
    private boolean show_more;
    private String target;
    private String target_id;

    public List<ProductMessage> getList() {
        return list;
    }

    public boolean isShow_more() {
        return show_more;
    }

    public String getTarget() {
        return target;
    }

    public String getTarget_id() {
        return target_id;
    }
}
