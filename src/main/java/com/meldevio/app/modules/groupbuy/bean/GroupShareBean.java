/*
 * Response body for a group-buy share poster: data holds the two prices and a nested Share with
 * the title, image and mini-program QR code.
 */
package com.meldevio.app.modules.groupbuy.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * The group-buy poster: the product's share card and its group and line prices.
 */
public class GroupShareBean extends CommonBaseBean {
    /**
     * Stays null when the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Prices stay as the server's strings; nothing here parses or formats them.
         */
        private String price;
        private String line_price;
        private Share share;

        public String getPrice() {
            return price;
        }

        public String getLine_price() {
            return line_price;
        }

        public Share getShare() {
            return share;
        }
    }

    public static class Share {
        private String title;
        private String image;
        private String mini_program_qr_code;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getMini_program_qr_code() {
            return mini_program_qr_code;
        }
    }
}
