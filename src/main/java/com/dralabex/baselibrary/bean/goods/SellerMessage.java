/*
 * Read-only seller record: store name, scope, notice, logo and id strings, two booleans that
 * default to false, three sobot_* strings, an is_boutique string, and a ShopIconBean with header
 * and footer colours, a title and a pre_icon string.
 */
package com.dralabex.baselibrary.bean.goods;

import java.io.Serializable;

public class SellerMessage implements Serializable {
    private String sobot_app_key;
    private String sobot_flow_company_id;
    private String sobot_flow_group_id;
    private String store_name;
    private String business_scope;
    /**
     * The two seller_is_* flags are booleans read through is-getters, while is_boutique is a
     * string that must be compared as text.
     */
    private boolean seller_is_dealer;
    private String seller_id;
    private boolean seller_is_agent;
    private String logo;
    private ShopIconBean shop_icon;
    private String is_boutique;
    private String seller_notice;

    public String getBusiness_scope() { return business_scope; }
    public String getIs_boutique() { return is_boutique; }
    public String getLogo() { return logo; }
    public String getSeller_id() { return seller_id; }
    public boolean isSeller_is_agent() { return seller_is_agent; }
    public boolean isSeller_is_dealer() { return seller_is_dealer; }
    public String getSeller_notice() { return seller_notice; }
    public ShopIconBean getShop_icon() { return shop_icon; }
    public String getSobot_app_key() { return sobot_app_key; }
    public String getSobot_flow_company_id() { return sobot_flow_company_id; }
    public String getSobot_flow_group_id() { return sobot_flow_group_id; }
    public String getStore_name() { return store_name; }

    public static class ShopIconBean implements Serializable {
        /**
         * Colours are kept as strings and must be converted before use, for example with
         * Color.parseColor, which throws on text it cannot parse.
         */
        private String bg_header_color;
        private String bg_footer_color;
        private String title;
        private String pre_icon;

        public String getBg_footer_color() { return bg_footer_color; }
        public String getBg_header_color() { return bg_header_color; }
        public String getPre_icon() { return pre_icon; }
        public String getTitle() { return title; }
    }
}
