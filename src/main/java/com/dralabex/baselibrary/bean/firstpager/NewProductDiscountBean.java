/*
 * Nests read-only holders for discounted product entries: DataBean groups ShProductsBean, and each
 * product may point to an ShLabelBean that holds the data for its label icon. No class here
 * declares a setter or constructor for its fields, so values arrive only reflectively, as through
 * deserialization, and any field the input lacks stays null.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.dralabex.common.bean.base.CommonBaseBean;
import java.io.Serializable;

public class NewProductDiscountBean extends CommonBaseBean {


    public static class DataBean implements Serializable {


        public static class ShProductsBean implements Serializable {
            private String sh_image;
            private String sh_name;
            private String sh_subname;
            /**
             * Prices are kept as strings, so a caller must handle null or blank values and parse
             * the text before doing any arithmetic.
             */
            private String sh_show_price;
            private String sh_line_price;
            private ShLabelBean sh_label;

            public String getSh_image() { return sh_image; }
            public ShLabelBean getSh_label() { return sh_label; }
            public String getSh_line_price() { return sh_line_price; }
            public String getSh_name() { return sh_name; }
            public String getSh_show_price() { return sh_show_price; }
            public String getSh_subname() { return sh_subname; }

            public static class ShLabelBean implements Serializable {
                /**
                 * Icon sizes are strings too, so a layout must convert them first, e.g. parsing
                 * "40" to 40, before it sizes a view.
                 */
                private String sh_icon_height;
                private String sh_icon;
                private String sh_icon_width;
                private String sh_location;

                public String getSh_icon() { return sh_icon; }
                public String getSh_icon_height() { return sh_icon_height; }
                public String getSh_icon_width() { return sh_icon_width; }
                public String getSh_location() { return sh_location; }
            }
        }
    }
}
