/*
 * Read-only product record holding names, images, several price and commission strings, stock,
 * country and shipping text and tags, plus a PriceTagBeanBean for a market price tag and a
 * ShLabelBean that describes a label icon. Fields are reachable only through getters, and there
 * are no setters or constructor, so they are filled reflectively and stay null for any key the
 * input lacks.
 */
package com.dralabex.baselibrary.bean.goods;

import com.dralabex.commonbean.product.ShProductTag;
import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    private String sh_image;
    private String sh_name;
    private String sh_is_new;
    private String sh_id;
    /**
     * Several price fields exist side by side (sh_price, sh_line_price, sh_market_price,
     * sh_show_price, sh_integral_price and sh_new_user_promotion_price), and all are strings, so
     * parse them before comparing, since "9.9" sorts after "10" when compared as text.
     */
    private String sh_price;
    private String sh_line_price;
    private String sh_title;
    /**
     * tags uses ShProductTag from the commonbean package, and getTags returns this list itself
     * rather than a copy.
     */
    private List<ShProductTag> tags;
    /**
     * priceTagBean is camelCase while the other fields are snake_case, so a name-based JSON
     * mapping reads it from the key priceTagBean.
     */
    private PriceTagBeanBean priceTagBean;
    private String sh_market_price;
    private String sh_show_price;
    private String sh_product_id;
    /**
     * sh_tag is a single string that is separate from the tags list above.
     */
    private String sh_tag;
    private String sh_country;
    private String sh_send_type;
    private String sh_country_logo;
    private String sh_shop_icon;
    private String sh_subname;
    private String sh_type;
    private String sh_integral_price;
    private String sh_partner_commission;
    private String sh_double_partner_commission;
    private String sh_stock;
    private String sh_activity_flag;
    private String sh_label_name;
    private String sh_new_user_promotion_price;
    private String sh_meet_reduce_name;
    private ShLabelBean sh_label;

    public PriceTagBeanBean getPriceTagBean() { return priceTagBean; }
    public String getSh_activity_flag() { return sh_activity_flag; }
    public String getSh_country() { return sh_country; }
    public String getSh_country_logo() { return sh_country_logo; }
    public String getSh_double_partner_commission() { return sh_double_partner_commission; }
    public String getSh_id() { return sh_id; }
    public String getSh_image() { return sh_image; }
    public String getSh_integral_price() { return sh_integral_price; }
    public String getSh_is_new() { return sh_is_new; }
    public ShLabelBean getSh_label() { return sh_label; }
    public String getSh_label_name() { return sh_label_name; }
    public String getSh_line_price() { return sh_line_price; }
    public String getSh_market_price() { return sh_market_price; }
    public String getSh_meet_reduce_name() { return sh_meet_reduce_name; }
    public String getSh_name() { return sh_name; }
    public String getSh_new_user_promotion_price() { return sh_new_user_promotion_price; }
    public String getSh_partner_commission() { return sh_partner_commission; }
    public String getSh_price() { return sh_price; }
    public String getSh_product_id() { return sh_product_id; }
    public String getSh_send_type() { return sh_send_type; }
    public String getSh_shop_icon() { return sh_shop_icon; }
    public String getSh_show_price() { return sh_show_price; }
    public String getSh_stock() { return sh_stock; }
    public String getSh_subname() { return sh_subname; }
    public String getSh_tag() { return sh_tag; }
    public String getSh_title() { return sh_title; }
    public String getSh_type() { return sh_type; }
    public List<ShProductTag> getTags() { return tags; }

    public static class PriceTagBeanBean implements Serializable {
        private String market_price_tag;

        public String getMarket_price_tag() { return market_price_tag; }
    }

    /**
     * The label's width and height are strings, so sizing a view requires parsing them first, e.g.
     * turning "36" into 36; sh_location is also plain text that the caller must interpret.
     */
    public static class ShLabelBean implements Serializable {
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
