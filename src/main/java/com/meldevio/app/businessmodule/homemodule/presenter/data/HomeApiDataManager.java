/*
 * Holds the home page's fetched data in memory: footer tabs, the selected footer tab index,
 * flash-sale tabs, search words and a first-load flag. Each setter stores the reference it is
 * given, and clearCache empties those same lists and resets the index.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.data;

import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabBean;

import java.util.List;

public class HomeApiDataManager {

    //网络请求数据缓存
    private List<HomeFooterTabBean> tabBeanList;
    /**
     * Starts at 0, and clearCache puts it back to 0.
     */
    private int footerTabIndex = 0;
    private List<FlashSaleTabBean> flashSaleTabs;
    private List<String> searchWords;
    /**
     * Defaults to false and is not reset by clearCache.
     */
    private boolean isFirstLoad;

    public List<HomeFooterTabBean> getTabBeanList() {
        return tabBeanList;
    }

    public void setTabBeanList(List<HomeFooterTabBean> tabBeanList) {
        this.tabBeanList = tabBeanList;
    }

    public int getFooterTabIndex() {
        return footerTabIndex;
    }

    public void setFooterTabIndex(int footerTabIndex) {
        this.footerTabIndex = footerTabIndex;
    }

    public List<FlashSaleTabBean> getFlashSaleTabs() {
        return flashSaleTabs;
    }

    public void setFlashSaleTabs(List<FlashSaleTabBean> flashSaleTabs) {
        this.flashSaleTabs = flashSaleTabs;
    }

    public List<String> getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(List<String> searchWords) {
        this.searchWords = searchWords;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    /**
     * Clears the stored lists in place, so any caller still holding a list passed to a setter sees
     * it emptied too. Null lists are skipped, and isFirstLoad keeps its value.
     */
    public void clearCache() {
        footerTabIndex = 0;
        if (tabBeanList != null) {
            tabBeanList.clear();
        }
        if (flashSaleTabs != null) {
            flashSaleTabs.clear();
        }
        if (searchWords != null) {
            searchWords.clear();
        }
    }
}
