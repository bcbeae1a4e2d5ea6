package com.meldevio.app.modules.timelimited.model;

import com.dralabex.baselibrary.bean.firstpager.RecommendPagerBean;

import java.util.List;

/**
 * One page of a session's products; sh_next_page is "0" on the last page.
 */
public class TimeProductsBeanData {
    private List<RecommendPagerBean.ShProduct> sh_list;
    private String sh_next_page;

    public List<RecommendPagerBean.ShProduct> getSh_list() {
        return sh_list;
    }

    public String getSh_next_page() {
        return sh_next_page;
    }
}
