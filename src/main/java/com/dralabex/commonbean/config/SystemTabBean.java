package com.dralabex.commonbean.config;

import java.io.Serializable;
import java.util.List;

/** The config's index_footer_tab: the bottom tabs of the main screen, in order. */
public class SystemTabBean implements Serializable {
    private List<TabBean> list;

    public List<TabBean> getList() { return list; }

    public static class TabBean implements Serializable {
        private String title;

        public String getTitle() { return title; }
    }
}
