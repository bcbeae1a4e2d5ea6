package com.dralabex.commonbean.config;

import java.io.Serializable;
import java.util.List;

public class SystemTabBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean implements Serializable {
        private String title;

        public String getTitle() { return title; }
    }
}
