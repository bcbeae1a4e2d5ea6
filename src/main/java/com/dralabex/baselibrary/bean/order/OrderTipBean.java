/*
 * A tip with text and an icon plus a button: btn_text is its label, and btn_target and
 * btn_target_val are plain strings that nothing here interprets.
 */
package com.dralabex.baselibrary.bean.order;

import java.io.Serializable;

public class OrderTipBean implements Serializable {
    private String text;
    private String icon;
    private String btn_text;
    private String btn_target;
    private String btn_target_val;

    public String getBtn_target() { return btn_target; }
    public String getBtn_target_val() { return btn_target_val; }
    public String getBtn_text() { return btn_text; }
    public String getIcon() { return icon; }
    public String getText() { return text; }
}
