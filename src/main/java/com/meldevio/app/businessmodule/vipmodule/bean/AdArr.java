/*
 * Read-only holder for one ad slot's image address; no setter or constructor assigns it in this
 * class.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

/**
 * 会员中心广告位：icon 为图片地址
 */
public class AdArr {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
