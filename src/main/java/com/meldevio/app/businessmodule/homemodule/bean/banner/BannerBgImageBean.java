package com.meldevio.app.businessmodule.homemodule.bean.banner;

/**
 * Background image of a banner block.
 */
public class BannerBgImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
