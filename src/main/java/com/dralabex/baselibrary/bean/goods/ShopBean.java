/*
 * Nests read-only shop product types under DataBean: ShNewProductsBean with image, name, prices,
 * id and commission; ShProductRecomBean with only an image; and ShProductsBean with a larger
 * listing set plus a ShLabelBean for a label icon. Neither DataBean nor the outer class declares
 * fields, and no nested type has setters, so values come only from reflective filling and keys
 * missing from the input stay null.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class ShopBean extends CommonBaseBean {


    public static class DataBean implements Serializable {


        public static class ShNewProductsBean implements Serializable {
            private String sh_image;
            private String sh_name;
            private String sh_show_price;
            /**
             * Of the three product types here, only this one carries an sh_id.
             */
            private String sh_id;
            private String sh_line_price;
            private String sh_partner_commission;

            public String getSh_id() { return sh_id; }
            public String getSh_image() { return sh_image; }
            public String getSh_line_price() { return sh_line_price; }
            public String getSh_name() { return sh_name; }
            public String getSh_partner_commission() { return sh_partner_commission; }
            public String getSh_show_price() { return sh_show_price; }
        }

        public static class ShProductRecomBean implements Serializable {
            /**
             * Holds a single image string, and getSh_image returns null when the input lacks it.
             */
            private String sh_image;

            public String getSh_image() { return sh_image; }
        }

        public static class ShProductsBean implements Serializable {
            private String sh_image;
            private String sh_tag;
            private String sh_country;
            private String sh_send_type;
            private String sh_country_logo;
            private String sh_name;
            private String sh_subname;
            /**
             * Prices, stock and commission are strings, so totals or comparisons need null checks
             * first and then parsing, e.g. turning "12.50" into 12.50.
             */
            private String sh_show_price;
            private String sh_partner_commission;
            private String sh_stock;
            /**
             * sh_is_new and sh_activity_flag are strings too, so checking one of these flags is a
             * text comparison, not a boolean test.
             */
            private String sh_is_new;
            private String sh_activity_flag;
            private String sh_label_name;
            private String sh_new_user_promotion_price;
            private String sh_meet_reduce_name;
            private ShLabelBean sh_label;

            public String getSh_activity_flag() { return sh_activity_flag; }
            public String getSh_country() { return sh_country; }
            public String getSh_country_logo() { return sh_country_logo; }
            public String getSh_image() { return sh_image; }
            public String getSh_is_new() { return sh_is_new; }
            public ShLabelBean getSh_label() { return sh_label; }
            public String getSh_label_name() { return sh_label_name; }
            public String getSh_meet_reduce_name() { return sh_meet_reduce_name; }
            public String getSh_name() { return sh_name; }
            public String getSh_new_user_promotion_price() { return sh_new_user_promotion_price; }
            public String getSh_partner_commission() { return sh_partner_commission; }
            public String getSh_send_type() { return sh_send_type; }
            public String getSh_show_price() { return sh_show_price; }
            public String getSh_stock() { return sh_stock; }
            public String getSh_subname() { return sh_subname; }
            public String getSh_tag() { return sh_tag; }

            public static class ShLabelBean implements Serializable {
                /**
                 * This ShLabelBean has the same four fields as ProductBean.ShLabelBean but is a
                 * distinct type, so an instance of one cannot be passed where the other is
                 * expected.
                 */
                private String sh_icon_height;
                private String sh_icon_width;
                private String sh_icon;
                private String sh_location;

                public String getSh_icon() { return sh_icon; }
                public String getSh_icon_height() { return sh_icon_height; }
                public String getSh_icon_width() { return sh_icon_width; }
                public String getSh_location() { return sh_location; }
            }
        }
    }
}
