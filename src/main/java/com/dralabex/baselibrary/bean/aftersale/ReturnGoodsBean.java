/*
 * Holds an after-sale return or refund response: order and product amounts, an existing refund
 * record, gift items, reason lists grouped by refund kind and arrival state, shipping display
 * values and an address, all nested under DataBean. Almost every value inside DataBean is kept as
 * a pair of fields: a plain one that no method here writes, and an sh_ twin that only its own
 * setter writes. Each getSh_ getter returns the twin when it is non-null and otherwise falls back
 * to the plain field, so a setter overrides a value without erasing the original. Every scalar
 * field declared here is a String, amounts and ids included, so callers must parse before doing
 * arithmetic.
 */
package com.dralabex.baselibrary.bean.aftersale;

import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Top-level wrapper whose only own field is the DataBean payload; anything else it carries comes
 * from CommonBaseBean.
 */
public class ReturnGoodsBean extends CommonBaseBean {

    /**
     * Stays null until setData is called; getData does no fallback of any kind, unlike the getSh_
     * getters inside DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also extends CommonBaseBean. Its plain fields have no getter or setter of their own, so
     * outside code reaches them only through the matching getSh_ method. The two exceptions are
     * actual_can_refund_notice and refund_notice, which have ordinary accessors and no sh_ twin.
     */
    public static class DataBean extends CommonBaseBean {
        /**
         * gift_is_sent_refund_remark : 已使用赠品(放弃取消)将按买赠商品数量比例从退款金额减去赠品的结算价,因此无法退赠品,是否继续申请退款。
         * gift_no_send_refund_remark : 未领取或未使用的赠品,申请退款后将被取消,是否继续申请退款。
         * give_products : [{"attribute_desc":"","id":1231,"name":"金牌月子奶粉900g","parent_product_id":0,"qty_ordered":1,"refund_qty":1},{"attribute_desc":"","id":1232,"name":"欧乐—B (Oral—B) 儿童电动牙刷 3岁以上适用 Kids 小偏公仔头系列 爱探险的怪物 礼物推荐","parent_product_id":0,"qty_ordered":2,"refund_qty":2},{"attribute_desc":"","id":1233,"name":"富临田经济型婴幼儿康复训练垫","parent_product_id":0,"qty_ordered":3,"refund_qty":3}]
         * new_reason : {"refund":{"is_received":[{"reason_name":"少货/漏发","refund_reason_id":23,"refund_type_id":18,"relation_id":2},{"reason_name":"包装/商品破损","refund_reason_id":24,"refund_type_id":18,"relation_id":3},{"reason_name":"未按约定时间送货","refund_reason_id":25,"refund_type_id":18,"relation_id":4},{"reason_name":"少发","refund_reason_id":27,"refund_type_id":18,"relation_id":6},{"reason_name":"不想买了","refund_reason_id":28,"refund_type_id":18,"relation_id":7},{"reason_name":"发票问题","refund_reason_id":29,"refund_type_id":18,"relation_id":8}],"no_received":[{"reason_name":"不想买了","refund_reason_id":26,"refund_type_id":18,"relation_id":5},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":30,"refund_type_id":18,"relation_id":9}]},"return_refund":{"is_received":[{"reason_name":"少货/漏发","refund_reason_id":40,"refund_type_id":17,"relation_id":14},{"reason_name":"包装/商品破损","refund_reason_id":41,"refund_type_id":17,"relation_id":15},{"reason_name":"未按约定时间送货","refund_reason_id":42,"refund_type_id":17,"relation_id":16},{"reason_name":"少发","refund_reason_id":44,"refund_type_id":17,"relation_id":18},{"reason_name":"不想买了","refund_reason_id":45,"refund_type_id":17,"relation_id":19},{"reason_name":"发票问题","refund_reason_id":46,"refund_type_id":17,"relation_id":20}],"no_received":[{"reason_name":"不想买了","refund_reason_id":43,"refund_type_id":17,"relation_id":17},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":47,"refund_type_id":17,"relation_id":21}]},"replacement":{"is_received":[{"reason_name":"少货/漏发","refund_reason_id":31,"refund_type_id":20,"relation_id":10},{"reason_name":"包装/商品破损","refund_reason_id":32,"refund_type_id":20,"relation_id":11},{"reason_name":"未按约定时间送货","refund_reason_id":33,"refund_type_id":20,"relation_id":12},{"reason_name":"少发","refund_reason_id":35,"refund_type_id":20,"relation_id":14},{"reason_name":"不想买了","refund_reason_id":36,"refund_type_id":20,"relation_id":15},{"reason_name":"发票问题","refund_reason_id":37,"refund_type_id":20,"relation_id":16}],"no_received":[{"reason_name":"不想买了","refund_reason_id":34,"refund_type_id":20,"relation_id":13},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":38,"refund_type_id":20,"relation_id":17}]},"return_refund_custody":{"is_received":[{"reason_name":"少货/漏发","refund_reason_id":49,"refund_type_id":19,"relation_id":48},{"reason_name":"包装/商品破损","refund_reason_id":50,"refund_type_id":19,"relation_id":49},{"reason_name":"未按约定时间送货","refund_reason_id":51,"refund_type_id":19,"relation_id":50},{"reason_name":"少发","refund_reason_id":53,"refund_type_id":19,"relation_id":52},{"reason_name":"不想买了","refund_reason_id":54,"refund_type_id":19,"relation_id":53},{"reason_name":"发票问题","refund_reason_id":55,"refund_type_id":19,"relation_id":54}],"no_received":[{"reason_name":"不想买了","refund_reason_id":52,"refund_type_id":19,"relation_id":51},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":56,"refund_type_id":19,"relation_id":55}]}}
         * order : {"bupiao":1,"id":1,"integral":0,"integral_deduction":8.1,"refund_price":195,"shipping_amount":30,"should_pay_price":2038}
         * payment_name : 现金付款
         * product : {"attribute_text":"[{\"option_name\":\"尺寸\",\"values\":\"36\"},{\"option_name\":\"颜色\",\"values\":\"红色\"}]","balance":1848,"balance_avg":1270,"bupiao":1,"bupiao_avg":1,"integral":6,"integral_avg":0,"integral_deduction":6,"integral_deduction_avg":4.12,"name":"1234","qty_ordered":"1","refund_price":"195","refund_price_avg":135,"shipping_amount":30,"should_pay_price":"2038.06","should_pay_price_avg":1400.18}
         * receive_status_list : [{"status_id":0,"status_text":"未到货"},{"status_id":1,"status_text":"已到货"}]
         * refund_info : {"amount":"195","balance_amount":135,"bupiao_amount":1,"description":"22","id":2,"images":[{"image":"2017/12/10/$10909159_135352.jpg"},{"image":"2017/12/10/$10909159_135353.jpg"}],"integral":2,"integral_deduction":2,"is_refund_shipping":0,"qty_refunded":1,"reason":"testt","receive_status":0,"refund_no":"TMOY1709041542488822","refund_type":"0","relation_id":0}
         * refund_notice : 是否确认申请退款？
         * refund_remark : 请您在提交申请后1-3个工作日联系平台服务人员
         */

        private AddressBean.DataBean.ShItemsBean address;
        /**
         * Read and written only through its own plain getter and setter; with no sh_ twin, a null
         * here is returned as is.
         */
        private String actual_can_refund_notice;
        /**
         * Fallback source for getSh_gift_is_sent_refund_remark; nothing in this class assigns it.
         */
        private String gift_is_sent_refund_remark;
        /**
         * Fallback source for getSh_gift_no_send_refund_remark; nothing in this class assigns it.
         */
        private String gift_no_send_refund_remark;
        /**
         * Fallback for getSh_new_reason; holds one reason group per refund kind.
         */
        private ShNewReasonBean new_reason;
        /**
         * Fallback for getSh_order, returned whenever sh_order is null.
         */
        private ShOrderBean order;
        /**
         * Fallback for getSh_payment_name.
         */
        private String payment_name;
        /**
         * Fallback for getSh_product, returned whenever sh_product is null.
         */
        private ShProductBean product;
        /**
         * Fallback for getSh_refund_info, returned whenever sh_refund_info is null.
         */
        private ShRefundInfoBean refund_info;
        /**
         * Like actual_can_refund_notice, a plain field without a twin, read and written only
         * through its plain accessors.
         */
        private String refund_notice;
        /**
         * Fallback for getSh_refund_remark.
         */
        private String refund_remark;

        /**
         * Fallback list for getSh_receive_status_list.
         */
        private List<ShReceiveStatusListBean> receive_status_list;
        /**
         * Fallback for getSh_refund_shipping, whose sh_ twin is declared further down after its
         * accessors.
         */
        private ShRefundShipping refund_shipping;


        /**
         * Fallback list for getSh_give_products; it and its twin share the element type
         * ShGiveProducts.
         */
        private List<ShGiveProducts> give_products;
        /**
         * Override list: once set to any non-null list, even an empty one, getSh_give_products
         * returns it and give_products is hidden.
         */
        private List<ShGiveProducts> sh_give_products;
        /**
         * Override list for the receive statuses; same rule as sh_give_products, so an empty list
         * here hides the plain list.
         */
        private List<ShReceiveStatusListBean> sh_receive_status_list;
        /**
         * Override for the plain address field declared above; setting it back to null makes
         * getSh_address fall back again.
         */
        private AddressBean.DataBean.ShItemsBean sh_address;

        /**
         * An empty string set here still counts as a value and hides payment_name; only null
         * triggers the fallback.
         */
        private String sh_payment_name;


        /**
         * Override for the gift-sent remark, written only by its setter.
         */
        private String sh_gift_is_sent_refund_remark;
        /**
         * Override for the gift-not-sent remark, written only by its setter.
         */
        private String sh_gift_no_send_refund_remark;
        /**
         * Override for refund_remark, written only by its setter.
         */
        private String sh_refund_remark;
        /**
         * Override for the whole product bean; when set, none of the plain product's values are
         * reachable through getSh_product.
         */
        private ShProductBean sh_product;
        /**
         * Override for the whole order bean, with the same all-or-nothing effect as sh_product.
         */
        private ShOrderBean sh_order;
        /**
         * Override for the whole refund record bean, with the same all-or-nothing effect as
         * sh_product.
         */
        private ShRefundInfoBean sh_refund_info;

        /**
         * Chooses sh_refund_shipping when non-null, else refund_shipping; when both are null it
         * returns null, so callers must check before reading the shipping values.
         */
        public ShRefundShipping getSh_refund_shipping() {
            if (sh_refund_shipping == null) {
                return refund_shipping;
            }
            return sh_refund_shipping;
        }

        /**
         * Writing null here clears the override rather than any data: the next
         * getSh_refund_shipping call returns refund_shipping again.
         */
        public void setSh_refund_shipping(ShRefundShipping sh_refund_shipping) {
            this.sh_refund_shipping = sh_refund_shipping;
        }

        /**
         * Override half of the refund_shipping pair; only setSh_refund_shipping assigns it. Java
         * lets the accessors above use it before its declaration line.
         */
        private ShRefundShipping sh_refund_shipping;

        /**
         * Override for the whole reason bean, assigned only by setSh_new_reason.
         */
        private ShNewReasonBean sh_new_reason;

        /**
         * Returns a whole ShNewReasonBean; the groups and lists inside it then apply their own
         * sh_-first rule, so getSh_new_reason().getSh_refund().getSh_is_received() checks an
         * override at each of the three levels before falling back.
         */
        public ShNewReasonBean getSh_new_reason() {
            if (sh_new_reason == null) {
                return new_reason;
            }
            return sh_new_reason;
        }

        public void setSh_new_reason(ShNewReasonBean sh_new_reason) {
            this.sh_new_reason = sh_new_reason;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes the bean; returns null when neither list is set.
         */
        public List<ShGiveProducts> getSh_give_products() {
            if (sh_give_products == null) {
                return give_products;
            }
            return sh_give_products;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getSh_give_products.
         */
        public void setSh_give_products(List<ShGiveProducts> sh_give_products) {
            this.sh_give_products = sh_give_products;
        }

        /**
         * Both halves share the AddressBean.DataBean.ShItemsBean type, so an entry of that type
         * can be set here directly and will hide the plain address.
         */
        public AddressBean.DataBean.ShItemsBean getSh_address() {
            if (sh_address == null) {
                return address;
            }
            return sh_address;
        }

        public void setSh_address(AddressBean.DataBean.ShItemsBean sh_address) {
            this.sh_address = sh_address;
        }

        /**
         * Two shipping display values, each with an sh_ override; unlike DataBean it does not
         * extend CommonBaseBean.
         */
        public static class ShRefundShipping {
            /**
             * Plain values; no method in this class writes them, and they are read only through
             * the getSh_ getters.
             */
            private String show_refund_shipping;
            private String show_amount;
            private String sh_show_refund_shipping;
            private String sh_show_amount;

            /**
             * Example: with show_amount "30" and sh_show_amount null it returns "30"; after
             * setSh_show_amount("0") it returns "0", and setSh_show_amount(null) brings back "30".
             */
            public String getSh_show_amount() {
                if (sh_show_amount == null) {
                    return show_amount;

                }
                return sh_show_amount;
            }

            public void setSh_show_amount(String sh_show_amount) {
                this.sh_show_amount = sh_show_amount;
            }

            /**
             * The result is a String, not a boolean, so callers compare its text; null comes back
             * when both halves are null.
             */
            public String getSh_show_refund_shipping() {
                if (sh_show_refund_shipping == null) {
                    return show_refund_shipping;
                }
                return sh_show_refund_shipping;
            }

            public void setSh_show_refund_shipping(String sh_show_refund_shipping) {
                this.sh_show_refund_shipping = sh_show_refund_shipping;
            }
        }


        /**
         * Returns the override remark if one has been set, else the plain remark; either may be
         * null.
         */
        public String getSh_gift_is_sent_refund_remark() {
            if (sh_gift_is_sent_refund_remark == null) {
                return gift_is_sent_refund_remark;
            }
            return sh_gift_is_sent_refund_remark;
        }

        public void setSh_gift_is_sent_refund_remark(String sh_gift_is_sent_refund_remark) {
            this.sh_gift_is_sent_refund_remark = sh_gift_is_sent_refund_remark;
        }

        /**
         * Same rule as the gift-sent remark, using its own pair of fields; the two remarks never
         * fall back to each other.
         */
        public String getSh_gift_no_send_refund_remark() {
            if (sh_gift_no_send_refund_remark == null) {
                return gift_no_send_refund_remark;
            }
            return sh_gift_no_send_refund_remark;
        }

        public void setSh_gift_no_send_refund_remark(String sh_gift_no_send_refund_remark) {
            this.sh_gift_no_send_refund_remark = sh_gift_no_send_refund_remark;
        }


        /**
         * Setting sh_product replaces the whole product at once, while calling setters on the
         * returned bean overrides single values inside whichever bean came back, plain or
         * override.
         */
        public ShProductBean getSh_product() {
            if (sh_product == null) {

                return product;
            }
            return sh_product;

        }

        public void setSh_product(ShProductBean sh_product) {
            this.sh_product = sh_product;
        }

        /**
         * When sh_order is null the plain order object itself comes back, so setters called on it
         * write into that object's own sh_ fields.
         */
        public ShOrderBean getSh_order() {
            if (sh_order == null) {
                return order;
            }
            return sh_order;
        }

        public void setSh_order(ShOrderBean sh_order) {
            this.sh_order = sh_order;
        }

        /**
         * Same whole-bean fallback as getSh_order; a partly filled override record hides every
         * value of the plain record, even those it leaves null.
         */
        public ShRefundInfoBean getSh_refund_info() {
            if (sh_refund_info == null) {
                return refund_info;
            }
            return sh_refund_info;
        }

        public void setSh_refund_info(ShRefundInfoBean sh_refund_info) {
            this.sh_refund_info = sh_refund_info;
        }

        /**
         * Plain getter with no fallback; returns null if nothing has set the field.
         */
        public String getActual_can_refund_notice() {
            return actual_can_refund_notice;
        }

        public void setActual_can_refund_notice(String actual_can_refund_notice) {
            this.actual_can_refund_notice = actual_can_refund_notice;
        }

        /**
         * Plain getter with no fallback; returns null if nothing has set the field.
         */
        public String getRefund_notice() {
            return refund_notice;
        }

        public void setRefund_notice(String refund_notice) {
            this.refund_notice = refund_notice;
        }

        /**
         * Returns the override payment name if set, else payment_name.
         */
        public String getSh_payment_name() {
            if (sh_payment_name == null) {
                return payment_name;
            }
            return sh_payment_name;
        }

        public void setSh_payment_name(String sh_payment_name) {
            this.sh_payment_name = sh_payment_name;
        }

        /**
         * Returns the override remark if set, else refund_remark.
         */
        public String getSh_refund_remark() {
            if (sh_refund_remark == null) {
                return refund_remark;
            }
            return sh_refund_remark;
        }

        public void setSh_refund_remark(String sh_refund_remark) {
            this.sh_refund_remark = sh_refund_remark;
        }

        /**
         * Returns the live status list; each entry in turn resolves its id and text through its
         * own sh_ fallback.
         */
        public List<ShReceiveStatusListBean> getSh_receive_status_list() {
            if (sh_receive_status_list == null) {
                return receive_status_list;
            }
            return sh_receive_status_list;
        }

        public void setSh_receive_status_list(List<ShReceiveStatusListBean> sh_receive_status_list) {
            this.sh_receive_status_list = sh_receive_status_list;
        }

        /**
         * One gift item line; every field, ids and quantities included, is a String with an sh_
         * override, so a quantity must be parsed, for example
         * Integer.parseInt(getSh_refund_qty()), which throws NumberFormatException when both
         * halves are null.
         */
        public static class ShGiveProducts {
            /**
             * Plain values; the class has no accessor for them, so they are read only through the
             * matching getSh_ method.
             */
            private String attribute_desc;
            private String id;
            private String image;
            private String name;
            private String parent_product_id;
            private String qty_ordered;
            private String refund_qty;
            /**
             * Overrides, each written only by its own setter and each checked independently of the
             * others.
             */
            private String sh_refund_qty;
            private String sh_attribute_desc;
            private String sh_id;
            private String sh_image;
            private String sh_name;
            private String sh_parent_product_id;
            private String sh_qty_ordered;

            /**
             * The id is a String, so two ids must be compared with equals, not ==.
             */
            public String getSh_id() {
                if (sh_id == null) {
                    return id;
                }
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            /**
             * Returns the override parent id if set, else parent_product_id.
             */
            public String getSh_parent_product_id() {
                if (sh_parent_product_id == null) {
                    return parent_product_id;
                }
                return sh_parent_product_id;
            }

            public void setSh_parent_product_id(String sh_parent_product_id) {
                this.sh_parent_product_id = sh_parent_product_id;
            }

            /**
             * Returns the override name if set, else name.
             */
            public String getSh_name() {
                if (sh_name == null) {
                    return name;
                }
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            /**
             * Returns null when neither image nor sh_image holds a value, so code loading a
             * picture needs to check first.
             */
            public String getSh_image() {
                if (sh_image == null) {
                    return image;
                }
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            /**
             * Ordered quantity as text; parse before comparing it with the refund quantity.
             */
            public String getSh_qty_ordered() {
                if (sh_qty_ordered == null) {
                    return qty_ordered;
                }
                return sh_qty_ordered;
            }

            public void setSh_qty_ordered(String sh_qty_ordered) {
                this.sh_qty_ordered = sh_qty_ordered;
            }

            /**
             * Returns the override attribute description if set, else attribute_desc; an empty
             * string is returned as is.
             */
            public String getSh_attribute_desc() {
                if (sh_attribute_desc == null) {
                    return attribute_desc;
                }
                return sh_attribute_desc;
            }

            public void setSh_attribute_desc(String sh_attribute_desc) {
                this.sh_attribute_desc = sh_attribute_desc;
            }

            /**
             * Example: refund_qty "2" with no override returns "2"; after setSh_refund_qty("1")
             * the same call returns "1" while refund_qty still holds "2".
             */
            public String getSh_refund_qty() {
                if (sh_refund_qty == null) {
                    return refund_qty;
                }
                return sh_refund_qty;
            }

            public void setSh_refund_qty(String sh_refund_qty) {
                this.sh_refund_qty = sh_refund_qty;
            }
        }

        /**
         * Pairs a status id with its text, each with an sh_ override.
         */
        public static class ShReceiveStatusListBean {
            private String status_id;
            private String status_text;
            private String sh_status_id;
            private String sh_status_text;

            /**
             * The id is kept as a String, so it must be compared with equals; "0" and "00" are
             * different values here.
             */
            public String getSh_status_id() {
                if (sh_status_id == null) {
                    return status_id;
                }
                return sh_status_id;
            }

            public void setSh_status_id(String sh_status_id) {
                this.sh_status_id = sh_status_id;
            }

            /**
             * Returns the override text if set, else status_text.
             */
            public String getSh_status_text() {
                if (sh_status_text == null) {
                    return status_text;
                }
                return sh_status_text;
            }

            public void setSh_status_text(String sh_status_text) {
                this.sh_status_text = sh_status_text;
            }
        }

        /**
         * Groups reason lists under four refund kinds, each an ShReceivedBean; the override fields
         * are declared after the accessors but follow the same rule.
         */
        public static class ShNewReasonBean {
            /**
             * refund : {"is_received":[{"reason_name":"少货/漏发","refund_reason_id":23,"refund_type_id":18,"relation_id":2},{"reason_name":"包装/商品破损","refund_reason_id":24,"refund_type_id":18,"relation_id":3},{"reason_name":"未按约定时间送货","refund_reason_id":25,"refund_type_id":18,"relation_id":4},{"reason_name":"少发","refund_reason_id":27,"refund_type_id":18,"relation_id":6},{"reason_name":"不想买了","refund_reason_id":28,"refund_type_id":18,"relation_id":7},{"reason_name":"发票问题","refund_reason_id":29,"refund_type_id":18,"relation_id":8}],"no_received":[{"reason_name":"不想买了","refund_reason_id":26,"refund_type_id":18,"relation_id":5},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":30,"refund_type_id":18,"relation_id":9}]}
             * return_refund : {"is_received":[{"reason_name":"少货/漏发","refund_reason_id":40,"refund_type_id":17,"relation_id":14},{"reason_name":"包装/商品破损","refund_reason_id":41,"refund_type_id":17,"relation_id":15},{"reason_name":"未按约定时间送货","refund_reason_id":42,"refund_type_id":17,"relation_id":16},{"reason_name":"少发","refund_reason_id":44,"refund_type_id":17,"relation_id":18},{"reason_name":"不想买了","refund_reason_id":45,"refund_type_id":17,"relation_id":19},{"reason_name":"发票问题","refund_reason_id":46,"refund_type_id":17,"relation_id":20}],"no_received":[{"reason_name":"不想买了","refund_reason_id":43,"refund_type_id":17,"relation_id":17},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":47,"refund_type_id":17,"relation_id":21}]}
             * replacement : {"is_received":[{"reason_name":"少货/漏发","refund_reason_id":31,"refund_type_id":20,"relation_id":10},{"reason_name":"包装/商品破损","refund_reason_id":32,"refund_type_id":20,"relation_id":11},{"reason_name":"未按约定时间送货","refund_reason_id":33,"refund_type_id":20,"relation_id":12},{"reason_name":"少发","refund_reason_id":35,"refund_type_id":20,"relation_id":14},{"reason_name":"不想买了","refund_reason_id":36,"refund_type_id":20,"relation_id":15},{"reason_name":"发票问题","refund_reason_id":37,"refund_type_id":20,"relation_id":16}],"no_received":[{"reason_name":"不想买了","refund_reason_id":34,"refund_type_id":20,"relation_id":13},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":38,"refund_type_id":20,"relation_id":17}]}
             * return_refund_custody : {"is_received":[{"reason_name":"少货/漏发","refund_reason_id":49,"refund_type_id":19,"relation_id":48},{"reason_name":"包装/商品破损","refund_reason_id":50,"refund_type_id":19,"relation_id":49},{"reason_name":"未按约定时间送货","refund_reason_id":51,"refund_type_id":19,"relation_id":50},{"reason_name":"少发","refund_reason_id":53,"refund_type_id":19,"relation_id":52},{"reason_name":"不想买了","refund_reason_id":54,"refund_type_id":19,"relation_id":53},{"reason_name":"发票问题","refund_reason_id":55,"refund_type_id":19,"relation_id":54}],"no_received":[{"reason_name":"不想买了","refund_reason_id":52,"refund_type_id":19,"relation_id":51},{"reason_name":"拍错/多拍/不喜欢","refund_reason_id":56,"refund_type_id":19,"relation_id":55}]}
             */

            private ShReceivedBean refund;
            /**
             * Plain per-kind groups; only the getSh_ methods read them and nothing here writes
             * them.
             */
            private ShReceivedBean return_refund;
            private ShReceivedBean replacement;
            private ShReceivedBean return_refund_custody;

            /**
             * Returns the override group for this kind if set, else return_refund.
             */
            public ShReceivedBean getSh_return_refund() {
                if (sh_return_refund == null) {
                    return return_refund;
                }
                return sh_return_refund;
            }

            public void setSh_return_refund(ShReceivedBean sh_return_refund) {
                this.sh_return_refund = sh_return_refund;
            }

            /**
             * Picks the group for this kind; the lists inside fall back independently, so an
             * override group whose lists are null returns null lists rather than the plain group's
             * lists.
             */
            public ShReceivedBean getSh_refund() {
                if (sh_refund == null) {
                    return refund;
                }
                return sh_refund;
            }

            public void setSh_refund(ShReceivedBean sh_refund) {
                this.sh_refund = sh_refund;
            }

            /**
             * Returns the override group for this kind if set, else replacement.
             */
            public ShReceivedBean getSh_replacement() {
                if (sh_replacement == null) {
                    return replacement;
                }
                return sh_replacement;
            }

            public void setSh_replacement(ShReceivedBean sh_replacement) {
                this.sh_replacement = sh_replacement;
            }

            /**
             * Returns the override group for this kind if set, else return_refund_custody.
             */
            public ShReceivedBean getSh_return_refund_custody() {
                if (sh_return_refund_custody == null) {
                    return return_refund_custody;
                }
                return sh_return_refund_custody;
            }

            public void setSh_return_refund_custody(ShReceivedBean sh_return_refund_custody) {
                this.sh_return_refund_custody = sh_return_refund_custody;
            }

            /**
             * Overrides, each set only by its own setter; a non-null value here hides the whole
             * plain group of that kind.
             */
            private ShReceivedBean sh_refund;
            private ShReceivedBean sh_return_refund;
            private ShReceivedBean sh_replacement;
            private ShReceivedBean sh_return_refund_custody;
        }

        /**
         * Holds two reason lists, is_received and no_received, each with an sh_ override list.
         */
        public static class ShReceivedBean {
            private List<ShReasonBean> is_received;
            private List<ShReasonBean> no_received;
            private List<ShReasonBean> sh_is_received;
            private List<ShReasonBean> sh_no_received;

            /**
             * Returns the live list, not a copy; null when neither list is set, so iterate only
             * after a check.
             */
            public List<ShReasonBean> getSh_is_received() {
                if (sh_is_received == null) {
                    return is_received;
                }
                return sh_is_received;
            }

            public void setSh_is_received(List<ShReasonBean> sh_is_received) {
                this.sh_is_received = sh_is_received;
            }

            /**
             * Same rule as getSh_is_received, applied to its own pair; the two lists never fall
             * back to each other.
             */
            public List<ShReasonBean> getSh_no_received() {
                if (sh_no_received == null) {
                    return no_received;
                }
                return sh_no_received;
            }

            public void setSh_no_received(List<ShReasonBean> sh_no_received) {
                this.sh_no_received = sh_no_received;
            }
        }

        /**
         * One selectable reason: a name, a reason id, a type id and a relation id, all Strings
         * with sh_ overrides.
         */
        public static class ShReasonBean {
            /**
             * reason_name : 少货/漏发
             * refund_reason_id : 23
             * refund_type_id : 18
             * relation_id : 2
             */

            private String reason_name;
            /**
             * Plain values with no accessor of their own; they are reached only through the getSh_
             * getters below.
             */
            private String refund_reason_id;
            private String refund_type_id;
            private String relation_id;
            /**
             * Overrides, each written only by its own setter.
             */
            private String sh_relation_id;
            private String sh_refund_type_id;
            private String sh_refund_reason_id;
            private String sh_reason_name;


            /**
             * Returns the override relation id if set, else relation_id.
             */
            public String getSh_relation_id() {
                if (sh_relation_id == null) {
                    return relation_id;
                }
                return sh_relation_id;
            }

            public void setSh_relation_id(String sh_relation_id) {
                this.sh_relation_id = sh_relation_id;
            }

            /**
             * Returns the override type id if set, else refund_type_id; several reasons can share
             * one type id.
             */
            public String getSh_refund_type_id() {
                if (sh_refund_type_id == null) {
                    return refund_type_id;
                }
                return sh_refund_type_id;
            }

            public void setSh_refund_type_id(String sh_refund_type_id) {
                this.sh_refund_type_id = sh_refund_type_id;
            }

            /**
             * Returns the override reason id if set, else refund_reason_id.
             */
            public String getSh_refund_reason_id() {
                if (sh_refund_reason_id == null) {
                    return refund_reason_id;
                }
                return sh_refund_reason_id;
            }

            public void setSh_refund_reason_id(String sh_refund_reason_id) {
                this.sh_refund_reason_id = sh_refund_reason_id;
            }

            /**
             * An empty override string hides reason_name, so clear an override with null, not "".
             */
            public String getSh_reason_name() {
                if (sh_reason_name == null) {
                    return reason_name;
                }
                return sh_reason_name;
            }

            public void setSh_reason_name(String sh_reason_name) {
                this.sh_reason_name = sh_reason_name;
            }
        }

        /**
         * Order-level amounts, each a String with an sh_ override; the balance and
         * should_pay_price pairs are declared after the others but use the same rule.
         */
        public static class ShOrderBean {
            /**
             * bupiao : 1
             * id : 1
             * integral : 0
             * integral_deduction : 8.1
             * refund_price : 195
             * shipping_amount : 30
             * should_pay_price : 2038
             */

            private String bupiao;
            /**
             * Plain amounts; nothing in this class writes them.
             */
            private String integral;
            private String integral_deduction;
            private String refund_price;
            private String shipping_amount;
            /**
             * Overrides, each written only by its own setter.
             */
            private String sh_bupiao;
            private String sh_integral;
            private String sh_integral_deduction;
            private String sh_refund_price;
            private String sh_shipping_amount;
            private String balance;
            private String sh_balance;
            private String should_pay_price;
            private String sh_should_pay_price;

            /**
             * Returns the override balance if set, else balance.
             */
            public String getSh_balance() {
                if (sh_balance == null) {
                    return balance;
                }
                return sh_balance;
            }

            public void setSh_balance(String sh_balance) {
                this.sh_balance = sh_balance;
            }

            /**
             * Amounts such as a deduction can carry decimals, so parse the result as a decimal,
             * not an integer.
             */
            public String getSh_integral_deduction() {
                if (sh_integral_deduction == null) {
                    return integral_deduction;
                }
                return sh_integral_deduction;
            }

            public void setSh_integral_deduction(String sh_integral_deduction) {
                this.sh_integral_deduction = sh_integral_deduction;
            }

            /**
             * Example: refund_price "195" with no override returns "195"; parsing it with new
             * BigDecimal keeps decimal amounts exact where double could round.
             */
            public String getSh_refund_price() {
                if (sh_refund_price == null) {
                    return refund_price;
                }
                return sh_refund_price;
            }

            public void setSh_refund_price(String sh_refund_price) {
                this.sh_refund_price = sh_refund_price;
            }

            /**
             * Returns the override integral if set, else integral.
             */
            public String getSh_integral() {
                if (sh_integral == null) {
                    return integral;
                }
                return sh_integral;
            }

            public void setSh_integral(String sh_integral) {
                this.sh_integral = sh_integral;
            }

            /**
             * Returns the override shipping amount if set, else shipping_amount.
             */
            public String getSh_shipping_amount() {
                if (sh_shipping_amount == null) {
                    return shipping_amount;
                }
                return sh_shipping_amount;
            }

            public void setSh_shipping_amount(String sh_shipping_amount) {
                this.sh_shipping_amount = sh_shipping_amount;
            }

            /**
             * Returns the override bupiao if set, else bupiao.
             */
            public String getSh_bupiao() {
                if (sh_bupiao == null) {
                    return bupiao;
                }
                return sh_bupiao;
            }

            public void setSh_bupiao(String sh_bupiao) {
                this.sh_bupiao = sh_bupiao;
            }

            /**
             * Returns the override should_pay_price if set, else should_pay_price.
             */
            public String getSh_should_pay_price() {
                if (sh_should_pay_price == null) {
                    return should_pay_price;
                }
                return sh_should_pay_price;
            }

            public void setSh_should_pay_price(String sh_should_pay_price) {
                this.sh_should_pay_price = sh_should_pay_price;
            }
        }

        /**
         * Per-product amounts plus name, image and attribute text; each value is a plain field
         * with an sh_ override, declared in two blocks on either side of the first accessors.
         */
        public static class ShProductBean {
            /**
             * attribute_text : [{"option_name":"尺寸","values":"36"},{"option_name":"颜色","values":"红色"}]
             * balance : 1848
             * balance_avg : 1270
             * bupiao : 1
             * bupiao_avg : 1
             * integral : 6
             * integral_avg : 0
             * integral_deduction : 6
             * integral_deduction_avg : 4.12
             * name : 1234
             * qty_ordered : 1
             * refund_price : 195
             * refund_price_avg : 135
             * shipping_amount : 30
             * should_pay_price : 2038.06
             * should_pay_price_avg : 1400.18
             */

            private String attribute_text;
            /**
             * Override for attribute_text, written only by setSh_attribute_text.
             */
            private String sh_attribute_text;
            /**
             * Plain and override pairs for balance, its average and bupiao; the plain halves are
             * never written here.
             */
            private String balance;
            private String sh_balance;
            private String balance_avg;
            private String sh_balance_avg;
            private String bupiao;
            private String sh_bupiao;
            private String bupiao_avg;
            private String sh_bupiao_avg;

            /**
             * Returns the override bupiao_avg if set, else bupiao_avg.
             */
            public String getSh_bupiao_avg() {
                if (sh_bupiao_avg == null) {
                    return bupiao_avg;
                }
                return sh_bupiao_avg;
            }

            public void setSh_bupiao_avg(String sh_bupiao_avg) {
                this.sh_bupiao_avg = sh_bupiao_avg;
            }

            /**
             * Reads fields declared in the later block; Java allows a method to use a field
             * declared below it.
             */
            public String getSh_shipping_amount() {
                if (sh_shipping_amount == null) {
                    return shipping_amount;
                }
                return sh_shipping_amount;
            }

            public void setSh_shipping_amount(String sh_shipping_amount) {
                this.sh_shipping_amount = sh_shipping_amount;
            }

            /**
             * Quantity as text; parse before arithmetic, and expect NumberFormatException when
             * both halves are null.
             */
            public String getSh_qty_ordered() {
                if (sh_qty_ordered == null) {
                    return qty_ordered;
                }
                return sh_qty_ordered;
            }

            public void setSh_qty_ordered(String sh_qty_ordered) {
                this.sh_qty_ordered = sh_qty_ordered;
            }

            /**
             * Returns the override should_pay_price if set, else should_pay_price.
             */
            public String getSh_should_pay_price() {
                if (sh_should_pay_price == null) {
                    return should_pay_price;

                }
                return sh_should_pay_price;
            }

            public void setSh_should_pay_price(String sh_should_pay_price) {
                this.sh_should_pay_price = sh_should_pay_price;
            }

            /**
             * Average figure; falls back only to should_pay_price_avg, never to should_pay_price.
             */
            public String getSh_should_pay_price_avg() {
                if (sh_should_pay_price_avg == null) {
                    return should_pay_price_avg;
                }
                return sh_should_pay_price_avg;
            }

            public void setSh_should_pay_price_avg(String sh_should_pay_price_avg) {
                this.sh_should_pay_price_avg = sh_should_pay_price_avg;
            }

            /**
             * Second field block; its pairs are read by the accessors above and below it.
             */
            private String image;
            private String sh_image;
            private String integral;
            private String sh_integral;
            private String integral_avg;
            private String sh_integral_avg;
            private String integral_deduction;
            private String sh_integral_deduction;
            private String integral_deduction_avg;
            private String sh_integral_deduction_avg;
            private String name;
            private String sh_name;
            private String qty_ordered;
            private String sh_qty_ordered;
            private String refund_price;
            private String sh_refund_price;
            private String refund_price_avg;
            private String sh_refund_price_avg;
            private String shipping_amount;
            private String sh_shipping_amount;
            private String should_pay_price;
            private String sh_should_pay_price;
            private String should_pay_price_avg;
            private String sh_should_pay_price_avg;

            /**
             * Returns the override name if set, else name.
             */
            public String getSh_name() {
                if (sh_name == null) {
                    return name;
                }
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            /**
             * Returns null when neither image value is set.
             */
            public String getSh_image() {
                if (sh_image == null) {
                    return image;
                }
                return sh_image;
            }

            public void setSh_image(String sh_image) {
                this.sh_image = sh_image;
            }

            /**
             * The result is one unparsed String; any structure inside it must be parsed by the
             * caller.
             */
            public String getSh_attribute_text() {
                if (sh_attribute_text == null) {
                    return attribute_text;
                }
                return sh_attribute_text;
            }

            public void setSh_attribute_text(String sh_attribute_text) {
                this.sh_attribute_text = sh_attribute_text;
            }


            /**
             * Returns the override deduction if set, else integral_deduction.
             */
            public String getSh_integral_deduction() {
                if (sh_integral_deduction == null) {
                    return integral_deduction;
                }
                return sh_integral_deduction;
            }

            public void setSh_integral_deduction(String sh_integral_deduction) {
                this.sh_integral_deduction = sh_integral_deduction;
            }

            /**
             * Average deduction; independent of getSh_integral_deduction, so each override must be
             * set on its own.
             */
            public String getSh_integral_deduction_avg() {
                if (sh_integral_deduction_avg == null) {
                    return integral_deduction_avg;
                }
                return sh_integral_deduction_avg;
            }

            public void setSh_integral_deduction_avg(String sh_integral_deduction_avg) {
                this.sh_integral_deduction_avg = sh_integral_deduction_avg;
            }

            /**
             * Returns the override balance if set, else balance.
             */
            public String getSh_balance() {
                if (sh_balance == null) {
                    return balance;
                }
                return sh_balance;
            }

            public void setSh_balance(String sh_balance) {
                this.sh_balance = sh_balance;
            }

            /**
             * Average balance; falls back only to balance_avg.
             */
            public String getSh_balance_avg() {
                if (sh_balance_avg == null) {
                    return balance_avg;
                }
                return sh_balance_avg;
            }

            public void setSh_balance_avg(String sh_balance_avg) {
                this.sh_balance_avg = sh_balance_avg;
            }

            /**
             * Returns the override bupiao if set, else bupiao.
             */
            public String getSh_bupiao() {
                if (sh_bupiao == null) {
                    return bupiao;
                }
                return sh_bupiao;
            }

            public void setSh_bupiao(String sh_bupiao) {
                this.sh_bupiao = sh_bupiao;
            }


            /**
             * Average refund price; falls back only to refund_price_avg.
             */
            public String getSh_refund_price_avg() {
                if (sh_refund_price_avg == null) {
                    return refund_price_avg;
                }
                return sh_refund_price_avg;
            }

            public void setSh_refund_price_avg(String sh_refund_price_avg) {
                this.sh_refund_price_avg = sh_refund_price_avg;
            }

            /**
             * Returns the override refund price if set, else refund_price.
             */
            public String getSh_refund_price() {
                if (sh_refund_price == null) {
                    return refund_price;
                }
                return sh_refund_price;
            }

            public void setSh_refund_price(String sh_refund_price) {
                this.sh_refund_price = sh_refund_price;
            }

            /**
             * Returns the override integral if set, else integral.
             */
            public String getSh_integral() {
                if (sh_integral == null) {
                    return integral;
                }
                return sh_integral;
            }

            public void setSh_integral(String sh_integral) {
                this.sh_integral = sh_integral;
            }

            /**
             * Average integral; falls back only to integral_avg.
             */
            public String getSh_integral_avg() {
                if (sh_integral_avg == null) {
                    return integral_avg;
                }
                return sh_integral_avg;
            }

            public void setSh_integral_avg(String sh_integral_avg) {
                this.sh_integral_avg = sh_integral_avg;
            }
        }

        /**
         * Details of a refund record: amounts, ids, reason, description, receive status, refund
         * type and attached images; every scalar is a String with an sh_ override.
         */
        public static class ShRefundInfoBean {
            /**
             * amount : 195
             * balance_amount : 135
             * bupiao_amount : 1
             * description : 22
             * id : 2
             * images : [{"image":"2017/12/10/$10909159_135352.jpg"},{"image":"2017/12/10/$10909159_135353.jpg"}]
             * integral : 2
             * integral_deduction : 2
             * is_refund_shipping : 0
             * qty_refunded : 1
             * reason : testt
             * receive_status : 0
             * refund_no : TMOY1709041542488822
             * refund_type : 0
             * relation_id : 0
             */

            private String amount;
            /**
             * Fields come in plain and override pairs, each override declared straight after its
             * plain field; the plain halves are never written here.
             */
            private String sh_amount;
            private String balance_amount;
            private String sh_balance_amount;
            private String bupiao_amount;
            private String sh_bupiao_amount;
            private String description;
            private String sh_description;
            private String id;
            private String sh_id;
            private String integral;
            private String sh_integral;
            private String integral_deduction;
            private String sh_integral_deduction;
            private String is_refund_shipping;
            private String sh_is_refund_shipping;
            private String qty_refunded;
            private String sh_qty_refunded;
            private String reason;
            private String sh_reason;
            private String receive_status;
            private String sh_receive_status;
            private String refund_no;
            private String sh_refund_no;
            private String refund_type;
            private String sh_refund_type;
            private String relation_id;
            private String sh_relation_id;
            /**
             * Image list pair holding ShImagesBean entries; an empty override list hides the plain
             * list.
             */
            private List<ShImagesBean> images;
            private List<ShImagesBean> sh_images;

            /**
             * A String flag, not a boolean, so compare its text.
             */
            public String getSh_is_refund_shipping() {
                if (sh_is_refund_shipping == null) {
                    return is_refund_shipping;
                }
                return sh_is_refund_shipping;
            }

            public void setSh_is_refund_shipping(String sh_is_refund_shipping) {
                this.sh_is_refund_shipping = sh_is_refund_shipping;
            }

            /**
             * Returns the override relation id if set, else relation_id.
             */
            public String getSh_relation_id() {
                if (sh_relation_id == null) {
                    return relation_id;
                }
                return sh_relation_id;
            }

            public void setSh_relation_id(String sh_relation_id) {
                this.sh_relation_id = sh_relation_id;
            }

            /**
             * Returns the override deduction if set, else integral_deduction.
             */
            public String getSh_integral_deduction() {
                if (sh_integral_deduction == null) {
                    return integral_deduction;
                }
                return sh_integral_deduction;
            }

            public void setSh_integral_deduction(String sh_integral_deduction) {
                this.sh_integral_deduction = sh_integral_deduction;
            }

            /**
             * Refunded quantity as text; parse it before comparing it with an ordered quantity.
             */
            public String getSh_qty_refunded() {
                if (sh_qty_refunded == null) {
                    return qty_refunded;
                }
                return sh_qty_refunded;
            }

            public void setSh_qty_refunded(String sh_qty_refunded) {
                this.sh_qty_refunded = sh_qty_refunded;
            }

            /**
             * Returns the override id if set, else id; compare ids with equals.
             */
            public String getSh_id() {
                if (sh_id == null) {

                    return id;
                }
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            /**
             * Returns the override refund number if set, else refund_no.
             */
            public String getSh_refund_no() {
                if (sh_refund_no == null) {
                    return refund_no;
                }
                return sh_refund_no;
            }

            public void setSh_refund_no(String sh_refund_no) {
                this.sh_refund_no = sh_refund_no;
            }

            /**
             * Returns the override integral if set, else integral.
             */
            public String getSh_integral() {
                if (sh_integral == null) {
                    return integral;
                }
                return sh_integral;
            }

            public void setSh_integral(String sh_integral) {
                this.sh_integral = sh_integral;
            }

            /**
             * Returns the override amount if set, else amount; parse as a decimal for money
             * arithmetic.
             */
            public String getSh_amount() {
                if (sh_amount == null) {
                    return amount;
                }
                return sh_amount;
            }

            public void setSh_amount(String sh_amount) {
                this.sh_amount = sh_amount;
            }

            /**
             * Returns the override bupiao amount if set, else bupiao_amount.
             */
            public String getSh_bupiao_amount() {
                if (sh_bupiao_amount == null) {
                    return bupiao_amount;
                }
                return sh_bupiao_amount;
            }

            public void setSh_bupiao_amount(String sh_bupiao_amount) {
                this.sh_bupiao_amount = sh_bupiao_amount;
            }

            /**
             * Returns the override balance amount if set, else balance_amount.
             */
            public String getSh_balance_amount() {
                if (sh_balance_amount == null) {
                    return balance_amount;

                }
                return sh_balance_amount;
            }

            public void setSh_balance_amount(String sh_balance_amount) {
                this.sh_balance_amount = sh_balance_amount;
            }

            /**
             * Refund type as text; compare with equals, not as a number.
             */
            public String getSh_refund_type() {
                if (sh_refund_type == null) {
                    return refund_type;
                }
                return sh_refund_type;
            }

            public void setSh_refund_type(String sh_refund_type) {
                this.sh_refund_type = sh_refund_type;
            }

            /**
             * Returns the override reason if set, else reason.
             */
            public String getSh_reason() {

                if (sh_reason == null) {
                    return reason;
                }
                return sh_reason;
            }

            public void setSh_reason(String sh_reason) {
                this.sh_reason = sh_reason;
            }

            /**
             * Returns the override description if set, else description.
             */
            public String getSh_description() {
                if (sh_description == null) {
                    return description;
                }
                return sh_description;
            }

            public void setSh_description(String sh_description) {
                this.sh_description = sh_description;
            }

            /**
             * Receive status as text; it resolves separately from the status list entries in
             * DataBean.
             */
            public String getSh_receive_status() {
                if (sh_receive_status == null) {
                    return receive_status;
                }
                return sh_receive_status;
            }

            public void setSh_receive_status(String sh_receive_status) {
                this.sh_receive_status = sh_receive_status;
            }

            /**
             * Returns the live list, not a copy, or null when neither list is set.
             */
            public List<ShImagesBean> getSh_images() {
                if (sh_images == null) {
                    return images;
                }
                return sh_images;
            }

            public void setSh_images(List<ShImagesBean> sh_images) {
                this.sh_images = sh_images;
            }

            /**
             * One attached image with an image value and a url value, each with an sh_ override.
             */
            public static class ShImagesBean {
                /**
                 * image : 2017/12/10/$10909159_135352.jpg
                 */

                private String image;
                /**
                 * Override and plain pairs for the image value and the url value.
                 */
                private String sh_image;
                private String url;
                private String sh_url;

                /**
                 * Returns the image text as stored; this class does not combine it with url.
                 */
                public String getSh_image() {

                    if (sh_image == null) {
                        return image;
                    }
                    return sh_image;
                }

                public void setSh_image(String sh_image) {
                    this.sh_image = sh_image;
                }

                /**
                 * Independent of getSh_image: a set sh_image does not make this return it, and
                 * each getter falls back only to its own plain field.
                 */
                public String getSh_url() {
                    if (sh_url == null) {
                        return url;
                    }
                    return sh_url;
                }

                public void setSh_url(String sh_url) {
                    this.sh_url = sh_url;
                }
            }
        }
    }
}
