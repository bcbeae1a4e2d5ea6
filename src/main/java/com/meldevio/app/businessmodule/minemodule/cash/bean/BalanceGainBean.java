/*
 * Holds the response for the balance-income screen as getter/setter objects on top of
 * CommonBaseBean. data has the same summary, introduction, bind flag and row total as the other
 * balance models. It adds a withdrawal-allowed flag with a message and a list of ShItemsBean
 * records that BalanceGainAdapter draws. Nothing is validated, so missing values stay null, false
 * or 0.
 */
package com.meldevio.app.businessmodule.minemodule.cash.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

public class BalanceGainBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The row total is a String, as in the other balance models.
         */
        private String sh_total_rows;
        private ShBalanceInfoBean sh_balance_info;
        private String sh_balance_introduce;
        private int sh_is_bind_mobile;

        /**
         * The boolean accessor is named isSh_cash_withdrawal_status, and the field it reads is
         * declared further down the class. It reads false when the value was never set.
         */
        public boolean isSh_cash_withdrawal_status() {
            return sh_cash_withdrawal_status;
        }

        public void setSh_cash_withdrawal_status(boolean sh_cash_withdrawal_status) {
            this.sh_cash_withdrawal_status = sh_cash_withdrawal_status;
        }

        /**
         * The message paired with the withdrawal flag; it is null if it was never set.
         */
        public String getSh_cash_withdrawal_message() {
            return sh_cash_withdrawal_message;
        }

        public void setSh_cash_withdrawal_message(String sh_cash_withdrawal_message) {
            this.sh_cash_withdrawal_message = sh_cash_withdrawal_message;
        }

        /**
         * These two fields are declared after their accessors. In Java, field order within the
         * class does not change their behavior.
         */
        private boolean sh_cash_withdrawal_status;
        private String sh_cash_withdrawal_message;
        /**
         * Used as BalanceGainAdapter's data; it is null when the response carried no items.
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
         * This screen's balance summary. Next to the balance and frozen amount, it holds a
         * description and a delete status, both as Strings, not the identity fields in
         * BalanceCashBean.
         */
        public static class ShBalanceInfoBean {

            private String sh_descs;
            private String sh_user_balance;
            private String sh_delete_status;
            private String sh_freeze_amount;

            /**
             * The delete status is kept as a String, not a boolean, so callers compare text.
             */
            public String getSh_delete_status() {
                return sh_delete_status;
            }

            public void setSh_delete_status(String sh_delete_status) {
                this.sh_delete_status = sh_delete_status;
            }

            public String getSh_descs() {
                return sh_descs;
            }

            public void setSh_descs(String sh_descs) {
                this.sh_descs = sh_descs;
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
         * One income record. BalanceGainAdapter shows the reason, the optional detail number, the
         * time and the amount with a "+" prefix.
         */
        public static class ShItemsBean {

            private String sh_amount;
            private String sh_create_at;
            private String sh_type_reason;
            /**
             * When this is empty or null, BalanceGainAdapter hides the detail-number line for the
             * row.
             */
            private String sh_detail_no;
            /**
             * A String here, unlike the int id in BalanceCashBean's records.
             */
            private String sh_id;

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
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

            public String getSh_detail_no() {
                return sh_detail_no;
            }

            public void setSh_detail_no(String sh_detail_no) {
                this.sh_detail_no = sh_detail_no;
            }

            public String getSh_type_reason() {
                return sh_type_reason;
            }

            public void setSh_type_reason(String sh_type_reason) {
                this.sh_type_reason = sh_type_reason;
            }
        }
    }
}
