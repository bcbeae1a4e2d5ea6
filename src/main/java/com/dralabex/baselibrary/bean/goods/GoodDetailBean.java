/*
 * Groups read-only product detail parts under DataBean: attribute groups (ShAttributesBean) that
 * each hold options (ShOptionsBean), child entries (ShChildsBean) with prices, stock and SKU
 * codes, and service entries (ShServiceBean). None of these types has setters or constructors, so
 * values arrive only reflectively, and keys missing from the input leave their fields null.
 * DataBean only nests these types and declares no fields of its own.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodDetailBean extends CommonBaseBean {


    public static class DataBean implements Serializable {


        public static class ShAttributesBean implements Serializable {
            private String sh_label;
            /**
             * getSh_options returns this list itself, so edits made by a caller change the bean.
             */
            private List<ShOptionsBean> sh_options;

            public String getSh_label() { return sh_label; }
            public List<ShOptionsBean> getSh_options() { return sh_options; }

            public static class ShOptionsBean implements Serializable {
                private String sh_alias_name;
                /**
                 * Each option carries both an sh_name and an sh_alias_name; which of the two a
                 * view shows is left to the caller.
                 */
                private String sh_option_id;
                private String sh_image;
                private String sh_name;

                public String getSh_alias_name() { return sh_alias_name; }
                public String getSh_image() { return sh_image; }
                public String getSh_name() { return sh_name; }
                public String getSh_option_id() { return sh_option_id; }
            }
        }

        public static class ShChildsBean implements Serializable {
            private String sh_image;
            private String sh_partner_commission;
            /**
             * Prices and stock are strings, so compare or add them only after parsing, e.g.
             * turning "99.00" into new BigDecimal("99.00"), and handle null or empty values before
             * that step.
             */
            private String sh_show_price;
            private String sh_double_partner_commission;
            private String sh_promotion_price;
            private String sh_line_price;
            private String sh_integral_price;
            /**
             * The no_promotion price and stock are kept apart from sh_show_price and sh_stock, so
             * a caller reading one set of values gets nothing from the other.
             */
            private String sh_no_promotion_show_price;
            private String sh_sku_code;
            private String sh_stock;
            private String sh_no_promotion_stock;
            private String sh_id;

            public String getSh_double_partner_commission() { return sh_double_partner_commission; }
            public String getSh_id() { return sh_id; }
            public String getSh_image() { return sh_image; }
            public String getSh_integral_price() { return sh_integral_price; }
            public String getSh_line_price() { return sh_line_price; }
            public String getSh_no_promotion_show_price() { return sh_no_promotion_show_price; }
            public String getSh_no_promotion_stock() { return sh_no_promotion_stock; }
            public String getSh_partner_commission() { return sh_partner_commission; }
            public String getSh_promotion_price() { return sh_promotion_price; }
            public String getSh_show_price() { return sh_show_price; }
            public String getSh_sku_code() { return sh_sku_code; }
            public String getSh_stock() { return sh_stock; }
        }

        public static class ShServiceBean implements Serializable {
            private String sh_icon_url;
            private String sh_title;
            /**
             * Each service entry is an icon URL, a title and a description, all strings that may
             * be null.
             */
            private String sh_desc;

            public String getSh_desc() { return sh_desc; }
            public String getSh_icon_url() { return sh_icon_url; }
            public String getSh_title() { return sh_title; }
        }
    }
}
