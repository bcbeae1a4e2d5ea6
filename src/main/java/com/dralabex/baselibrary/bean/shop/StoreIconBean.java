/*
 * Holds store header styling. Each getter returns its primary field and falls back to the matching
 * sh_ field only when the primary is null.
 */
package com.dralabex.baselibrary.bean.shop;

public class StoreIconBean {

    private String pre_icon;
    private String bg_header_color;
    private String bg_footer_color;
    private String title;

    /**
     * The sh_ fields have no setters in this class and are read only as fallbacks by the getters.
     */
    private String sh_pre_icon;
    private String sh_bg_header_color;
    private String sh_bg_footer_color;
    private String sh_title;

    public String getPre_icon() {
        // Only null triggers the fallback, so a blank pre_icon is returned as it is.
        return pre_icon == null ? sh_pre_icon : pre_icon;
    }

    public void setPre_icon(String pre_icon) {
        this.pre_icon = pre_icon;
    }

    public String getBg_header_color() {
        return bg_header_color == null ? sh_bg_header_color : bg_header_color;
    }

    public void setBg_header_color(String bg_header_color) {
        this.bg_header_color = bg_header_color;
    }

    public String getBg_footer_color() {
        return bg_footer_color == null ? sh_bg_footer_color : bg_footer_color;
    }

    public void setBg_footer_color(String bg_footer_color) {
        this.bg_footer_color = bg_footer_color;
    }

    public String getTitle() {
        return title == null ? sh_title : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
