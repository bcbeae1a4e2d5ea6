/*
 * Holds one flash-sale session as read from a response; it has only getters and no setters, so its
 * fields are filled by whatever parses that response.
 */
package com.meldevio.app.modules.timelimited.model;

/**
 * One flash-sale session. Start and end are "yyyy-MM-dd HH:mm:ss"; sh_lifetime is the seconds
 * until the session next changes state.
 */
public class TimeTabData {
    private String sh_event_map_id;
    private String sh_title;
    private String sh_status;
    private String sh_status_title;
    /**
     * The only boolean field; every other value, including the times and the lifetime in seconds,
     * arrives as a string that the caller must parse before using it as a number or date.
     */
    private boolean sh_is_selected;
    private String sh_location;
    private String sh_lifetime;
    private String sh_s_flashsale_starttime;
    private String sh_s_flashsale_endtime;

    public String getSh_event_map_id() {
        return sh_event_map_id;
    }

    public String getSh_title() {
        return sh_title;
    }

    public String getSh_status() {
        return sh_status;
    }

    public String getSh_status_title() {
        return sh_status_title;
    }

    public boolean isSh_is_selected() {
        return sh_is_selected;
    }

    public String getSh_location() {
        return sh_location;
    }

    public String getSh_lifetime() {
        return sh_lifetime;
    }

    public String getSh_s_flashsale_starttime() {
        return sh_s_flashsale_starttime;
    }

    public String getSh_s_flashsale_endtime() {
        return sh_s_flashsale_endtime;
    }
}
