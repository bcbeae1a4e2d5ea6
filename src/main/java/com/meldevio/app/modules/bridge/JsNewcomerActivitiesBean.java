/*
 * Read-only holder: the fields are private, with getters only and no setters or constructor.
 */
package com.meldevio.app.modules.bridge;

/**
 * 新人专区商品：商品id与新人专区id（JsApi.openGoodsDetailNew）
 */
public class JsNewcomerActivitiesBean {

    private String id;
    private String zone_id;

    public String getId() {
        return id;
    }

    public String getZone_id() {
        return zone_id;
    }
}
