/*
 * Describes one product line at order confirmation, the element type of ConfirmOrderOrder's
 * product list. It holds the product ids, image and icon layout, title, prices, quantity, delivery
 * state, properties, promotions and new-user activity. Most fields have getters only.
 * delivery_desc and is_delivery are the only fields with setters, so delivery state is the one
 * thing callers can change in place.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.goods.ProductPromotionMessage;
import com.dralabex.baselibrary.bean.goods.ProductPromotionProperty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OrderProductMessage implements Serializable {
    private String product_main_id;
    private String image_width;
    private IconInfoBean icon_info;
    /**
     * Primitive boolean read through getIs_delivery rather than an is-prefixed getter; it defaults
     * to false when not set.
     */
    private boolean is_delivery;
    private String delivery_desc;
    private String image;
    private String title;
    /**
     * show_vip_price is a separate boolean. vip_price is stored whether the flag is true or false.
     */
    private boolean show_vip_price;
    private String vip_price;
    private String integral_price;
    private String price;
    private String product_type;
    private String activity_flag;
    private ActivityNewUserBean activity_new_user;
    private String biz_type;
    private List<ProductPromotionProperty> properties;
    private String num;
    private List<ProductPromotionMessage> promotions;
    private String product_id;

    public String getActivity_flag() { return activity_flag; }
    public ActivityNewUserBean getActivity_new_user() { return activity_new_user; }
    public String getBiz_type() { return biz_type; }
    public String getDelivery_desc() { return delivery_desc; }
    public void setDelivery_desc(String delivery_desc) { this.delivery_desc = delivery_desc; }
    public IconInfoBean getIcon_info() { return icon_info; }
    public String getImage() { return image; }
    public String getImage_width() { return image_width; }
    public String getIntegral_price() { return integral_price; }
    public boolean getIs_delivery() { return is_delivery; }
    public void setIs_delivery(boolean is_delivery) { this.is_delivery = is_delivery; }
    public String getNum() { return num; }
    public String getPrice() { return price; }
    public String getProduct_id() { return product_id; }
    public String getProduct_main_id() { return product_main_id; }
    public String getProduct_type() { return product_type; }
    public List<ProductPromotionMessage> getPromotions() { return promotions; }
    public List<ProductPromotionProperty> getProperties() { return properties; }
    public boolean isShow_vip_price() { return show_vip_price; }
    public String getTitle() { return title; }
    public String getVip_price() { return vip_price; }

    /**
     * New-user activity limit and label. limit_num is a string and must be parsed before it is
     * compared with a quantity.
     */
    public static class ActivityNewUserBean implements Serializable {
        private String limit_num;
        private String label_name;

        public String getLabel_name() { return label_name; }
        public String getLimit_num() { return limit_num; }
    }

    /**
     * Icon image and layout values, each mapped by Gson from an icon_ JSON key to a camel-case
     * public field. Sizes and margins are strings, so callers parse them before using them as
     * dimensions. iconMarginType is a free string that this class does not interpret.
     */
    public static class IconInfoBean implements Serializable {
        @SerializedName("icon_height")
        public String iconHeight;
        @SerializedName("icon_left_margin")
        public String iconLeftMargin;
        @SerializedName("icon_top_margin")
        public String iconTopMargin;
        @SerializedName("icon_bottom_margin")
        public String iconBottomMargin;
        @SerializedName("icon_image")
        public String iconImage;
        @SerializedName("icon_width")
        public String iconWidth;
        @SerializedName("icon_margin_type")
        public String iconMarginType;
    }
}
