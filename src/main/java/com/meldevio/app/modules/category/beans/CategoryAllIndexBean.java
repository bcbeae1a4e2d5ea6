/*
 * Holds the whole category tree as read from the server: a list of first-level categories, each
 * with an id, name, image and two lists of ShItemBean cells. No bean here has setters or
 * constructors, so every field stays null unless set from outside, for example by deserialization.
 */
package com.meldevio.app.modules.category.beans;

import java.util.List;

/**
 * The category tree: first-level categories, each with its sub-categories and brands.
 */
public class CategoryAllIndexBean {
    /**
     * Null when the response has no such list, so callers check before iterating.
     */
    private List<ShCategorysBean> sh_categorys;

    public List<ShCategorysBean> getSh_categorys() {
        return sh_categorys;
    }

    public static class ShCategorysBean {
        private String sh_id;
        private String sh_name;
        private String sh_image;
        /**
         * Sub-categories and brands share the ShItemBean type, so one cell binding can show
         * either.
         */
        private List<ShItemBean> sh_childs;
        private List<ShItemBean> sh_brands;

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_image() {
            return sh_image;
        }

        public List<ShItemBean> getSh_childs() {
            return sh_childs;
        }

        public List<ShItemBean> getSh_brands() {
            return sh_brands;
        }
    }

    /**
     * A sub-category or a brand cell of the grid.
     */
    public static class ShItemBean {
        private String sh_id;
        private String sh_name;
        private String sh_image;

        public String getSh_id() {
            return sh_id;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_image() {
            return sh_image;
        }
    }
}
