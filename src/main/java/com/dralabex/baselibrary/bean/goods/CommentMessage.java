/*
 * Read-only record of one review: the author's name and avatar string, a date string, attribute
 * text, the body, a reply and a list of image strings.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;
import java.util.List;

public class CommentMessage implements Serializable {
    private String nick_name;
    private String day_at;
    private String headimgurl;
    private String attributes;
    private String detail;
    private String reply_detail;
    /**
     * getImages hands out this list itself and returns null when the input had no images, so check
     * it before iterating.
     */
    private List<String> images;

    public String getAttributes() { return attributes; }
    public String getDay_at() { return day_at; }
    public String getDetail() { return detail; }
    public String getHeadimgurl() { return headimgurl; }
    public List<String> getImages() { return images; }
    public String getNick_name() { return nick_name; }
    public String getReply_detail() { return reply_detail; }
}
