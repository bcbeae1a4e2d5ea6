/*
 * Describes one recommended product: ShProduct carries its text, prices, buy state and image
 * fields, with a PriceTagBeanBean for the market price tag and a ShIconInfoBean for an icon. The
 * outer class holds no fields itself. ShProduct's fields are read only through getters and have no
 * setters, while ShIconInfoBean exposes public fields that Gson maps from the keys named in its
 * annotations.
 */
package com.dralabex.baselibrary.bean.firstpager;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class RecommendPagerBean implements Serializable {


    public static class ShProduct implements Serializable {
        private String sh_id;
        private String sh_s_flashsale_starttime;
        private String sh_remind_state;
        private String sh_name;
        /**
         * getSh_product_tags returns this list itself, so a caller that edits the list changes the
         * bean.
         */
        private List<String> sh_product_tags;
        /**
         * Unlike its siblings this field is camelCase, so under Gson's default field naming it is
         * read from the key priceTagBean.
         */
        private PriceTagBeanBean priceTagBean;
        private String sh_market_price;
        private String sh_show_price;
        private String sh_display;
        private String sh_image;
        private String sh_partner_commission;
        /**
         * The only numeric field here; it is 0 when the input omits it, whereas the string fields
         * are null.
         */
        private int sh_buy_status;
        private String sh_buy_text;
        private String sh_image_width;
        private ShIconInfoBean sh_icon_info;

        public PriceTagBeanBean getPriceTagBean() { return priceTagBean; }
        public int getSh_buy_status() { return sh_buy_status; }
        public String getSh_buy_text() { return sh_buy_text; }
        public String getSh_display() { return sh_display; }
        public ShIconInfoBean getSh_icon_info() { return sh_icon_info; }
        public String getSh_id() { return sh_id; }
        public String getSh_image() { return sh_image; }
        public String getSh_image_width() { return sh_image_width; }
        public String getSh_market_price() { return sh_market_price; }
        public String getSh_name() { return sh_name; }
        public String getSh_partner_commission() { return sh_partner_commission; }
        public List<String> getSh_product_tags() { return sh_product_tags; }
        public String getSh_remind_state() { return sh_remind_state; }
        public String getSh_s_flashsale_starttime() { return sh_s_flashsale_starttime; }
        public String getSh_show_price() { return sh_show_price; }

        public static class PriceTagBeanBean implements Serializable {
            private String market_price_tag;

            public String getMarket_price_tag() { return market_price_tag; }
        }

        public static class ShIconInfoBean implements Serializable {
            @SerializedName("sh_icon_height")
            public String shIconHeight;
            @SerializedName("sh_icon_width")
            public String shIconWidth;
            @SerializedName("sh_icon_left_margin")
            public String shIconLeftMargin;
            @SerializedName("sh_icon_top_margin")
            public String shIconTopMargin;
            @SerializedName("sh_icon_bottom_margin")
            public String shIconBottomMargin;
            @SerializedName("sh_icon_image")
            public String shIconImage;
            @SerializedName("sh_icon_margin_type")
            public String shIconMarginType;
        }
    }
}
