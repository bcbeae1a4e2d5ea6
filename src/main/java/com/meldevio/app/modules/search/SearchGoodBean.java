/*
 * Holds one page of a product search reply: the products, whether more pages follow, and the
 * filter groups for brands, categories, attributes and promotions. Server fields are read only
 * through getters. The only writable state is the check flags on brands, categories and attribute
 * options, and the public attrOpen flag on attributes. That state lives in the same objects as the
 * server data, so cloning a filter list copies the current selection too.
 */
package com.meldevio.app.modules.search;

import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.common.bean.base.CommonBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Products found for a keyword and the filters (brands, categories, attributes, promotions) the
 * result page offers. The filter lists are deep-cloned by the pages, so they are Serializable;
 * "check" is the page's own selection state.
 */
public class SearchGoodBean extends CommonBaseBean {
    /**
     * The whole payload; the getter returns this one object, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The result page reads products and paging from this object, and its filter panels read the
     * four filter lists.
     */
    public static class DataBean {
        private List<ProductBean> sh_products;
        private String sh_has_more;
        private List<ShBrandsBean> sh_brands;
        private List<ShCategorysBean> sh_categorys;
        private List<ShAttributesBean> sh_attributes;
        private List<ShPromotionsBean> sh_promotions;

        public List<ProductBean> getSh_products() {
            return sh_products;
        }

        /**
         * "0" when this is the last page.
         */
        public String getSh_has_more() {
            return sh_has_more;
        }

        public List<ShBrandsBean> getSh_brands() {
            return sh_brands;
        }

        public List<ShCategorysBean> getSh_categorys() {
            return sh_categorys;
        }

        public List<ShAttributesBean> getSh_attributes() {
            return sh_attributes;
        }

        public List<ShPromotionsBean> getSh_promotions() {
            return sh_promotions;
        }

        /**
         * A brand filter entry, identified by sh_id and displayed by sh_name.
         */
        public static class ShBrandsBean implements Serializable {
            private String sh_id;
            private String sh_name;
            /**
             * Selection flag on the page side; it is false until setCheck is called.
             */
            private boolean check;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * A category filter entry, identified by sh_cid rather than sh_id.
         */
        public static class ShCategorysBean implements Serializable {
            private String sh_cid;
            private String sh_name;
            /**
             * Selection flag for this category; it is false until setCheck is called.
             */
            private boolean check;

            public String getSh_cid() {
                return sh_cid;
            }

            public String getSh_name() {
                return sh_name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class ShAttributesBean implements Serializable {
            private String sh_attribute_id;
            private String sh_attribute_name;
            /**
             * Options of this attribute. Each has its own check flag, so several options of one
             * attribute can be selected independently.
             */
            private List<ShOptionsBean> sh_options;
            /**
             * Whether the page shows all options of this attribute.
             */
            public boolean attrOpen;

            public String getSh_attribute_id() {
                return sh_attribute_id;
            }

            public String getSh_attribute_name() {
                return sh_attribute_name;
            }

            public List<ShOptionsBean> getSh_options() {
                return sh_options;
            }

            /**
             * One value of an attribute, with a separate label and value string.
             */
            public static class ShOptionsBean implements Serializable {
                private String sh_label;
                private String sh_value;
                private boolean check;

                public String getSh_label() {
                    return sh_label;
                }

                public String getSh_value() {
                    return sh_value;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }

        /**
         * Unlike the other filter groups, promotions have no check flag in this class.
         */
        public static class ShPromotionsBean implements Serializable {
            private String sh_id;
            private String sh_name;

            public String getSh_id() {
                return sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }
        }
    }
}
