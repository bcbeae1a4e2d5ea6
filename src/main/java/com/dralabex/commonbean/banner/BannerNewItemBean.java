/*
 * Holds one banner entry as read-only Serializable fields. They cover an image with its background
 * colour, font colour and title, the ids and names of the ad and its group, and a target with
 * target_id, target_platform and target_message.
 */
package com.dralabex.commonbean.banner;

import java.io.Serializable;
import java.util.List;

public class BannerNewItemBean implements Serializable {
    private String image;
    private String bg_color;
    private String s_ad_name;
    private String s_ad_id;
    private String s_group_name;
    private String s_group_id;
    private String target;
    private String target_id;
    private List<String> target_platform;
    private String target_message;
    /**
     * width and height are strings, so a caller needing numbers must parse them and handle null or
     * non-numeric text.
     */
    private String width;
    private String height;
    private String title;
    private String font_color;

    public String getBg_color() { return bg_color; }
    public String getFont_color() { return font_color; }
    public String getHeight() { return height; }
    public String getImage() { return image; }
    public String getS_ad_id() { return s_ad_id; }
    public String getS_ad_name() { return s_ad_name; }
    public String getS_group_id() { return s_group_id; }
    public String getS_group_name() { return s_group_name; }
    public String getTarget() { return target; }
    public String getTarget_id() { return target_id; }
    public String getTarget_message() { return target_message; }
    public List<String> getTarget_platform() { return target_platform; }
    public String getTitle() { return title; }
    public String getWidth() { return width; }
}
