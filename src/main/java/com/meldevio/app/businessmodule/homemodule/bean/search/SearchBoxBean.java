/*
 * Carries a list of search keywords and a cycle_time kept as a String such as "3000"; the getter
 * returns the stored list itself, and nothing here parses the time or checks for null.
 */
package com.meldevio.app.businessmodule.homemodule.bean.search;

import java.util.List;

public class SearchBoxBean {
    private List<String> search_words;//":["示例关键词","我的关键词","过期关键词"],
    private String cycle_time;//":"3000"}

    public List<String> getSearch_words() {
        return search_words;
    }

    public void setSearch_words(List<String> search_words) {
        this.search_words = search_words;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }
}
