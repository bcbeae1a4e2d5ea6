/*
 * Holds the category product page as read from the server. The title and banner sit at the top,
 * sh_top_arr gives the tabs, and sh_items carries one page of products with the store, category
 * and attribute lists the filter drawer is built from. Only the tab and the drawer entry can be
 * changed after reading; everything else has getters alone.
 */
package com.meldevio.app.modules.category.beans;

import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.meldevio.app.modules.search.SearchGoodBean;

import java.io.Serializable;
import java.util.List;

/**
 * A category's product page: title, banner, the tabs along the top (sub-categories or brands),
 * and one page of products with the filters of the drawer.
 */
public class CategoryDetailBean {
    private String sh_title_name;
    private String sh_banner;
    /**
     * Unlike the other beans here, ShTopArrBean has setters, so the page can rename, re-id or mark
     * tabs itself; select is false unless set.
     */
    private List<ShTopArrBean> sh_top_arr;
    private ShItemsBean sh_items;

    public String getSh_title_name() {
        return sh_title_name;
    }

    public String getSh_banner() {
        return sh_banner;
    }

    public List<ShTopArrBean> getSh_top_arr() {
        return sh_top_arr;
    }

    public ShItemsBean getSh_items() {
        return sh_items;
    }

    /**
     * A tab; "select" is the page's own state.
     */
    public static class ShTopArrBean {
        private String sh_id;
        private String sh_name;
        private boolean select;

        public String getSh_id() {
            return sh_id;
        }

        public void setSh_id(String sh_id) {
            this.sh_id = sh_id;
        }

        public String getSh_name() {
            return sh_name;
        }

        public void setSh_name(String sh_name) {
            this.sh_name = sh_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class ShItemsBean {
        /**
         * Page number and total are kept as text, not numbers, so any arithmetic needs parsing
         * first.
         */
        private String sh_page;
        private String sh_total;
        private List<ProductBean> sh_products;
        /**
         * Stores and categories share the nested ShCategorysBean type, so the drawer can treat
         * both lists alike.
         */
        private List<ShCategorysBean> sh_brands;
        private List<ShCategorysBean> sh_categorys;
        /**
         * Attribute filters reuse the search module's bean, so this page and search results hold
         * filters in one shape.
         */
        private List<SearchGoodBean.DataBean.ShAttributesBean> sh_attributes;

        public String getSh_page() {
            return sh_page;
        }

        public String getSh_total() {
            return sh_total;
        }

        public List<ProductBean> getSh_products() {
            return sh_products;
        }

        public List<ShCategorysBean> getSh_brands() {
            return sh_brands;
        }

        public List<ShCategorysBean> getSh_categorys() {
            return sh_categorys;
        }

        public List<SearchGoodBean.DataBean.ShAttributesBean> getSh_attributes() {
            return sh_attributes;
        }

        /**
         * A store or category of the drawer's filter; the page deep-clones the list and keeps its
         * choice in "check".
         */
        public static class ShCategorysBean implements Serializable {
            private String sh_id;
            private String sh_cid;
            private String sh_name;
            private boolean check;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_cid() {
                return sh_cid;
            }

            public String getSh_name() {
                return sh_name;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * The only setter: id, cid and name stay as received, and only the checked state
             * changes.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
