package com.meldevio.app.modules.shop.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 经销商工作台：店铺、自动代发单、订单数、公告、工具和分享入口
 */
public class DealerBean {
    @SerializedName("shop_info")
    public ShopInfoBean shopInfo;
    @SerializedName("auto_order_info")
    public AutoOrderInfoBean autoOrderInfo;
    /**
     * Uses the same item model as ToolsAdvBean.items. Its itemType is not set by parsing.
     */
    @SerializedName("notice_adv")
    public List<DealerItemBean> noticeAdv;
    @SerializedName("tools_adv")
    public List<ToolsAdvBean> toolsAdv;
    /**
     * Order counts per stage, from awaiting payment through after-sale.
     */
    @SerializedName("order_sum_info")
    public OrderSumInfoBean orderSumInfo;
    @SerializedName("invite_info")
    public InviteInfoBean inviteInfo;

    public static class ShopInfoBean {
        @SerializedName("name")
        public String name;
        @SerializedName("logo")
        public String logo;
    }

    public static class AutoOrderInfoBean {
        @SerializedName("left_title")
        public String leftTitle;
        /**
         * Kept as the text the server sends; nothing here parses it into a number.
         */
        @SerializedName("auto_order_num")
        public String autoOrderNum;
        @SerializedName("left_sub_title")
        public String leftSubTitle;
        @SerializedName("right_title")
        public String rightTitle;
    }

    /**
     * A titled tool section holding its own list of entries.
     */
    public static class ToolsAdvBean {
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("items")
        public List<DealerItemBean> items;
    }

    /**
     * Each count is a String, so showing it needs no conversion, but doing arithmetic on it needs
     * parsing.
     */
    public static class OrderSumInfoBean {
        @SerializedName("paying_order_sum")
        public String payingOrderSum;
        @SerializedName("paid_order_sum")
        public String paidOrderSum;
        @SerializedName("shipping_order_sum")
        public String shippingOrderSum;
        @SerializedName("after_sale_order_sum")
        public String afterSaleOrderSum;
    }

    /**
     * Holds two cards. inviteAgent carries an image plus a redirect. shareShop carries an image
     * plus the full share payload below.
     */
    public static class InviteInfoBean {
        @SerializedName("invite_agent")
        public InviteAgentBean inviteAgent;
        @SerializedName("share_shop")
        public ShareShopBean shareShop;

        public static class InviteAgentBean {
            @SerializedName("img_url")
            public String imgUrl;
            @SerializedName("redirect_url")
            public String redirectUrl;
        }

        public static class ShareShopBean {
            @SerializedName("img_url")
            public String imgUrl;
            @SerializedName("share_info")
            public ShareInfoBean shareInfo;

            /**
             * The share payload: title, link, description, image, shop logo and QR code, plus
             * jump_type and path passed through as the server sends them.
             */
            public static class ShareInfoBean {
                @SerializedName("share_title")
                public String shareTitle;
                @SerializedName("share_url")
                public String shareUrl;
                @SerializedName("share_desc")
                public String shareDesc;
                @SerializedName("share_img")
                public String shareImg;
                @SerializedName("jump_type")
                public String jumpType;
                @SerializedName("path")
                public String path;
                @SerializedName("shop_logo")
                public String shopLogo;
                @SerializedName("share_qr_code")
                public String shareQrCode;
            }
        }
    }
}
