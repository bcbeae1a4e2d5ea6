/*
 * Read-only holder of the share page's url, title, description and image, plus a code. The class
 * exposes only getters, so the fields are filled from outside.
 */
package com.meldevio.app.modules.bridge;

/**
 * h5唤起微信网页分享的参数（JsApi.getShareUrl），code 为分享成功后上报的活动码
 */
public class JsShareWebBean {

    private String url;
    private String title;
    private String desc;
    private String image;
    private String code;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }
}
