/*
 * Gson target for a paged product listing. The base response wraps a DataBean, which holds paging
 * values, filter lists (categories, brands, sellers, attributes with nested options) and the
 * product list. Every nested type is a non-static inner class of the type that holds it, and every
 * JSON field maps to a public field through SerializedName. LabelBean is the only type here that
 * comes from a separate file of this package.
 */
package com.meldevio.app.modules.cart.beans;

import com.dralabex.common.bean.base.CommonBaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatherBean extends CommonBaseBean {

    @SerializedName("data")
    public DataBean data;

    /**
     * DataBean and every class nested inside it are inner (non-static) classes, so creating one in
     * Java code needs an instance of the enclosing class, for example gatherBean.new DataBean().
     */
    public class DataBean {
        /**
         * page, pageSize and total are strings, so any arithmetic on them, such as working out the
         * next page, needs parsing first.
         */
        @SerializedName("page")
        public String page;
        @SerializedName("page_size")
        public String pageSize;
        @SerializedName("total")
        public String total;
        /**
         * A primitive boolean, so it stays false when the key is missing or null.
         */
        @SerializedName("has_more")
        public boolean hasMore;
        @SerializedName("label_name")
        public String labelName;
        @SerializedName("activity_name")
        public String activityName;
        /**
         * None of these lists has an initializer, so each one is null whenever its key is absent
         * and callers must check before iterating.
         */
        @SerializedName("categories")
        public List<CategoriesBean> categories;
        @SerializedName("brands")
        public List<BrandsBean> brands;
        @SerializedName("sellers")
        public List<SellersBean> sellers;
        @SerializedName("attributes")
        public List<AttributesBean> attributes;
        @SerializedName("products")
        public List<ProductsBean> products;

        public class CategoriesBean {
            @SerializedName("cid")
            public String cid;
            @SerializedName("name")
            public String name;
        }

        public class BrandsBean {
            @SerializedName("brand_id")
            public String brandId;
            @SerializedName("name")
            public String name;
        }

        /**
         * SellersBean reads its id from the brand_id key, the same key BrandsBean uses.
         */
        public class SellersBean {
            @SerializedName("brand_id")
            public String brandId;
            @SerializedName("name")
            public String name;
            @SerializedName("logo")
            public String logo;
            @SerializedName("subname")
            public String subname;
        }

        /**
         * Each attribute carries its own options list, and each option has a value and a label.
         */
        public class AttributesBean {
            @SerializedName("attribute_id")
            public String attributeId;
            @SerializedName("attribute_name")
            public String attributeName;
            @SerializedName("options")
            public List<OptionsBean> options;

            public class OptionsBean {
                @SerializedName("value")
                public String value;
                @SerializedName("label")
                public String label;
            }
        }

        /**
         * Numeric values such as price, stock, sold_num and commission arrive as strings.
         */
        public class ProductsBean {
            @SerializedName("product_id")
            public String productId;
            @SerializedName("product_type")
            public String productType;
            @SerializedName("promotion_stock")
            public String promotionStock;
            /**
             * Uses the shared LabelBean, which holds icon dimensions, icon and location as
             * strings.
             */
            @SerializedName("label")
            public LabelBean label;
            @SerializedName("double_commission")
            public String doubleCommission;
            @SerializedName("integral_price")
            public String integralPrice;
            @SerializedName("stock")
            public String stock;
            /**
             * hasVideo and isNew are primitives, so a missing key reads as false.
             */
            @SerializedName("has_video")
            public boolean hasVideo;
            @SerializedName("oversea")
            public OverseaBean oversea;
            @SerializedName("shop_icon")
            public String shopIcon;
            @SerializedName("tags")
            public List<TagsBean> tags;
            @SerializedName("show_price")
            public String showPrice;
            @SerializedName("image")
            public String image;
            @SerializedName("line_price")
            public String linePrice;
            @SerializedName("sold_num")
            public String soldNum;
            @SerializedName("commission")
            public String commission;
            @SerializedName("price")
            public String price;
            @SerializedName("title")
            public String title;
            @SerializedName("is_new")
            public boolean isNew;
            @SerializedName("sub_title")
            public String subTitle;

            /**
             * Country details for an item whose JSON carries an oversea object; the field is null
             * when that object is absent.
             */
            public class OverseaBean {
                @SerializedName("country_logo")
                public String countryLogo;
                @SerializedName("country_name")
                public String countryName;
                @SerializedName("tag")
                public String tag;
            }

            /**
             * Each tag pairs a name with a type string.
             */
            public class TagsBean {
                @SerializedName("name")
                public String name;
                @SerializedName("type")
                public String type;

            }
        }

    }
}
