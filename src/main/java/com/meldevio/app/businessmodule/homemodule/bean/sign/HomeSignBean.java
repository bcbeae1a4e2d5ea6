/*
 * Holds sign-in button state: whether the user has signed, an icon for each state, a task_url and
 * a currentTime long, all passed through the accessors unchanged.
 */
package com.meldevio.app.businessmodule.homemodule.bean.sign;

/**
 * 描述：签到button
 */

public class HomeSignBean {
    /**
     * is_signed and currentTime are primitives, so they read false and 0 until set, while the
     * String fields start null.
     */
    private boolean is_signed;//": true,
    private String signed_icon;//": "http://xxx.jpg",
    private String unsigned_icon;//": "http://xxx.jpg",
    /**
     * task_url is stored exactly as given; nothing here checks its form.
     */
    private String task_url;//": "flower://webview/xxx"
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isIs_signed() {
        return is_signed;
    }

    public void setIs_signed(boolean is_signed) {
        this.is_signed = is_signed;
    }

    public String getSigned_icon() {
        return signed_icon;
    }

    public void setSigned_icon(String signed_icon) {
        this.signed_icon = signed_icon;
    }

    public String getUnsigned_icon() {
        return unsigned_icon;
    }

    public void setUnsigned_icon(String unsigned_icon) {
        this.unsigned_icon = unsigned_icon;
    }

    public String getTask_url() {
        return task_url;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }
}
