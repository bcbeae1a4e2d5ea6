package com.meldevio.app.modules.timelimited.model;

import java.util.List;

/**
 * The flash-sale page: its banner and its sessions.
 */
public class TimeLimitedTab {
    private String sh_banner;
    private List<TimeTabData> sh_list;

    public String getSh_banner() {
        return sh_banner;
    }

    public List<TimeTabData> getSh_list() {
        return sh_list;
    }
}
