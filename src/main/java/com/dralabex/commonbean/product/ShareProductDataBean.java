/*
 * Data for sharing a product: commission and the two max commissions, price strings, a
 * PriceTagBean and a nested ShareBean. Every member is read through getters only, and numeric
 * values stay strings.
 */
package com.dralabex.commonbean.product;

import java.io.Serializable;

public class ShareProductDataBean implements Serializable {
    private String max_commission;
    private String max_double_commission;
    private ShareBean share;
    private String product_type;
    private String commission;
    private String price;
    private String integral_price;
    /**
     * Shares the PriceTagBean type with ProductMessage, so both screens read the same label
     * fields.
     */
    private PriceTagBean price_tag;
    private String market_price;
    private String daily_price;

    public String getCommission() { return commission; }
    public String getDaily_price() { return daily_price; }
    public String getIntegral_price() { return integral_price; }
    public String getMarket_price() { return market_price; }
    public String getMax_commission() { return max_commission; }
    public String getMax_double_commission() { return max_double_commission; }
    public String getPrice() { return price; }
    public PriceTagBean getPrice_tag() { return price_tag; }
    public String getProduct_type() { return product_type; }
    public ShareBean getShare() { return share; }

    /**
     * Share payload: title, url, desc, jump_type, a path and mini_program_image, all read-only
     * strings that stay null when not filled.
     */
    public static class ShareBean implements Serializable {
        private String title;
        private String url;
        private String desc;
        private String jump_type;
        private String path;
        private String mini_program_image;

        public String getDesc() { return desc; }
        public String getJump_type() { return jump_type; }
        public String getMini_program_image() { return mini_program_image; }
        public String getPath() { return path; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }
}
