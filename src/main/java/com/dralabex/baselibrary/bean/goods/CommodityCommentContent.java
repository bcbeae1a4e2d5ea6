/*
 * One comment's avatar, nickname, text and show_at value; the date is kept as a string and is not
 * parsed here.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class CommodityCommentContent implements Serializable {
    private String avatar;
    private String nickname;
    private String detail;
    private String show_at;

    public String getAvatar() { return avatar; }
    public String getDetail() { return detail; }
    public String getNickname() { return nickname; }
    public String getShow_at() { return show_at; }
}
