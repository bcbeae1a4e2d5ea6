/*
 * Describes one product as a Serializable bag, with a setter only for commission. It covers names,
 * images, price strings, stock, tags, an overseas block, price tags and icon data. Some data has
 * parallel fields, such as iconInfo and icon_info, or priceTagBean and price_tag. Each getter
 * returns only its own field, with no fallback to its twin, so callers must read the one the
 * response fills.
 */
package com.dralabex.commonbean.product;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductMessage implements Serializable {
    private String image;
    private String title;
    /**
     * Prices are strings; formatting or arithmetic needs parsing and handling of null.
     */
    private String price;
    private String product_id;
    private String favorite_num;
    /**
     * tags holds ProductTag objects with type and name, while product_tags at the lower field
     * holds plain strings.
     */
    private List<ProductTag> tags;
    private CommodityOversea oversea;
    /**
     * Boolean fields default to false when not filled.
     */
    private boolean is_new;
    private String line_price;
    private String shop_icon;
    private PriceTagBean priceTagBean;
    private String daily_price;
    private String market_price;
    private String stock;
    private boolean has_video;
    private String product_type;
    private String integral_price;
    private String commission;
    private String double_commission;
    private boolean show_vip_price;
    private String vip_price;
    private String image_width;
    /**
     * Twin of icon_info below. getIconInfo and getIcon_info each read only their own field.
     */
    private IconInfoBean iconInfo;
    private String name;
    private String show_price;
    private String progress;
    private List<String> product_tags;
    private String id;
    private String remind_state;
    /**
     * The only int field; it defaults to 0 when not filled.
     */
    private int buy_status;
    private String buy_text;
    private IconInfoBean icon_info;
    /**
     * Twin of priceTagBean; getPrice_tag reads only this field.
     */
    private PriceTagBean price_tag;

    public int getBuy_status() { return buy_status; }
    public String getBuy_text() { return buy_text; }
    public String getCommission() { return commission; }
    /**
     * The only setter, so commission is the one value a caller can overwrite after loading.
     */
    public void setCommission(String commission) { this.commission = commission; }
    public String getDaily_price() { return daily_price; }
    public String getDouble_commission() { return double_commission; }
    public String getFavorite_num() { return favorite_num; }
    public boolean isHas_video() { return has_video; }
    public IconInfoBean getIconInfo() { return iconInfo; }
    public IconInfoBean getIcon_info() { return icon_info; }
    public String getId() { return id; }
    public String getImage() { return image; }
    public String getImage_width() { return image_width; }
    public String getIntegral_price() { return integral_price; }
    public boolean isIs_new() { return is_new; }
    public String getLine_price() { return line_price; }
    public String getMarket_price() { return market_price; }
    public String getName() { return name; }
    public CommodityOversea getOversea() { return oversea; }
    public String getPrice() { return price; }
    public PriceTagBean getPriceTagBean() { return priceTagBean; }
    public PriceTagBean getPrice_tag() { return price_tag; }
    public String getProduct_id() { return product_id; }
    public List<String> getProduct_tags() { return product_tags; }
    public String getProduct_type() { return product_type; }
    public String getProgress() { return progress; }
    public String getRemind_state() { return remind_state; }
    public String getShop_icon() { return shop_icon; }
    public String getShow_price() { return show_price; }
    public boolean isShow_vip_price() { return show_vip_price; }
    public String getStock() { return stock; }
    public List<ProductTag> getTags() { return tags; }
    public String getTitle() { return title; }
    public String getVip_price() { return vip_price; }

    /**
     * Same keys and field types as IconInfoOtherBean, but a separate nested type. Gson maps each
     * snake_case key to its public camelCase field.
     */
    public static class IconInfoBean implements Serializable {
        @SerializedName("icon_height")
        public String iconHeight;
        @SerializedName("icon_width")
        public String iconWidth;
        @SerializedName("icon_left_margin")
        public String iconLeftMargin;
        @SerializedName("icon_top_margin")
        public String iconTopMargin;
        @SerializedName("icon_bottom_margin")
        public String iconBottomMargin;
        @SerializedName("icon_image")
        public String iconImage;
        @SerializedName("icon_margin_type")
        public String iconMarginType;
    }
}
