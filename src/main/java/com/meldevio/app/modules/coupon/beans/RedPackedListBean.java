/*
 * Holds a response made of a code, a message, a data section and an args section, through plain
 * getters and setters with no logic of their own. DataBean carries a total row count, the bupiao
 * values and a list of ShItemsBean entries, while ArgsBean carries cart_num and is_vip. Every
 * scalar is a String, so any counting or arithmetic needs the caller to parse it first. Any field
 * that was never set reads back as null.
 */
package com.meldevio.app.modules.coupon.beans;

import java.util.List;

public class RedPackedListBean {

    /**
     * Kept as text, so a success check compares strings, not numbers.
     */
    private String code;
    private String msg;
    private DataBean data;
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

    public static class DataBean {

        /**
         * Total row count as text, such as "45"; a caller must turn it into an int before
         * comparing it with a list size.
         */
        private String sh_total_rows;
        private String sh_bupiao;
        private String sh_bupiao_introduce;
        /**
         * Null until set, so code that walks the entries has to check for null first.
         */
        private List<ShItemsBean> sh_items;

        public String getSh_bupiao_introduce() {
            return sh_bupiao_introduce;
        }

        public void setSh_bupiao_introduce(String sh_bupiao_introduce) {
            this.sh_bupiao_introduce = sh_bupiao_introduce;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public void setSh_total_rows(String sh_total_rows) {
            this.sh_total_rows = sh_total_rows;
        }

        public String getSh_bupiao() {
            return sh_bupiao;
        }

        public void setSh_bupiao(String sh_bupiao) {
            this.sh_bupiao = sh_bupiao;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        /**
         * One entry of sh_items; every property is text, including sh_amount and sh_create_at, so
         * amounts and times arrive unparsed and unformatted.
         */
        public static class ShItemsBean {

            private String sh_id;
            private String sh_page_type;
            private String sh_type_reason;
            private String sh_detail_no;
            private String sh_amount;
            private String sh_create_at;

            public String getSh_page_type() {
                return sh_page_type;
            }

            public void setSh_page_type(String sh_page_type) {
                this.sh_page_type = sh_page_type;
            }

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_type_reason() {
                return sh_type_reason;
            }

            public void setSh_type_reason(String sh_type_reason) {
                this.sh_type_reason = sh_type_reason;
            }

            public String getSh_detail_no() {
                return sh_detail_no;
            }

            public void setSh_detail_no(String sh_detail_no) {
                this.sh_detail_no = sh_detail_no;
            }

            public String getSh_amount() {
                return sh_amount;
            }

            public void setSh_amount(String sh_amount) {
                this.sh_amount = sh_amount;
            }

            public String getSh_create_at() {
                return sh_create_at;
            }

            public void setSh_create_at(String sh_create_at) {
                this.sh_create_at = sh_create_at;
            }
        }
    }

    /**
     * Extra values sent beside data; is_vip is a String, not a boolean, so it has to be compared
     * as text.
     */
    public static class ArgsBean {

        private String cart_num;
        private String is_vip;

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
