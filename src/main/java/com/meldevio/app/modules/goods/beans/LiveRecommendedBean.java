/*
 * Holds a live room's recommended-products response: a room id, an extra-params object and a list
 * of products, where each product nests a price-tag group and a SKU group. The field names match
 * the snake_case keys in the sample payload of the class comment, so a mapper that binds by field
 * name can fill the whole tree directly. Nearly every value is kept as a String, including prices,
 * counts and stock, so a caller doing arithmetic must parse it and handle null or non-numeric text
 * itself. There is no logic: each accessor reads or writes exactly one field.
 */
package com.meldevio.app.modules.goods.beans;

import java.util.List;

public class LiveRecommendedBean {

    /**
     * room_id : 60292
     * product_list : [{"sold_num":"2515","price":"0.80","product_tags":[],"product_id":"38542171","price_tag":{"activity_price_tag":"首购价","market_price_tag":"市场价"},"daily_price":"0.01","favorite_num":"5153","title":"9-9","review_num":"129","has_video":true,"sku":{"stock_num":"9998","none_sku":false,"price":"0.01","hide_stock":false},"integral_price":"10","stock":"9998","image_width":"748","show_price":"0.80"}]
     * extra_params : {"live_room_id":60292}
     */

    private String room_id;
    /**
     * Nested holder for extra parameters. In the sample, live_room_id arrives as the JSON number
     * 60292, but ExtraParamsBean stores it as a String, so callers read it as text.
     */
    private ExtraParamsBean extra_params;
    /**
     * Has no initializer, so it stays null until set; callers check for null before iterating.
     */
    private List<ProductListBean> product_list;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public ExtraParamsBean getExtra_params() {
        return extra_params;
    }

    public void setExtra_params(ExtraParamsBean extra_params) {
        this.extra_params = extra_params;
    }

    /**
     * Extra parameters for the room. Its single field has no access modifier, so it is
     * package-private, and code in other packages reaches it only through the accessors.
     */
    public static class ExtraParamsBean {
        /**
         * live_room_id : 60292
         */

        String live_room_id;

        public String getLive_room_id() {
            return live_room_id;
        }

        public void setLive_room_id(String live_room_id) {
            this.live_room_id = live_room_id;
        }
    }

    /**
     * One product entry of product_list. Fields and accessors are interleaved here: shop_icon,
     * biz_type and product_type are declared after their getters, which Java allows because
     * accessors refer to fields by name.
     */
    public static class ProductListBean {
        /**
         * sold_num : 2515
         * price : 0.80
         * product_tags : []
         * product_id : 38542171
         * price_tag : {"activity_price_tag":"首购价","market_price_tag":"市场价"}
         * daily_price : 0.01
         * favorite_num : 5153
         * title : 9-9
         * review_num : 129
         * has_video : true
         * sku : {"stock_num":"9998","none_sku":false,"price":"0.01","hide_stock":false}
         * integral_price : 10
         * stock : 9998
         * image_width : 748
         * show_price : 0.80
         */

        private String sold_num;
        /**
         * The price fields disagree in the sample: price and show_price are "0.80" while
         * daily_price and sku.price are "0.01". A display must pick the field it means rather than
         * treat them as one value.
         */
        private String price;
        private String product_id;
        private PriceTagBean price_tag;
        private String daily_price;
        private String favorite_num;
        private String title;
        private String review_num;
        /**
         * A primitive boolean, so it reads false when the key is absent, whereas the String fields
         * stay null. A missing flag and an explicit false look the same.
         */
        private boolean has_video;
        /**
         * Nested SKU data with its own price and stock_num, kept apart from this product's price
         * and stock fields.
         */
        private SkuBean sku;
        private String integral_price;
        /**
         * image is absent from the sample payload, so it stays null when the response omits it.
         */
        private String image;
        private String stock;
        private String image_width;
        private String show_price;
        /**
         * The sample sends an empty array here. The field stays null when the key is missing.
         */
        private List<String> product_tags;
        /**
         * commission, show_vip_price, vip_price, line_price and market_price are all absent from
         * the sample payload, so each stays null whenever the response leaves it out.
         */
        private String commission;
        private String show_vip_price;
        private String vip_price;
        private String line_price;
        private String market_price;//市场价

        public String getShop_icon() {
            return shop_icon;
        }

        public void setShop_icon(String shop_icon) {
            this.shop_icon = shop_icon;
        }

        private String shop_icon;

        public String getBiz_type() {
            return biz_type;
        }

        public void setBiz_type(String biz_type) {
            this.biz_type = biz_type;
        }

        private String biz_type;

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        private String product_type;


        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getShow_vip_price() {
            return show_vip_price;
        }

        public void setShow_vip_price(String show_vip_price) {
            this.show_vip_price = show_vip_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public String getLine_price() {
            return line_price;
        }

        public void setLine_price(String line_price) {
            this.line_price = line_price;
        }

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        public List<String> getProduct_tags() {
            return product_tags;
        }

        public void setProduct_tags(List<String> product_tags) {
            this.product_tags = product_tags;
        }

        public String getSold_num() {
            return sold_num;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public PriceTagBean getPrice_tag() {
            return price_tag;
        }

        public void setPrice_tag(PriceTagBean price_tag) {
            this.price_tag = price_tag;
        }

        public String getDaily_price() {
            return daily_price;
        }

        public void setDaily_price(String daily_price) {
            this.daily_price = daily_price;
        }

        public String getFavorite_num() {
            return favorite_num;
        }

        public void setFavorite_num(String favorite_num) {
            this.favorite_num = favorite_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReview_num() {
            return review_num;
        }

        public void setReview_num(String review_num) {
            this.review_num = review_num;
        }

        public boolean isHas_video() {
            return has_video;
        }

        public void setHas_video(boolean has_video) {
            this.has_video = has_video;
        }

        public SkuBean getSku() {
            return sku;
        }

        public void setSku(SkuBean sku) {
            this.sku = sku;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(String integral_price) {
            this.integral_price = integral_price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getImage_width() {
            return image_width;
        }

        public void setImage_width(String image_width) {
            this.image_width = image_width;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }
    }

    /**
     * Text labels shown beside prices. The sample carries only the activity and market labels, so
     * the base, double-commission and deduction-rate tags stay null unless the response includes
     * them.
     */
    public static class PriceTagBean {
        /**
         * activity_price_tag : 首购价
         * market_price_tag : 市场价
         */

        private String activity_price_tag;
        private String base_price_tag;//底价
        private String market_price_tag;//市场价
        private String double_commission_tag;
        private String deduction_rate_tag;

        public String getActivity_price_tag() {
            return activity_price_tag;
        }

        public void setActivity_price_tag(String activity_price_tag) {
            this.activity_price_tag = activity_price_tag;
        }

        public String getBase_price_tag() {
            return base_price_tag;
        }

        public void setBase_price_tag(String base_price_tag) {
            this.base_price_tag = base_price_tag;
        }

        public String getMarket_price_tag() {
            return market_price_tag;
        }

        public void setMarket_price_tag(String market_price_tag) {
            this.market_price_tag = market_price_tag;
        }

        public String getDouble_commission_tag() {
            return double_commission_tag;
        }

        public void setDouble_commission_tag(String double_commission_tag) {
            this.double_commission_tag = double_commission_tag;
        }

        public String getDeduction_rate_tag() {
            return deduction_rate_tag;
        }

        public void setDeduction_rate_tag(String deduction_rate_tag) {
            this.deduction_rate_tag = deduction_rate_tag;
        }
    }

    /**
     * SKU summary for a product. none_sku and hide_stock arrive as JSON booleans in the sample but
     * are stored as Strings, so callers compare text such as "false" instead of testing a boolean.
     */
    public static class SkuBean {
        /**
         * stock_num : 9998
         * none_sku : false
         * price : 0.01
         * hide_stock : false
         */

        private String price;
        /**
         * Stock count as text, e.g. "9998" in the sample; parse it before comparing with a number.
         */
        private String stock_num;
        private String none_sku;
        private String hide_stock;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public String getNone_sku() {
            return none_sku;
        }

        public void setNone_sku(String none_sku) {
            this.none_sku = none_sku;
        }

        public String getHide_stock() {
            return hide_stock;
        }

        public void setHide_stock(String hide_stock) {
            this.hide_stock = hide_stock;
        }
    }
}
