/*
 * Wraps a DataBean that declares only the nested ShItemsBean type. Each ShItemsBean describes one
 * entry with brand id, name, logo and creation time, a type, a name and subname, image entries and
 * a product id. Its ShProductBean holds commission, shown price and line price, all as strings.
 * Every class implements Serializable and exposes getters only.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodProduct extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {


        public static class ShItemsBean implements Serializable {
            private String sh_brand_logo;
            private String sh_brand_id;
            /**
             * The price values are grouped in this nested bean rather than kept on the item
             * itself.
             */
            private ShProductBean sh_product;
            private String sh_type;
            private String sh_name;
            private String sh_subname;
            private String sh_brand_name;
            /**
             * The creation time is text, so ordering by time needs parsing first.
             */
            private String sh_brand_create_time;
            /**
             * Each image string sits inside its own ShImageBean, so reading URLs means calling
             * getSh_image() on each entry.
             */
            private List<ShImageBean> sh_image;
            private String sh_product_id;

            public String getSh_brand_create_time() { return sh_brand_create_time; }
            public String getSh_brand_id() { return sh_brand_id; }
            public String getSh_brand_logo() { return sh_brand_logo; }
            public String getSh_brand_name() { return sh_brand_name; }
            public List<ShImageBean> getSh_image() { return sh_image; }
            public String getSh_name() { return sh_name; }
            public ShProductBean getSh_product() { return sh_product; }
            public String getSh_product_id() { return sh_product_id; }
            public String getSh_subname() { return sh_subname; }
            public String getSh_type() { return sh_type; }

            public static class ShImageBean implements Serializable {
                private String sh_image;

                public String getSh_image() { return sh_image; }
            }

            public static class ShProductBean implements Serializable {
                private String sh_partner_commission;
                private String sh_show_price;
                /**
                 * All three prices stay strings, so formatting is left to the caller and
                 * arithmetic needs parsing.
                 */
                private String sh_line_price;

                public String getSh_line_price() { return sh_line_price; }
                public String getSh_partner_commission() { return sh_partner_commission; }
                public String getSh_show_price() { return sh_show_price; }
            }
        }
    }
}
