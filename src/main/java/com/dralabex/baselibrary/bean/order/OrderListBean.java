/*
 * Holds a paged order-list reply as nested data classes: a code and a message, a data block with
 * paging figures, a list of order entries and an auto-order summary, and an args block. Each order
 * entry links an order with its seller and products, a set of button strings, an optional trade
 * with its own orders, and group-buy members. Many getters pair a field that has an sh_ prefix
 * with an unprefixed twin. They return the prefixed value when it is not null, else the twin, so
 * one accessor serves whichever form got filled. Setters of paired values write only the prefixed
 * field, and a few getters swap null or empty for a default.
 */
package com.dralabex.baselibrary.bean.order;

import android.text.TextUtils;

import com.dralabex.baselibrary.bean.goods.PromotionBean;

import java.util.List;

/**
 * Top-level object of the reply. Nothing here checks code or msg. data starts null and getData
 * returns it as stored, so a caller must test it before walking into it.
 */
public class OrderListBean {

    /**
     * code and msg are kept as raw strings and no getter here interprets them, so any success test
     * against them happens in the caller.
     */
    private String code;
    private String msg;
    /**
     * Stays null until set. getData hands that null back, so every chain such as
     * getData().getSh_data() needs a guard first.
     */
    private DataBean data;
    /**
     * Sits beside data rather than inside it, so the VIP flag and cart count can be read whether
     * or not data is present.
     */
    private ArgsBean args;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * Pairs each paging field with an sh_ twin. Only help_url, type_map and auto_order_info have
     * getters of their own. page, page_size, total_rows, order_desc and list can be read only
     * through the fallback of the sh_ getters, and no setter in this class writes them.
     */
    public static class DataBean {
        private String help_url;
        private String page;
        private String page_size;
        /**
         * Counts and page numbers stay strings. A caller must parse them and cope with null or
         * non-numeric text, because no getter here converts or checks them.
         */
        private String total_rows;
        private String order_desc;
        private List<String> type_map;
        /**
         * Fallback for sh_data. getSh_data returns this only when sh_data is null. An empty
         * sh_data list is not null, so it still wins and hides a filled list.
         */
        private List<ShDataBean> list;
        private String sh_page;
        private String sh_page_size;
        private String sh_total_rows;
        private String sh_order_desc;
        private List<ShDataBean> sh_data;
        /**
         * May be null. getAuto_order_info returns it unchanged, so check it before reading its
         * titles or count.
         */
        private AutoOrderInfoBean auto_order_info;

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public List<String> getType_map() {
            return type_map;
        }

        public void setType_map(List<String> type_map) {
            this.type_map = type_map;
        }

        public AutoOrderInfoBean getAuto_order_info() {
            return auto_order_info;
        }

        public void setAuto_order_info(AutoOrderInfoBean auto_order_info) {
            this.auto_order_info = auto_order_info;
        }

        /**
         * Holds two titles on the left, one on the right, and a count. Only the count getter
         * alters what it returns; the titles come back as stored, null included.
         */
        public static class AutoOrderInfoBean {
            private String left_title;
            private String left_sub_title;
            private String right_title;
            private String auto_order_num;

            public String getLeft_title() {
                return left_title;
            }

            public void setLeft_title(String left_title) {
                this.left_title = left_title;
            }

            public String getRight_title() {
                return right_title;
            }

            public void setRight_title(String right_title) {
                this.right_title = right_title;
            }

            /**
             * Uses TextUtils.isEmpty, so null and the empty string both become "0". A stored null
             * gives "0", a stored "" gives "0", and a stored "3" gives "3". The result is never
             * null, but nothing checks that it is numeric.
             */
            public String getAuto_order_num() {
                return TextUtils.isEmpty(auto_order_num) ? "0" : auto_order_num;
            }

            public void setAuto_order_num(String auto_order_num) {
                this.auto_order_num = auto_order_num;
            }

            public String getLeft_sub_title() {
                return left_sub_title;
            }

            public void setLeft_sub_title(String left_sub_title) {
                this.left_sub_title = left_sub_title;
            }
        }

        /**
         * Returns sh_order_desc when it is not null, else order_desc. An empty string counts as
         * present, so sh_order_desc = "" hides an order_desc of "desc" and yields "".
         */
        public String getSh_order_desc() {
            return sh_order_desc == null ? order_desc : sh_order_desc;
        }

        public void setSh_order_desc(String sh_order_desc) {
            this.sh_order_desc = sh_order_desc;
        }

        /**
         * Same null-only fallback. sh_total_rows null with total_rows "42" gives "42". Both null
         * gives null, which a caller parsing the count must handle.
         */
        public String getSh_total_rows() {
            return sh_total_rows == null ? total_rows : sh_total_rows;
        }

        public void setSh_total_rows(String sh_total_rows) {
            this.sh_total_rows = sh_total_rows;
        }

        /**
         * Falls back to page when sh_page is null. setSh_page writes only sh_page, so calling it
         * with null exposes whatever page holds again.
         */
        public String getSh_page() {
            return sh_page == null ? page : sh_page;
        }

        public void setSh_page(String sh_page) {
            this.sh_page = sh_page;
        }

        /**
         * Mirrors getSh_page for the page size. The two pairs are resolved independently, so the
         * page may come from sh_page while the size comes from page_size.
         */
        public String getSh_page_size() {
            return sh_page_size == null ? page_size : sh_page_size;
        }

        public void setSh_page_size(String sh_page_size) {
            this.sh_page_size = sh_page_size;
        }

        /**
         * Prefers sh_data over list by a null test only. With sh_data null and list holding two
         * entries, it gives those two. With sh_data empty, it gives the empty list. Both null
         * gives null, so iterate only after a null check. The stored list itself is returned, not
         * a copy.
         */
        public List<ShDataBean> getSh_data() {
            return sh_data == null ? list : sh_data;
        }

        /**
         * Writes only sh_data and leaves list untouched. Passing null makes getSh_data fall back
         * to list again.
         */
        public void setSh_data(List<ShDataBean> sh_data) {
            this.sh_data = sh_data;
        }

        /**
         * One entry of the list. Its order type, order, buttons, product count and trade each
         * exist in an sh_ form and a plain form, and each is read through a getter that prefers
         * the sh_ form. sh_spell_group_info has no plain twin and is returned as stored.
         */
        public static class ShDataBean {

            private String sh_order_type;
            private ShSpellGroupInfo sh_spell_group_info; // 拼团订单数据
            private String order_type;
            private ShOrderBean sh_order;
            private ShOrderBean order;
            private ShButtonBean sh_button;
            private ShButtonBean button;
            private String sh_product_num;
            private String product_num;
            private ShTradeBean trade;
            private ShTradeBean sh_trade;

            /**
             * No fallback. Returns null when the entry carries no group-buy data, so check it
             * before reading its members.
             */
            public ShSpellGroupInfo getSh_spell_group_info() {
                return sh_spell_group_info;
            }

            public void setSh_spell_group_info(ShSpellGroupInfo sh_spell_group_info) {
                this.sh_spell_group_info = sh_spell_group_info;
            }

            /**
             * Picks sh_order_type if it is not null, else order_type. This is the entry's own
             * type. The order object has a separate pair with its own fallback, and nothing here
             * keeps the two in step.
             */
            public String getSh_order_type() {
                return sh_order_type == null ? order_type : sh_order_type;
            }

            public void setSh_order_type(String sh_order_type) {
                this.sh_order_type = sh_order_type;
            }

            /**
             * Returns sh_order, or order when sh_order is null. The chosen object may itself be
             * null. The other object is ignored entirely, so fields are never merged between the
             * two.
             */
            public ShOrderBean getSh_order() {
                return sh_order == null ? order : sh_order;
            }

            public void setSh_order(ShOrderBean sh_order) {
                this.sh_order = sh_order;
            }

            /**
             * Selects one whole button object by the same rule. If sh_button is present but lacks
             * a value that button has, button is not consulted. The fallback happens per object,
             * and only inside the chosen object does each getter fall back per field.
             */
            public ShButtonBean getSh_button() {
                return sh_button == null ? button : sh_button;
            }

            public void setSh_button(ShButtonBean sh_button) {
                this.sh_button = sh_button;
            }

            /**
             * Product count as a string, with a null-only fallback to product_num. It is distinct
             * from ShOrderBean.getProduct_num, which reads the order's own field with no fallback.
             */
            public String getSh_product_num() {
                return sh_product_num == null ? product_num : sh_product_num;
            }

            public void setSh_product_num(String sh_product_num) {
                this.sh_product_num = sh_product_num;
            }

            /**
             * Returns the trade object by the same null test. Whichever object is chosen may be
             * null when the entry has no trade.
             */
            public ShTradeBean getSh_trade() {
                return sh_trade == null ? trade : sh_trade;
            }

            public void setSh_trade(ShTradeBean sh_trade) {
                this.sh_trade = sh_trade;
            }

            /**
             * Button values held as strings, read in three getter styles. Six getters turn null
             * into "". The eight sh_ getters that have plain twins fall back to those twins, which
             * start as "". The share and invite getters return the stored value, null included.
             */
            public static class ShButtonBean {
                private String sh_modify_address_btn;
                private String add_track_btn; // {购物袋添加物流}按钮

                private String up_reserve_btn; // {购物袋上传预约}按钮

                private String view_track_btn; // {购物袋预约跟踪}按钮

                private String send_btn; // {购物袋确认函}按钮

                private String delivery_btn; // {配送上门}按钮

                private String pick_up_btn; // {引导自提}按钮

                private String sh_cancel_btn;

                private String sh_confirm_btn;

                private String sh_delete_btn;

                private String sh_payment_btn;

                private String sh_share; // {分享}按钮

                private String sh_after_sale_btn;

                private String sh_review_btn;

                private String sh_trade_btn;

                private String sh_invite_join_spell_group_btn;

                /**
                 * The plain twins start as "" and have no setters here. While they keep that
                 * value, a null sh_ field yields "" rather than null. If a twin itself is written
                 * as null, its getter can still return null.
                 */
                private String cancel_btn = "";

                private String confirm_btn = "";

                private String after_sale_btn = "";

                private String delete_btn = "";

                private String payment_btn = "";

                private String trade_btn = "";

                private String review_btn = "";

                /**
                 * Returns the stored value unchanged, with no fallback or default. Unlike most
                 * neighbouring button getters, it can return null.
                 */
                public String getSh_invite_join_spell_group_btn() {
                    return sh_invite_join_spell_group_btn;
                }

                public void setSh_invite_join_spell_group_btn(String sh_invite_join_spell_group_btn) {
                    this.sh_invite_join_spell_group_btn = sh_invite_join_spell_group_btn;
                }

                /**
                 * Also unguarded: a null value passes straight through to the caller.
                 */
                public String getSh_share() {
                    return sh_share;
                }

                public void setSh_share(String sh_share) {
                    this.sh_share = sh_share;
                }

                /**
                 * Null becomes "", so callers can test emptiness without a null check. A stored ""
                 * and a missing value therefore look the same.
                 */
                public String getPick_up_btn() {
                    return pick_up_btn == null ? "" : pick_up_btn;
                }

                public void setPick_up_btn(String pick_up_btn) {
                    this.pick_up_btn = pick_up_btn;
                }

                /**
                 * Same null-to-"" rule as getPick_up_btn. There is no sh_ twin to consult.
                 */
                public String getDelivery_btn() {
                    return delivery_btn == null ? "" : delivery_btn;
                }

                public void setDelivery_btn(String delivery_btn) {
                    this.delivery_btn = delivery_btn;
                }

                public String getAdd_track_btn() {
                    return add_track_btn == null ? "" : add_track_btn;
                }

                public void setAdd_track_btn(String add_track_btn) {
                    this.add_track_btn = add_track_btn;
                }

                public String getUp_reserve_btn() {
                    return up_reserve_btn == null ? "" : up_reserve_btn;
                }

                public void setUp_reserve_btn(String up_reserve_btn) {
                    this.up_reserve_btn = up_reserve_btn;
                }

                public String getSend_btn() {
                    return send_btn == null ? "" : send_btn;
                }

                public void setSend_btn(String send_btn) {
                    this.send_btn = send_btn;
                }

                public String getView_track_btn() {
                    return view_track_btn == null ? "" : view_track_btn;
                }

                public void setView_track_btn(String view_track_btn) {
                    this.view_track_btn = view_track_btn;
                }

                /**
                 * Falls back to modify_address_btn, whose initializer is declared just below.
                 * Field order in the source does not matter here, because initializers run during
                 * construction, before any getter can be called.
                 */
                public String getSh_modify_address_btn() {
                    return sh_modify_address_btn == null ? modify_address_btn : sh_modify_address_btn;
                }

                private String modify_address_btn = "";

                /**
                 * Writes only the sh_ field. Passing null makes the getter return
                 * modify_address_btn again, which is "" unless something else wrote it.
                 */
                public void setSh_modify_address_btn(String sh_modify_address_btn) {
                    this.sh_modify_address_btn = sh_modify_address_btn;
                }

                /**
                 * sh_cancel_btn null with cancel_btn still "" gives "". sh_cancel_btn "1" gives
                 * "1" whatever cancel_btn holds. An empty sh_cancel_btn is returned as "", because
                 * only null triggers the fallback.
                 */
                public String getSh_cancel_btn() {
                    return sh_cancel_btn == null ? cancel_btn : sh_cancel_btn;
                }

                public void setSh_cancel_btn(String sh_cancel_btn) {
                    this.sh_cancel_btn = sh_cancel_btn;
                }

                /**
                 * setSh_payment_btn(null) brings payment_btn back into view. No other method in
                 * this class writes either field.
                 */
                public String getSh_payment_btn() {
                    return sh_payment_btn == null ? payment_btn : sh_payment_btn;
                }

                public void setSh_payment_btn(String sh_payment_btn) {
                    this.sh_payment_btn = sh_payment_btn;
                }

                public String getSh_trade_btn() {
                    return sh_trade_btn == null ? trade_btn : sh_trade_btn;
                }

                public void setSh_trade_btn(String sh_trade_btn) {
                    this.sh_trade_btn = sh_trade_btn;
                }

                public String getSh_confirm_btn() {
                    return sh_confirm_btn == null ? confirm_btn : sh_confirm_btn;
                }

                public void setSh_confirm_btn(String sh_confirm_btn) {
                    this.sh_confirm_btn = sh_confirm_btn;
                }

                public String getSh_after_sale_btn() {
                    return sh_after_sale_btn == null ? after_sale_btn : sh_after_sale_btn;
                }

                public void setSh_after_sale_btn(String sh_after_sale_btn) {
                    this.sh_after_sale_btn = sh_after_sale_btn;
                }

                public String getSh_delete_btn() {
                    return sh_delete_btn == null ? delete_btn : sh_delete_btn;
                }

                public void setSh_delete_btn(String sh_delete_btn) {
                    this.sh_delete_btn = sh_delete_btn;
                }

                public String getSh_review_btn() {
                    return sh_review_btn == null ? review_btn : sh_review_btn;
                }

                public void setSh_review_btn(String sh_review_btn) {
                    this.sh_review_btn = sh_review_btn;
                }
            }

            /**
             * Order data in sh_ and plain forms. Most getters take the sh_ value when it is not
             * null, else the plain one. Several fields have initializers that change what the
             * fallback yields, and some getters read only one form.
             */
            public static class ShOrderBean {
                /**
                 * A primitive int, so it defaults to 0 and cannot be null. It has no plain twin,
                 * and its accessors are named getShipment_num and setShipment_num, without the sh_
                 * prefix.
                 */
                private int sh_shipment_num;

                private String sh_order_type;

                private String sh_type;

                private String sh_subtotal;

                private String sh_id;

                /**
                 * Starts as "0", not null. getSh_grand_integral therefore returns "0" and never
                 * consults grand_integral unless sh_grand_integral is explicitly set to null.
                 */
                private String sh_grand_integral = "0";

                private String sh_order_no;

                private String sh_remak;

                private ShSellerBean sh_seller;

                private String sh_trade_id;

                private String sh_status;

                private String sh_status_label;

                private String sh_is_review;

                private String sh_create_at;

                private List<ShProductsBean> sh_products;

                private String sh_discount_amount;

                private String sh_shipping_amount;

                private String sh_should_pay_price;

                private String sh_paid_amount;
                private String sh_shipping_at;

                private String order_type;

                private String type;

                private String subtotal;

                private String id;

                /**
                 * Also "0" by default. Even after setSh_grand_integral(null), the getter yields
                 * "0" unless this field holds something else.
                 */
                private String grand_integral = "0";

                private String order_no;

                private String remak;

                private ShSellerBean seller;

                private String trade_id;

                private String status;

                private String status_label;

                private String is_review;

                private String create_at;

                private List<ShProductsBean> products;

                /**
                 * These amount twins start as "0" while their sh_ fields start null. With nothing
                 * set, getSh_discount_amount returns "0". With sh_discount_amount "5", it returns
                 * "5".
                 */
                private String discount_amount = "0";

                private String shipping_amount = "0";

                private String should_pay_price;

                private String paid_amount;
                private String shipping_at;

                private String fans_id;
                private String product_num;

                /**
                 * May be null. getTips returns it as stored.
                 */
                private OrderTipBean tips;
                /**
                 * The buyer strings start as "", but their setters store whatever they receive.
                 * Passing null makes the matching getter return null.
                 */
                private String buyer_name_prefix = "";
                private String buyer_name = "";
                /**
                 * Unlike its neighbours, buyer_type has no initializer, so getBuyer_type returns
                 * null until it is set.
                 */
                private String buyer_type;
                private String buyer_type_label = "";
                /**
                 * A long starting at 0 and returned as stored. Nothing in this class decrements it
                 * or ties it to a clock.
                 */
                private long count_down_second = 0;

                /**
                 * Reads sh_shipment_num directly. There is no plain field to fall back to, so an
                 * absent value shows as 0.
                 */
                public int getShipment_num() {
                    return sh_shipment_num;
                }

                public void setShipment_num(int sh_shipment_num) {
                    this.sh_shipment_num = sh_shipment_num;
                }

                /**
                 * Returns the order's own product_num with no sh_ lookup. The entry-level
                 * getSh_product_num is a separate value.
                 */
                public String getProduct_num() {
                    return product_num;
                }

                public void setProduct_num(String product_num) {
                    this.product_num = product_num;
                }

                public OrderTipBean getTips() {
                    return tips;
                }

                public void setTips(OrderTipBean tips) {
                    this.tips = tips;
                }

                public String getFans_id() {
                    return fans_id;
                }

                public void setFans_id(String fans_id) {
                    this.fans_id = fans_id;
                }

                public String getBuyer_name_prefix() {
                    return buyer_name_prefix;
                }

                public void setBuyer_name_prefix(String buyer_name_prefix) {
                    this.buyer_name_prefix = buyer_name_prefix;
                }

                public String getBuyer_name() {
                    return buyer_name;
                }

                public void setBuyer_name(String buyer_name) {
                    this.buyer_name = buyer_name;
                }

                public String getBuyer_type() {
                    return buyer_type;
                }

                public void setBuyer_type(String buyer_type) {
                    this.buyer_type = buyer_type;
                }

                public String getBuyer_type_label() {
                    return buyer_type_label;
                }

                public void setBuyer_type_label(String buyer_type_label) {
                    this.buyer_type_label = buyer_type_label;
                }

                public long getCount_down_second() {
                    return count_down_second;
                }

                public void setCount_down_second(long count_down_second) {
                    this.count_down_second = count_down_second;
                }

                /**
                 * An empty sh_order_type is returned as "". Only null makes this fall back to
                 * order_type.
                 */
                public String getSh_order_type() {
                    return sh_order_type == null ? order_type : sh_order_type;
                }

                public void setSh_order_type(String sh_order_type) {
                    this.sh_order_type = sh_order_type;
                }

                public String getSh_type() {
                    return sh_type == null ? type : sh_type;
                }

                public void setSh_type(String sh_type) {
                    this.sh_type = sh_type;
                }

                public String getSh_subtotal() {
                    return sh_subtotal == null ? subtotal : sh_subtotal;
                }

                public void setSh_subtotal(String sh_subtotal) {
                    this.sh_subtotal = sh_subtotal;
                }

                public String getSh_id() {
                    return sh_id == null ? id : sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                /**
                 * In the default state this gives "0" from sh_grand_integral. After
                 * setSh_grand_integral("120") it gives "120". After setSh_grand_integral(null) it
                 * gives grand_integral, which starts as "0".
                 */
                public String getSh_grand_integral() {
                    return sh_grand_integral == null ? grand_integral : sh_grand_integral;
                }

                public void setSh_grand_integral(String sh_grand_integral) {
                    this.sh_grand_integral = sh_grand_integral;
                }

                public String getSh_order_no() {
                    return sh_order_no == null ? order_no : sh_order_no;
                }

                public void setSh_order_no(String sh_order_no) {
                    this.sh_order_no = sh_order_no;
                }

                public String getSh_remak() {
                    return sh_remak == null ? remak : sh_remak;
                }

                public void setSh_remak(String sh_remak) {
                    this.sh_remak = sh_remak;
                }

                /**
                 * Selects one seller object, not a field-by-field mix of the two. The chosen
                 * object may be null.
                 */
                public ShSellerBean getSh_seller() {
                    return sh_seller == null ? seller : sh_seller;
                }

                public void setSh_seller(ShSellerBean sh_seller) {
                    this.sh_seller = sh_seller;
                }

                public String getSh_trade_id() {
                    return sh_trade_id == null ? trade_id : sh_trade_id;
                }

                public void setSh_trade_id(String sh_trade_id) {
                    this.sh_trade_id = sh_trade_id;
                }

                public String getSh_status() {
                    return sh_status == null ? status : sh_status;
                }

                public void setSh_status(String sh_status) {
                    this.sh_status = sh_status;
                }

                public String getSh_is_review() {
                    return sh_is_review == null ? is_review : sh_is_review;
                }

                public void setSh_is_review(String sh_is_review) {
                    this.sh_is_review = sh_is_review;
                }

                public String getSh_create_at() {
                    return sh_create_at == null ? create_at : sh_create_at;
                }

                public void setSh_create_at(String sh_create_at) {
                    this.sh_create_at = sh_create_at;
                }

                /**
                 * With the initializers, a missing discount comes back as "0" rather than null.
                 * The value is still text and is not checked to be numeric.
                 */
                public String getSh_discount_amount() {
                    return sh_discount_amount == null ? discount_amount : sh_discount_amount;
                }

                public void setSh_discount_amount(String sh_discount_amount) {
                    this.sh_discount_amount = sh_discount_amount;
                }

                /**
                 * Same as the discount getter. shipping_amount starts as "0", so an unset
                 * sh_shipping_amount yields "0".
                 */
                public String getSh_shipping_amount() {
                    return sh_shipping_amount == null ? shipping_amount : sh_shipping_amount;
                }

                public void setSh_shipping_amount(String sh_shipping_amount) {
                    this.sh_shipping_amount = sh_shipping_amount;
                }

                /**
                 * should_pay_price has no initializer. With both fields unset this returns null,
                 * unlike the discount and shipping getters.
                 */
                public String getSh_should_pay_price() {
                    return sh_should_pay_price == null ? should_pay_price : sh_should_pay_price;
                }

                public void setSh_should_pay_price(String sh_should_pay_price) {
                    this.sh_should_pay_price = sh_should_pay_price;
                }

                /**
                 * paid_amount also starts null, so with both fields unset the paid amount reads as
                 * null, not "0".
                 */
                public String getSh_paid_amount() {
                    return sh_paid_amount == null ? paid_amount : sh_paid_amount;
                }

                public void setSh_paid_amount(String sh_paid_amount) {
                    this.sh_paid_amount = sh_paid_amount;
                }

                public String getSh_shipping_at() {
                    return sh_shipping_at == null ? shipping_at : sh_shipping_at;
                }

                public void setSh_shipping_at(String sh_shipping_at) {
                    this.sh_shipping_at = sh_shipping_at;
                }

                public String getSh_status_label() {
                    return sh_status_label == null ? status_label : sh_status_label;
                }

                public void setSh_status_label(String sh_status_label) {
                    this.sh_status_label = sh_status_label;
                }

                /**
                 * Returns sh_products when it is not null, else products. An empty sh_products
                 * list wins over a filled products list. The stored list is returned, not a copy.
                 */
                public List<ShProductsBean> getSh_products() {
                    return sh_products == null ? products : sh_products;
                }

                public void setSh_products(List<ShProductsBean> sh_products) {
                    this.sh_products = sh_products;
                }

                /**
                 * Seller data. Most getters test the sh_ field for null, but the jump, dealer and
                 * agent getters use TextUtils.isEmpty, so an empty sh_ string also falls back for
                 * those three. store_name and the plain twins have no getters of their own.
                 */
                public static class ShSellerBean {
                    private String store_name;

                    private String sh_id;

                    private String sh_is_boutique; //商家是否有精品店

                    private String is_agent;

                    private String is_dealer; //商家是否表示[经销商]

                    private String is_jump; //商家tips跳转

                    private String id;

                    private String sobot_flow_group_id;

                    private String sh_status;

                    private String status;

                    private String sh_store_name;

                    private String mobile;

                    private String sh_mobile;

                    private String sh_s_ismyshop;

                    private String s_ismyshop;

                    private String sh_seller_tag;

                    private String seller_tag;

                    private String sh_sobot_app_key;

                    private String sobot_app_key;

                    private String sh_sobot_flow_company_id;

                    private String sobot_flow_company_id;

                    private String sh_sobot_flow_group_id;

                    private String sh_is_jump;

                    /**
                     * Empty counts as missing here. sh_is_jump "" with is_jump "1" gives "1",
                     * while sh_is_jump "0" gives "0". When sh_is_jump is empty or null, is_jump is
                     * returned unchanged, and it may be null.
                     */
                    public String getSh_is_jump() {
                        return TextUtils.isEmpty(sh_is_jump) ? is_jump : sh_is_jump;
                    }

                    public void setSh_is_jump(String sh_is_jump) {
                        this.sh_is_jump = sh_is_jump;
                    }

                    private String sh_is_dealer;

                    /**
                     * Same emptiness rule as getSh_is_jump. Contrast getSh_mobile, where a stored
                     * "" is returned and the twin is ignored.
                     */
                    public String getSh_is_dealer() {
                        return TextUtils.isEmpty(sh_is_dealer) ? is_dealer : sh_is_dealer;
                    }

                    public void setSh_is_dealer(String sh_is_dealer) {
                        this.sh_is_dealer = sh_is_dealer;
                    }

                    private String sh_is_agent;

                    /**
                     * Also uses the emptiness test, so setSh_is_agent("") exposes is_agent again
                     * just as null would.
                     */
                    public String getSh_is_agent() {
                        return TextUtils.isEmpty(sh_is_agent) ? is_agent : sh_is_agent;
                    }

                    public void setSh_is_agent(String sh_is_agent) {
                        this.sh_is_agent = sh_is_agent;
                    }

                    /**
                     * Null-only test: a sh_mobile of "" is returned as "", even if mobile holds a
                     * value.
                     */
                    public String getSh_mobile() {
                        return sh_mobile == null ? mobile : sh_mobile;
                    }

                    public void setSh_mobile(String sh_mobile) {
                        this.sh_mobile = sh_mobile;
                    }

                    public String getSh_s_ismyshop() {
                        return sh_s_ismyshop == null ? s_ismyshop : sh_s_ismyshop;
                    }

                    public void setSh_s_ismyshop(String sh_s_ismyshop) {
                        this.sh_s_ismyshop = sh_s_ismyshop;
                    }

                    /**
                     * The three sobot_ getters resolve each key independently. If only some sh_
                     * fields are set, the app key, company id and group id may come from different
                     * forms.
                     */
                    public String getSh_sobot_app_key() {
                        return sh_sobot_app_key == null ? sobot_app_key : sh_sobot_app_key;
                    }

                    public void setSh_sobot_app_key(String sh_sobot_app_key) {
                        this.sh_sobot_app_key = sh_sobot_app_key;
                    }

                    public String getSh_sobot_flow_company_id() {
                        return sh_sobot_flow_company_id == null ? sobot_flow_company_id : sh_sobot_flow_company_id;
                    }

                    public void setSh_sobot_flow_company_id(String sh_sobot_flow_company_id) {
                        this.sh_sobot_flow_company_id = sh_sobot_flow_company_id;
                    }

                    public String getSh_sobot_flow_group_id() {
                        return sh_sobot_flow_group_id == null ? sobot_flow_group_id : sh_sobot_flow_group_id;
                    }

                    public void setSh_sobot_flow_group_id(String sh_sobot_flow_group_id) {
                        this.sh_sobot_flow_group_id = sh_sobot_flow_group_id;
                    }

                    /**
                     * Declared among the methods. Its place in the source has no effect on when it
                     * is initialized.
                     */
                    private String is_boutique;

                    public String getSh_is_boutique() {
                        return sh_is_boutique == null ? is_boutique : sh_is_boutique;
                    }

                    public void setSh_is_boutique(String sh_is_boutique) {
                        this.sh_is_boutique = sh_is_boutique;
                    }

                    public String getSh_id() {
                        return sh_id == null ? id : sh_id;
                    }

                    public void setSh_id(String sh_id) {
                        this.sh_id = sh_id;
                    }

                    /**
                     * Falls back to store_name, the first field of the class. store_name has no
                     * getter of its own, so this is the only way to read it.
                     */
                    public String getSh_store_name() {
                        return sh_store_name == null ? store_name : sh_store_name;
                    }

                    public void setSh_store_name(String sh_store_name) {
                        this.sh_store_name = sh_store_name;
                    }

                    public String getSh_status() {
                        return sh_status == null ? status : sh_status;
                    }

                    public void setSh_status(String sh_status) {
                        this.sh_status = sh_status;
                    }

                    public String getSh_seller_tag() {
                        return sh_seller_tag == null ? seller_tag : sh_seller_tag;
                    }

                    public void setSh_seller_tag(String sh_seller_tag) {
                        this.sh_seller_tag = sh_seller_tag;
                    }

                }

                /**
                 * Product line of an order. Price, name, image, quantity and similar values are
                 * paired with plain twins. attribute_desc, sh_vip_price and sh_show_vip_price have
                 * no twin.
                 */
                public static class ShProductsBean {

                    private String sh_aftersale_status;
                    private List<ShPropertyBean> sh_property; // 屬性

                    private String sh_price; // 商品價格

                    private String sh_id;

                    private String sh_name; // 商品名稱

                    private String sh_aftersale_status_label;

                    private String sh_image; //商品圖片

                    private String sh_sku;

                    private String sh_buy_qty;

                    private String sh_product_id;

                    private String sh_integral;

                    private String aftersale_status;
                    private List<ShPropertyBean> property;

                    private String price;

                    private String id;

                    private String name;

                    private String product_id;

                    private String aftersale_status_label;

                    private String image; //商品圖片

                    private String sku;

                    private String buy_qty;

                    private String integral;

                    /**
                     * Returns attribute_desc as stored, with no sh_ counterpart. The field is
                     * declared after its accessors, which changes nothing.
                     */
                    public String getAttribute_desc() {
                        return attribute_desc;
                    }

                    public void setAttribute_desc(String attribute_desc) {
                        this.attribute_desc = attribute_desc;
                    }

                    private String attribute_desc;

                    private String sh_vip_price;

                    /**
                     * Null and "" both become "", so the result is never null. There is no plain
                     * vip_price to fall back to.
                     */
                    public String getSh_vip_price() {
                        return TextUtils.isEmpty(sh_vip_price) ? "" : sh_vip_price;
                    }

                    public void setSh_vip_price(String sh_vip_price) {
                        this.sh_vip_price = sh_vip_price;
                    }

                    /**
                     * A primitive boolean, so it defaults to false. isSh_show_vip_price returns
                     * false unless a caller sets it to true.
                     */
                    private boolean sh_show_vip_price;

                    public boolean isSh_show_vip_price() {
                        return sh_show_vip_price;
                    }

                    public void setSh_show_vip_price(boolean sh_show_vip_price) {
                        this.sh_show_vip_price = sh_show_vip_price;
                    }

                    public String getSh_biz_type() {
                        return sh_biz_type == null ? biz_type : sh_biz_type;
                    }

                    public void setSh_biz_type(String sh_biz_type) {
                        this.sh_biz_type = sh_biz_type;
                    }

                    private String sh_biz_type;

                    /**
                     * Prefers sh_promotion over promotion by a null test. Both null gives null, so
                     * check before iterating.
                     */
                    public List<PromotionBean> getSh_promotion() {
                        return sh_promotion == null ? promotion : sh_promotion;
                    }

                    public void setSh_promotion(List<PromotionBean> sh_promotion) {
                        this.sh_promotion = sh_promotion;
                    }

                    /**
                     * promotion and biz_type have no setters here. They are read only through the
                     * fallback of the sh_ getters.
                     */
                    private List<PromotionBean> sh_promotion;
                    private List<PromotionBean> promotion;

                    private String biz_type;

                    public String getSh_id() {
                        return sh_id == null ? id : sh_id;
                    }

                    public void setSh_id(String sh_id) {
                        this.sh_id = sh_id;
                    }

                    public String getSh_product_id() {
                        return sh_product_id == null ? product_id : sh_product_id;
                    }

                    public void setSh_product_id(String sh_product_id) {
                        this.sh_product_id = sh_product_id;
                    }

                    public String getSh_name() {
                        return sh_name == null ? name : sh_name;
                    }

                    public void setSh_name(String sh_name) {
                        this.sh_name = sh_name;
                    }

                    public String getSh_sku() {
                        return sh_sku == null ? sku : sh_sku;
                    }

                    public void setSh_sku(String sh_sku) {
                        this.sh_sku = sh_sku;
                    }

                    public String getSh_image() {
                        return sh_image == null ? image : sh_image;
                    }

                    public void setSh_image(String sh_image) {
                        this.sh_image = sh_image;
                    }

                    public String getSh_buy_qty() {
                        return sh_buy_qty == null ? buy_qty : sh_buy_qty;
                    }

                    public void setSh_buy_qty(String sh_buy_qty) {
                        this.sh_buy_qty = sh_buy_qty;
                    }

                    /**
                     * sh_integral has no initializer in this class, so with both fields unset this
                     * returns null. In ShProductsBeanX, by contrast, both fields start as "0".
                     */
                    public String getSh_integral() {
                        return sh_integral == null ? integral : sh_integral;
                    }

                    public void setSh_integral(String sh_integral) {
                        this.sh_integral = sh_integral;
                    }

                    public String getSh_price() {
                        return sh_price == null ? price : sh_price;
                    }

                    public void setSh_price(String sh_price) {
                        this.sh_price = sh_price;
                    }

                    public String getSh_aftersale_status() {
                        return sh_aftersale_status == null ? aftersale_status : sh_aftersale_status;
                    }

                    public void setSh_aftersale_status(String sh_aftersale_status) {
                        this.sh_aftersale_status = sh_aftersale_status;
                    }

                    public String getSh_aftersale_status_label() {
                        return sh_aftersale_status_label == null ? aftersale_status_label : sh_aftersale_status_label;
                    }

                    public void setSh_aftersale_status_label(String sh_aftersale_status_label) {
                        this.sh_aftersale_status_label = sh_aftersale_status_label;
                    }

                    /**
                     * Falls back to property. Each element is a ShPropertyBean whose own getters
                     * apply the same rule field by field.
                     */
                    public List<ShPropertyBean> getSh_property() {
                        return sh_property == null ? property : sh_property;
                    }

                    public void setSh_property(List<ShPropertyBean> sh_property) {
                        this.sh_property = sh_property;
                    }

                    /**
                     * Holds one label and one alias per attribute. Each is read with a null-only
                     * fallback to its plain twin.
                     */
                    public static class ShPropertyBean {

                        private String sh_attribute_label;

                        private String sh_alias_name;

                        private String attribute_label;

                        private String alias_name;

                        /**
                         * sh_attribute_label null with attribute_label "Colour" gives "Colour". An
                         * empty sh_attribute_label gives "" and hides the twin.
                         */
                        public String getSh_attribute_label() {
                            return sh_attribute_label == null ? attribute_label : sh_attribute_label;
                        }

                        public void setSh_attribute_label(String sh_attribute_label) {
                            this.sh_attribute_label = sh_attribute_label;
                        }

                        public String getSh_alias_name() {
                            return sh_alias_name == null ? alias_name : sh_alias_name;
                        }

                        public void setSh_alias_name(String sh_alias_name) {
                            this.sh_alias_name = sh_alias_name;
                        }

                    }
                }
            }

            /**
             * A trade holding totals and a list of orders. Its fields and getters follow the
             * sh_-first, null-only rule. All totals and the remaining time are strings returned
             * without parsing.
             */
            public static class ShTradeBean {

                private String discount_total; // 折扣总额

                private String sh_discount_total;

                private String sh_shipping_total; // 配送总额

                private String sh_status;

                /**
                 * Kept as text. getSh_remaining_time does not turn it into a duration, and it is
                 * separate from the long count_down_second of ShOrderBean.
                 */
                private String sh_remaining_time;

                private String order_num; // 订单数量

                private String sh_order_num;

                private String grand_integral; // 积分总计

                private String sh_grand_integral;

                private String sh_id;

                private String id;

                /**
                 * Typed ShOrdersBean, not ShOrderBean, so trade orders carry their own seller and
                 * product classes, ShSellerBeanX and ShProductsBeanX.
                 */
                private List<ShOrdersBean> orders;

                private String remaining_time; // 剩余支付时间

                private String shipping_total; // 配送总额

                private String sh_status_label;

                private String sh_subtotal; // 小计

                private String status; // 状态

                private String status_label; // 状态标签

                private String sh_trade_no; // 交易号

                private String subtotal; // 小计

                private String trade_no; // 交易号

                private List<ShOrdersBean> sh_orders;

                public String getSh_id() {
                    return sh_id == null ? id : sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                public String getSh_trade_no() {
                    return sh_trade_no == null ? trade_no : sh_trade_no;
                }

                public void setSh_trade_no(String sh_trade_no) {
                    this.sh_trade_no = sh_trade_no;
                }

                public String getSh_status() {
                    return sh_status == null ? status : sh_status;
                }

                public void setSh_status(String sh_status) {
                    this.sh_status = sh_status;
                }

                /**
                 * Order count as text, with a null-only fallback to order_num. Both null gives
                 * null.
                 */
                public String getSh_order_num() {
                    return sh_order_num == null ? order_num : sh_order_num;
                }

                public void setSh_order_num(String sh_order_num) {
                    this.sh_order_num = sh_order_num;
                }

                public String getSh_grand_integral() {
                    return sh_grand_integral == null ? grand_integral : sh_grand_integral;
                }

                public void setSh_grand_integral(String sh_grand_integral) {
                    this.sh_grand_integral = sh_grand_integral;
                }

                public String getSh_subtotal() {
                    return sh_subtotal == null ? subtotal : sh_subtotal;
                }

                public void setSh_subtotal(String sh_subtotal) {
                    this.sh_subtotal = sh_subtotal;
                }

                public String getSh_shipping_total() {
                    return sh_shipping_total == null ? shipping_total : sh_shipping_total;
                }

                public void setSh_shipping_total(String sh_shipping_total) {
                    this.sh_shipping_total = sh_shipping_total;
                }

                public String getSh_discount_total() {
                    return sh_discount_total == null ? discount_total : sh_discount_total;
                }

                public void setSh_discount_total(String sh_discount_total) {
                    this.sh_discount_total = sh_discount_total;
                }

                public String getSh_remaining_time() {
                    return sh_remaining_time == null ? remaining_time : sh_remaining_time;
                }

                public void setSh_remaining_time(String sh_remaining_time) {
                    this.sh_remaining_time = sh_remaining_time;
                }

                public String getSh_status_label() {
                    return sh_status_label == null ? status_label : sh_status_label;
                }

                public void setSh_status_label(String sh_status_label) {
                    this.sh_status_label = sh_status_label;
                }

                /**
                 * Null-only fallback to orders. An empty sh_orders list wins, and both null gives
                 * null.
                 */
                public List<ShOrdersBean> getSh_orders() {
                    return sh_orders == null ? orders : sh_orders;
                }

                public void setSh_orders(List<ShOrdersBean> sh_orders) {
                    this.sh_orders = sh_orders;
                }

                /**
                 * An order inside a trade. It mirrors ShOrderBean but has no default "0" amounts
                 * and none of the grand integral, status label, tips or buyer fields. It adds its
                 * own sh_product_num pair.
                 */
                public static class ShOrdersBean {
                    /**
                     * A primitive int with no twin, so an absent value reads as 0. Unlike in
                     * ShOrderBean, its accessors keep the sh_ prefix.
                     */
                    private int sh_shipment_num;

                    private String sh_order_type;

                    private String sh_type;

                    private String sh_id;

                    private String sh_order_no;

                    private String sh_remak;

                    private ShSellerBeanX sh_seller;

                    private String sh_trade_id;

                    private String sh_status;

                    private String sh_is_review;

                    private String sh_create_at;

                    private String sh_product_num;

                    private List<ShProductsBeanX> sh_products;

                    private String sh_discount_amount;

                    private String sh_shipping_amount;

                    private String sh_should_pay_price;

                    private String sh_paid_amount;

                    private String sh_shipping_at;

                    private String order_type;

                    private String type;

                    private String id;

                    private String order_no;

                    private String remak;

                    private ShSellerBeanX seller;

                    private String trade_id;

                    private String status;

                    private String product_num;

                    /**
                     * Falls back to product_num. The getter sits among the field declarations,
                     * which does not affect behaviour.
                     */
                    public String getSh_product_num() {
                        return sh_product_num == null ? product_num : sh_product_num;
                    }

                    public void setSh_product_num(String sh_product_num) {
                        this.sh_product_num = sh_product_num;
                    }

                    private String is_review;

                    private String create_at;

                    private List<ShProductsBeanX> products;

                    private String discount_amount;

                    private String shipping_amount;

                    private String should_pay_price; // 商品總額

                    private String paid_amount; // 已支付金額

                    private String shipping_at; // 配送時間

                    public int getSh_shipment_num() {
                        return sh_shipment_num;
                    }

                    public void setSh_shipment_num(int sh_shipment_num) {
                        this.sh_shipment_num = sh_shipment_num;
                    }

                    public String getSh_order_type() {
                        return sh_order_type == null ? order_type : sh_order_type;
                    }

                    public void setSh_order_type(String sh_order_type) {
                        this.sh_order_type = sh_order_type;
                    }

                    public String getSh_type() {
                        return sh_type == null ? type : sh_type;
                    }

                    public void setSh_type(String sh_type) {
                        this.sh_type = sh_type;
                    }

                    public String getSh_id() {
                        return sh_id == null ? id : sh_id;
                    }

                    public void setSh_id(String sh_id) {
                        this.sh_id = sh_id;
                    }

                    public String getSh_order_no() {
                        return sh_order_no == null ? order_no : sh_order_no;
                    }

                    public void setSh_order_no(String sh_order_no) {
                        this.sh_order_no = sh_order_no;
                    }

                    public String getSh_remak() {
                        return sh_remak == null ? remak : sh_remak;
                    }

                    public void setSh_remak(String sh_remak) {
                        this.sh_remak = sh_remak;
                    }

                    public ShSellerBeanX getSh_seller() {
                        return sh_seller == null ? seller : sh_seller;
                    }

                    public void setSh_seller(ShSellerBeanX sh_seller) {
                        this.sh_seller = sh_seller;
                    }

                    public String getSh_trade_id() {
                        return sh_trade_id == null ? trade_id : sh_trade_id;
                    }

                    public void setSh_trade_id(String sh_trade_id) {
                        this.sh_trade_id = sh_trade_id;
                    }

                    public String getSh_status() {
                        return sh_status == null ? status : sh_status;
                    }

                    public void setSh_status(String sh_status) {
                        this.sh_status = sh_status;
                    }

                    public String getSh_is_review() {
                        return sh_is_review == null ? is_review : sh_is_review;
                    }

                    public void setSh_is_review(String sh_is_review) {
                        this.sh_is_review = sh_is_review;
                    }

                    public String getSh_create_at() {
                        return sh_create_at == null ? create_at : sh_create_at;
                    }

                    public void setSh_create_at(String sh_create_at) {
                        this.sh_create_at = sh_create_at;
                    }

                    /**
                     * discount_amount has no initializer here, so with both fields unset this
                     * returns null. The ShOrderBean version yields "0" instead.
                     */
                    public String getSh_discount_amount() {
                        return sh_discount_amount == null ? discount_amount : sh_discount_amount;
                    }

                    public void setSh_discount_amount(String sh_discount_amount) {
                        this.sh_discount_amount = sh_discount_amount;
                    }

                    public String getSh_shipping_amount() {
                        return sh_shipping_amount == null ? shipping_amount : sh_shipping_amount;
                    }

                    public void setSh_shipping_amount(String sh_shipping_amount) {
                        this.sh_shipping_amount = sh_shipping_amount;
                    }

                    public String getSh_should_pay_price() {
                        return sh_should_pay_price == null ? should_pay_price : sh_should_pay_price;
                    }

                    public void setSh_should_pay_price(String sh_should_pay_price) {
                        this.sh_should_pay_price = sh_should_pay_price;
                    }

                    public String getSh_paid_amount() {
                        return sh_paid_amount == null ? paid_amount : sh_paid_amount;
                    }

                    public void setSh_paid_amount(String sh_paid_amount) {
                        this.sh_paid_amount = sh_paid_amount;
                    }

                    public String getSh_shipping_at() {
                        return sh_shipping_at == null ? shipping_at : sh_shipping_at;
                    }

                    public void setSh_shipping_at(String sh_shipping_at) {
                        this.sh_shipping_at = sh_shipping_at;
                    }

                    /**
                     * Returns sh_products unless it is null, else products. An empty sh_products
                     * list wins, and the stored list is returned directly.
                     */
                    public List<ShProductsBeanX> getSh_products() {
                        return sh_products == null ? products : sh_products;
                    }

                    public void setSh_products(List<ShProductsBeanX> sh_products) {
                        this.sh_products = sh_products;
                    }

                    /**
                     * Same fields and rules as ShSellerBean, but in a separate class. The jump,
                     * dealer and agent getters use TextUtils.isEmpty and the rest use a null test.
                     * A change to one seller class is not picked up by the other.
                     */
                    public static class ShSellerBeanX {
                        private String sh_id;

                        private String id;

                        private String sh_store_name;

                        private String store_name;

                        private String sh_status;

                        private String status;

                        private String mobile;

                        private String sh_mobile;

                        private String sh_s_ismyshop;

                        private String s_ismyshop;

                        private String sh_seller_tag;

                        private String seller_tag;

                        private String sh_sobot_app_key;

                        private String sobot_app_key;

                        private String sh_sobot_flow_company_id;

                        private String sobot_flow_company_id;

                        private String sh_sobot_flow_group_id;

                        private String sobot_flow_group_id;

                        private String sh_is_boutique;

                        private String is_boutique;

                        /**
                         * sh_is_jump and is_jump are declared just below. The method reads them at
                         * call time, so declaration order is irrelevant. With sh_is_jump null and
                         * is_jump "1", it gives "1".
                         */
                        public String getSh_is_jump() {
                            return TextUtils.isEmpty(sh_is_jump) ? is_jump : sh_is_jump;
                        }

                        public void setSh_is_jump(String sh_is_jump) {
                            this.sh_is_jump = sh_is_jump;
                        }

                        private String sh_is_jump;
                        private String is_jump;

                        public String getSh_is_dealer() {
                            return TextUtils.isEmpty(sh_is_dealer) ? is_dealer : sh_is_dealer;
                        }

                        public void setSh_is_dealer(String sh_is_dealer) {
                            this.sh_is_dealer = sh_is_dealer;
                        }

                        private String sh_is_dealer;
                        private String is_dealer;

                        public String getSh_is_agent() {
                            return TextUtils.isEmpty(sh_is_agent) ? is_agent : sh_is_agent;
                        }

                        public void setSh_is_agent(String sh_is_agent) {
                            this.sh_is_agent = sh_is_agent;
                        }

                        private String sh_is_agent;
                        private String is_agent;

                        /**
                         * Null-only test: an empty sh_mobile is returned as "".
                         */
                        public String getSh_mobile() {
                            return sh_mobile == null ? mobile : sh_mobile;
                        }

                        public void setSh_mobile(String sh_mobile) {
                            this.sh_mobile = sh_mobile;
                        }

                        public String getSh_s_ismyshop() {
                            return sh_s_ismyshop == null ? s_ismyshop : sh_s_ismyshop;
                        }

                        public void setSh_s_ismyshop(String sh_s_ismyshop) {
                            this.sh_s_ismyshop = sh_s_ismyshop;
                        }

                        public String getSh_sobot_app_key() {
                            return sh_sobot_app_key == null ? sobot_app_key : sh_sobot_app_key;
                        }

                        public void setSh_sobot_app_key(String sh_sobot_app_key) {
                            this.sh_sobot_app_key = sh_sobot_app_key;
                        }

                        public String getSh_sobot_flow_company_id() {
                            return sh_sobot_flow_company_id == null ? sobot_flow_company_id : sh_sobot_flow_company_id;
                        }

                        public void setSh_sobot_flow_company_id(String sh_sobot_flow_company_id) {
                            this.sh_sobot_flow_company_id = sh_sobot_flow_company_id;
                        }

                        public String getSh_sobot_flow_group_id() {
                            return sh_sobot_flow_group_id == null ? sobot_flow_group_id : sh_sobot_flow_group_id;
                        }

                        public void setSh_sobot_flow_group_id(String sh_sobot_flow_group_id) {
                            this.sh_sobot_flow_group_id = sh_sobot_flow_group_id;
                        }

                        public String getSh_is_boutique() {
                            return sh_is_boutique == null ? is_boutique : sh_is_boutique;
                        }

                        public void setSh_is_boutique(String sh_is_boutique) {
                            this.sh_is_boutique = sh_is_boutique;
                        }

                        public String getSh_id() {
                            return sh_id == null ? id : sh_id;
                        }

                        public void setSh_id(String sh_id) {
                            this.sh_id = sh_id;
                        }

                        public String getSh_store_name() {
                            return sh_store_name == null ? store_name : sh_store_name;
                        }

                        public void setSh_store_name(String sh_store_name) {
                            this.sh_store_name = sh_store_name;
                        }

                        public String getSh_status() {
                            return sh_status == null ? status : sh_status;
                        }

                        public void setSh_status(String sh_status) {
                            this.sh_status = sh_status;
                        }

                        public String getSh_seller_tag() {
                            return sh_seller_tag == null ? seller_tag : sh_seller_tag;
                        }

                        public void setSh_seller_tag(String sh_seller_tag) {
                            this.sh_seller_tag = sh_seller_tag;
                        }

                    }

                    /**
                     * A product of a trade order. It mirrors ShProductsBean but types its property
                     * list as ShPropertyBeanX, lacks attribute_desc, and starts both integral
                     * fields as "0".
                     */
                    public static class ShProductsBeanX {
                        private List<ShPropertyBeanX> sh_property;

                        private List<ShPropertyBeanX> property;

                        private String sh_price;

                        private String sh_id;

                        private String sh_name;

                        private String sh_sku;

                        private String sh_image; // 商品圖片

                        private String sh_buy_qty;

                        /**
                         * Both sh_integral and integral start as "0", so getSh_integral returns
                         * "0" until a setter supplies another value. After setSh_integral(null) it
                         * still gives integral's "0".
                         */
                        private String sh_integral = "0";

                        private String sh_product_id;

                        private String integral = "0"; // 商品積分

                        private String product_id;

                        private String id;

                        // 售后状态
                        private String sh_aftersale_status;

                        // 售后状态标签
                        private String sh_aftersale_status_label;

                        // 产品生效类型
                        private String sh_biz_type;

                        private List<PromotionBean> sh_promotion;

                        private String aftersale_status;

                        // 售后状态标签
                        private String aftersale_status_label;

                        // 产品生效类型
                        private String biz_type;

                        private String sh_vip_price;

                        public boolean isSh_show_vip_price() {
                            return sh_show_vip_price;
                        }

                        public void setSh_show_vip_price(boolean sh_show_vip_price) {
                            this.sh_show_vip_price = sh_show_vip_price;
                        }

                        /**
                         * Empty or null becomes "". No plain vip price exists to fall back to.
                         */
                        public String getSh_vip_price() {
                            return TextUtils.isEmpty(sh_vip_price) ? "" : sh_vip_price;
                        }

                        public void setSh_vip_price(String sh_vip_price) {
                            this.sh_vip_price = sh_vip_price;
                        }

                        /**
                         * Defaults to false. It is declared after its accessors, which changes
                         * nothing.
                         */
                        private boolean sh_show_vip_price;

                        /**
                         * Null-only fallback to promotion. Both null gives null.
                         */
                        public List<PromotionBean> getSh_promotion() {
                            return sh_promotion == null ? promotion : sh_promotion;
                        }

                        public void setSh_promotion(List<PromotionBean> sh_promotion) {
                            this.sh_promotion = sh_promotion;
                        }

                        /**
                         * Has no setter here and is read only when sh_promotion is null.
                         */
                        private List<PromotionBean> promotion;

                        public String getSh_biz_type() {
                            return sh_biz_type == null ? biz_type : sh_biz_type;
                        }

                        public void setSh_biz_type(String sh_biz_type) {
                            this.sh_biz_type = sh_biz_type;
                        }

                        private String price; // 商品價格

                        private String name; // 商品名稱

                        private String sku;

                        private String image;

                        private String buy_qty;

                        public String getSh_id() {
                            return sh_id == null ? id : sh_id;
                        }

                        public void setSh_id(String sh_id) {
                            this.sh_id = sh_id;
                        }


                        public String getSh_product_id() {
                            return sh_product_id == null ? product_id : sh_product_id;
                        }

                        public void setSh_product_id(String sh_product_id) {
                            this.sh_product_id = sh_product_id;
                        }

                        public String getSh_name() {
                            return sh_name == null ? name : sh_name;
                        }

                        public void setSh_name(String sh_name) {
                            this.sh_name = sh_name;
                        }

                        public String getSh_sku() {
                            return sh_sku == null ? sku : sh_sku;
                        }

                        public void setSh_sku(String sh_sku) {
                            this.sh_sku = sh_sku;
                        }

                        public String getSh_image() {
                            return sh_image == null ? image : sh_image;
                        }

                        public void setSh_image(String sh_image) {
                            this.sh_image = sh_image;
                        }

                        public String getSh_buy_qty() {
                            return sh_buy_qty == null ? buy_qty : sh_buy_qty;
                        }

                        public void setSh_buy_qty(String sh_buy_qty) {
                            this.sh_buy_qty = sh_buy_qty;
                        }

                        public String getSh_integral() {
                            return sh_integral == null ? integral : sh_integral;
                        }

                        public void setSh_integral(String sh_integral) {
                            this.sh_integral = sh_integral;
                        }

                        /**
                         * Price as text. A null sh_price falls back to price, but an empty one is
                         * returned as is.
                         */
                        public String getSh_price() {
                            return sh_price == null ? price : sh_price;
                        }

                        public void setSh_price(String sh_price) {
                            this.sh_price = sh_price;
                        }

                        public String getSh_aftersale_status() {
                            return sh_aftersale_status == null ? aftersale_status : sh_aftersale_status;
                        }

                        public void setSh_aftersale_status(String sh_aftersale_status) {
                            this.sh_aftersale_status = sh_aftersale_status;
                        }

                        public String getSh_aftersale_status_label() {
                            return sh_aftersale_status_label == null ? aftersale_status_label : sh_aftersale_status_label;
                        }

                        public void setSh_aftersale_status_label(String sh_aftersale_status_label) {
                            this.sh_aftersale_status_label = sh_aftersale_status_label;
                        }

                        /**
                         * Falls back to property. Each element applies the same per-field rule
                         * through ShPropertyBeanX.
                         */
                        public List<ShPropertyBeanX> getSh_property() {
                            return sh_property == null ? property : sh_property;
                        }

                        public void setSh_property(List<ShPropertyBeanX> sh_property) {
                            this.sh_property = sh_property;
                        }

                        /**
                         * Same label and alias pairing as ShPropertyBean, each read with a
                         * null-only fallback.
                         */
                        public static class ShPropertyBeanX {

                            private String sh_attribute_label;

                            private String sh_alias_name;

                            private String attribute_label;

                            private String alias_name;

                            public String getSh_attribute_label() {
                                return sh_attribute_label == null ? attribute_label : sh_attribute_label;
                            }

                            public void setSh_attribute_label(String sh_attribute_label) {
                                this.sh_attribute_label = sh_attribute_label;
                            }

                            public String getSh_alias_name() {
                                return sh_alias_name == null ? alias_name : sh_alias_name;
                            }

                            public void setSh_alias_name(String sh_alias_name) {
                                this.sh_alias_name = sh_alias_name;
                            }
                        }
                    }
                }
            }

            /**
             * Group-buy data held in sh_ fields only. Every getter returns the stored value with
             * no fallback or default, so each may be null.
             */
            public static class ShSpellGroupInfo {
                private String sh_create_at; // 拼团创建时间
                private String sh_status;  // 拼团状态
                private String sh_id;     // spell_group_id
                private String sh_done_at; // 成团时间
                private List<shCustomerList> sh_customer_list;

                public String getSh_id() {
                    return sh_id;
                }

                public void setSh_id(String sh_id) {
                    this.sh_id = sh_id;
                }

                public String getSh_status() {
                    return sh_status;
                }

                public void setSh_status(String sh_status) {
                    this.sh_status = sh_status;
                }

                public String getSh_create_at() {
                    return sh_create_at;
                }

                public void setSh_create_at(String sh_create_at) {
                    this.sh_create_at = sh_create_at;
                }

                public String getSh_done_at() {
                    return sh_done_at;
                }

                public void setSh_done_at(String sh_done_at) {
                    this.sh_done_at = sh_done_at;
                }

                /**
                 * Returns the stored list, not a copy, and null when absent.
                 */
                public List<shCustomerList> getSh_customer_list() {
                    return sh_customer_list;
                }

                public void setSh_customer_list(List<shCustomerList> sh_customer_list) {
                    this.sh_customer_list = sh_customer_list;
                }

                /**
                 * One participant, held as strings with no twins or defaults. Each getter returns
                 * exactly what was stored.
                 */
                public static class shCustomerList {
                    private String sh_id;    // customer_id
                    private String sh_nick_name; // 参团人昵称
                    private String sh_headimgurl; // 参团人头像url
                    private String sh_mobile;  // 手机号
                    private String sh_is_opener; // 是否开团
                    private String sh_done_at; // 加入时间

                    public String getSh_id() {
                        return sh_id;
                    }

                    public void setSh_id(String sh_id) {
                        this.sh_id = sh_id;
                    }

                    public String getSh_nick_name() {
                        return sh_nick_name;
                    }

                    public void setSh_nick_name(String sh_nick_name) {
                        this.sh_nick_name = sh_nick_name;
                    }

                    public String getSh_headimgurl() {
                        return sh_headimgurl;
                    }

                    public void setSh_headimgurl(String sh_headimgurl) {
                        this.sh_headimgurl = sh_headimgurl;
                    }

                    public String getSh_mobile() {
                        return sh_mobile;
                    }

                    public void setSh_mobile(String sh_mobile) {
                        this.sh_mobile = sh_mobile;
                    }

                    public String getSh_is_opener() {
                        return sh_is_opener;
                    }

                    public void setSh_is_opener(String sh_is_opener) {
                        this.sh_is_opener = sh_is_opener;
                    }

                    public String getSh_done_at() {
                        return sh_done_at;
                    }

                    public void setSh_done_at(String sh_done_at) {
                        this.sh_done_at = sh_done_at;
                    }
                }
            }

        }

        /**
         * Wraps one string with a plain getter and setter. The value is returned as stored, null
         * included.
         */
        public static class ShRechargeConfigBean {
            private String sh_rechargeCenterUrl;

            public String getSh_rechargeCenterUrl() {
                return sh_rechargeCenterUrl;
            }

            public void setSh_rechargeCenterUrl(String sh_rechargeCenterUrl) {
                this.sh_rechargeCenterUrl = sh_rechargeCenterUrl;
            }
        }
    }

    /**
     * Two strings beside data, is_vip and cart_num. Each is returned as stored, with no default.
     */
    public static class ArgsBean {

        private String is_vip;

        private String cart_num;

        /**
         * cart_num stays text. A caller showing a count must parse it and handle null.
         */
        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        /**
         * is_vip is a string, not a boolean. Any meaning given to its values is decided by the
         * caller.
         */
        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
