/*
 * Holds the response for the withdrawal-record screen as plain getter/setter objects on top of
 * CommonBaseBean. data wraps balance details, an introduction text, a mobile-binding flag, a row
 * total and the list of ShItemsBean records that BalanceCashAdapter draws. No field is validated
 * or given a default, so any part of the response that is absent stays null, or 0 for the int
 * fields.
 */
package com.meldevio.app.businessmodule.minemodule.cash.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

public class BalanceCashBean extends CommonBaseBean {

    /**
     * Null until setData is called. Callers must check it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The page payload: balance summary, descriptive text, the bind flag and one page of records.
     */
    public static class DataBean {

        private ShBalanceInfoBean sh_balance_info;
        private String sh_balance_introduce;
        /**
         * Kept as an int, so it reads 0 when the value was never set.
         */
        private int sh_is_bind_mobile;
        /**
         * The row total is a String, and any caller that pages with it must parse it.
         */
        private String sh_total_rows;
        /**
         * Passed to BalanceCashAdapter as its data; it is null if the response had no items.
         */
        private List<ShItemsBean> sh_items;

        public ShBalanceInfoBean getSh_balance_info() {
            return sh_balance_info;
        }

        public void setSh_balance_info(ShBalanceInfoBean sh_balance_info) {
            this.sh_balance_info = sh_balance_info;
        }

        public String getSh_balance_introduce() {
            return sh_balance_introduce;
        }

        public void setSh_balance_introduce(String sh_balance_introduce) {
            this.sh_balance_introduce = sh_balance_introduce;
        }

        public int getSh_is_bind_mobile() {
            return sh_is_bind_mobile;
        }

        public void setSh_is_bind_mobile(int sh_is_bind_mobile) {
            this.sh_is_bind_mobile = sh_is_bind_mobile;
        }

        public String getSh_total_rows() {
            return sh_total_rows;
        }

        public void setSh_total_rows(String sh_total_rows) {
            this.sh_total_rows = sh_total_rows;
        }

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        /**
         * Balance summary for this screen. Besides the balance and frozen amount, it carries
         * identity fields that the other two beans' summaries do not have. All values are Strings.
         */
        public static class ShBalanceInfoBean {

            private String id_card_no;
            private String sh_user_balance;
            private String real_name;
            private String sh_freeze_amount;

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getSh_freeze_amount() {
                return sh_freeze_amount;
            }

            public void setSh_freeze_amount(String sh_freeze_amount) {
                this.sh_freeze_amount = sh_freeze_amount;
            }

            public String getSh_user_balance() {
                return sh_user_balance;
            }

            public void setSh_user_balance(String sh_user_balance) {
                this.sh_user_balance = sh_user_balance;
            }
        }

        /**
         * One withdrawal record. BalanceCashAdapter reads the cash number, account, creation time,
         * amount and status from it.
         */
        public static class ShItemsBean {

            private String sh_acount;
            private String sh_amount;
            private String sh_cash_no;
            private String sh_create_at;
            /**
             * An int here, while the record beans in the gain and order models keep their id as a
             * String.
             */
            private int sh_id;
            /**
             * BalanceCashAdapter compares this by exact string equality to choose the label color
             * and whether it is shown, so any other spelling falls to the default case.
             */
            private String sh_status;

            public int getSh_id() {
                return sh_id;
            }

            public void setSh_id(int sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_status() {
                return sh_status;
            }

            public void setSh_status(String sh_status) {
                this.sh_status = sh_status;
            }

            public String getSh_acount() {
                return sh_acount;
            }

            public void setSh_acount(String sh_acount) {
                this.sh_acount = sh_acount;
            }

            public String getSh_amount() {
                return sh_amount;
            }

            public void setSh_amount(String sh_amount) {
                this.sh_amount = sh_amount;
            }

            public String getSh_cash_no() {
                return sh_cash_no;
            }

            public void setSh_cash_no(String sh_cash_no) {
                this.sh_cash_no = sh_cash_no;
            }

            public String getSh_create_at() {
                return sh_create_at;
            }

            public void setSh_create_at(String sh_create_at) {
                this.sh_create_at = sh_create_at;
            }
        }
    }
}
