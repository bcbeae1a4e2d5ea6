/*
 * Holds three string query values; each getter turns a missing value into an empty string, so
 * callers can read them without null checks, while each setter stores whatever it is given, null
 * included.
 */
package com.dralabex.baselibrary.bean.material;

public class MaterialMainParams {
    private String type;
    private String category_id;
    private String material_sort;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_id() {
        return category_id == null ? "" : category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getMaterial_sort() {
        return material_sort == null ? "" : material_sort;
    }

    public void setMaterial_sort(String material_sort) {
        this.material_sort = material_sort;
    }
}
