/*
 * Read-only holder of a goods id and an extra parameters string, with getters only.
 */
package com.meldevio.app.modules.bridge;

/**
 * 商品id与额外参数（JsApi.openCommUrl）
 */
public class JsZoneKeyBean {

    private String id;
    private String extra_params;

    public String getId() {
        return id;
    }

    public String getExtra_params() {
        return extra_params;
    }
}
