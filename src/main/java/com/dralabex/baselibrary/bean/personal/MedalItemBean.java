/*
 * One medal in a list: id, icon and name, all strings with getters only.
 */
package com.dralabex.baselibrary.bean.personal;

import java.io.Serializable;

public class MedalItemBean implements Serializable {
    private String medal_id;
    private String medal_icon;
    private String medal_name;

    public String getMedal_icon() { return medal_icon; }
    public String getMedal_id() { return medal_id; }
    public String getMedal_name() { return medal_name; }
}
