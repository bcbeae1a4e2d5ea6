package com.meldevio.app.modules.shop.beans;

import java.util.List;

/**
 * A store's categories and whether the customer follows it.
 */
public class StoreClassifyBean {
    private String is_favorite;
    private List<NavBean> navs;

    public String getIs_favorite() {
        return is_favorite;
    }

    public List<NavBean> getNavs() {
        return navs;
    }

    /**
     * One category; its tag filters the store search.
     */
    public static class NavBean {
        private String tag;
        private String name;
        private String image;

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
