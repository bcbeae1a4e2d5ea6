/*
 * Holds a product id plus four s_ prefixed strings naming a source page, its id, a source module
 * and a position. All five are plain strings that the getters and setters pass through unchanged,
 * so unset fields read as null.
 */
package com.meldevio.app.modules.bridge;

public class JsProductsBean {

    private String product_id;
    private String s_product_sourcepage;
    private String s_product_sourcepage_id;
    private String s_product_sourcemodule;
    /**
     * s_position is a string, so a numeric position is kept as text and not range-checked.
     */
    private String s_position;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getS_product_sourcepage() {
        return s_product_sourcepage;
    }

    public void setS_product_sourcepage(String s_product_sourcepage) {
        this.s_product_sourcepage = s_product_sourcepage;
    }

    public String getS_product_sourcepage_id() {
        return s_product_sourcepage_id;
    }

    public void setS_product_sourcepage_id(String s_product_sourcepage_id) {
        this.s_product_sourcepage_id = s_product_sourcepage_id;
    }

    public String getS_product_sourcemodule() {
        return s_product_sourcemodule;
    }

    public void setS_product_sourcemodule(String s_product_sourcemodule) {
        this.s_product_sourcemodule = s_product_sourcemodule;
    }

    public String getS_position() {
        return s_position;
    }

    public void setS_position(String s_position) {
        this.s_position = s_position;
    }
}
