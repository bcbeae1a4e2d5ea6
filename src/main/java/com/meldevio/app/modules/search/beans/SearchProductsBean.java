package com.meldevio.app.modules.search.beans;

import com.dralabex.commonbean.product.ProductMessage;

import java.util.List;

/**
 * One page of a product search (a store's search uses it).
 */
public class SearchProductsBean {
    private boolean has_more;
    private List<ProductMessage> products;

    public boolean isHas_more() {
        return has_more;
    }

    public List<ProductMessage> getProducts() {
        return products;
    }
}
