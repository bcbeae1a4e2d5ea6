/*
 * Read-only spec data whose attributes list holds CommodityAttribute groups, whose child_products
 * list holds SkuBean entries, and whose step_prices list holds StepPricesItemBean entries from the
 * purchase package.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.baselibrary.bean.purchase.StepPricesItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * A purchase product's specs: its attributes, the SKUs (sku_code = option ids joined by "_") and the stepped
 * purchase prices, which depend on the quantity bought.
 */
public class ProductSpecificationData implements Serializable {
    private String image;
    private String price_desc;
    private List<CommodityAttribute> attributes;
    private List<SkuBean> child_products;
    /**
     * getStep_prices returns this list itself, in whatever order the input gave, since nothing
     * here sorts it.
     */
    private List<StepPricesItemBean> step_prices;

    public String getImage() { return image; }
    public String getPrice_desc() { return price_desc; }
    public List<CommodityAttribute> getAttributes() { return attributes; }
    public List<SkuBean> getChild_products() { return child_products; }
    public List<StepPricesItemBean> getStep_prices() { return step_prices; }

    public static class SkuBean implements Serializable {
        private String product_id;
        private String sku_code;
        /**
         * stock is a string, so checking availability means handling null first and then parsing
         * it, e.g. turning "0" into 0.
         */
        private String stock;
        private String image;

        public String getProduct_id() { return product_id; }
        public String getSku_code() { return sku_code; }
        public String getStock() { return stock; }
        public String getImage() { return image; }
    }
}
