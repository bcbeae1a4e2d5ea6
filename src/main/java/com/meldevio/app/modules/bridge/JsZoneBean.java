/*
 * Read-only holder of a goods id and two type values, all kept as strings, with getters only.
 */
package com.meldevio.app.modules.bridge;

/**
 * 专区商品：商品id与专区类型（JsApi.openGoodsDetailZone）
 */
public class JsZoneBean {

    private String id;
    private String gradeType;
    private String groupType;

    public String getId() {
        return id;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getGroupType() {
        return groupType;
    }
}
