/*
 * One banner block holding an optional background image and colour, a width and height, and the
 * list of BannerNewItemBean entries to show; HomeIndexBean.Data uses it for several home sections.
 */
package com.meldevio.app.businessmodule.homemodule.bean.banner;

import com.dralabex.commonbean.banner.BannerNewItemBean;

import java.util.List;

public class BannerNewBean {
    private BannerBgImageBean bg_image;
    private String bg_color;
    /**
     * Width and height are Strings, not numbers, so callers parse them and must cope with null or
     * non-numeric values; the bean stores whatever it is given.
     */
    private String width;
    private String height;
    private List<BannerNewItemBean> list;

    public BannerBgImageBean getBg_image() {
        return bg_image;
    }

    public void setBg_image(BannerBgImageBean bg_image) {
        this.bg_image = bg_image;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<BannerNewItemBean> getList() {
        return list;
    }

    public void setList(List<BannerNewItemBean> list) {
        this.list = list;
    }
}
