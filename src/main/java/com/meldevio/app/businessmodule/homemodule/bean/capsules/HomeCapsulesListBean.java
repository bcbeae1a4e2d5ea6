package com.meldevio.app.businessmodule.homemodule.bean.capsules;

/**
 * One of the two home poster pictures and where it leads.
 */
public class HomeCapsulesListBean {
    private String image;
    private String target;
    private String target_id;

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    public String getTarget_id() {
        return target_id;
    }
}
