package com.dralabex.baselibrary.bean.personal;

import java.io.Serializable;

public class CommonToolListBean implements Serializable {
    private int position;
    private String image;
    private String title;
    private String target;
    private String target_id;
    private int icon;

    public int getIcon() { return icon; }
    public String getImage() { return image; }
    public int getPosition() { return position; }
    public String getTarget() { return target; }
    public String getTarget_id() { return target_id; }
    public String getTitle() { return title; }

    /** A tool shown on the Mine page: built in (icon resource) or from the server (image URL). */
    public CommonToolListBean(String target, String title, int icon, String image) {
        this.target = target;
        this.title = title;
        this.icon = icon;
        this.image = image;
    }
}
