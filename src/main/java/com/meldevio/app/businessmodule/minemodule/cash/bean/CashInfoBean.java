/*
 * Carries the detail of one withdrawal record inside the common base answer; every field,
 * including the status and the times, is a string, and CashInfoContract.View.showData receives the
 * DataBean.
 */
package com.meldevio.app.businessmodule.minemodule.cash.bean;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * 一条提现记录的详情。sh_status: 0 审核中，1 审核通过，2 已到账，3 已驳回，4 打款失败。
 */
public class CashInfoBean extends CommonBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every getter returns the stored value as is, and any field left unset stays null.
     */
    public static class DataBean {
        private String sh_cash_no;
        private String sh_amount;
        private String sh_real_name;
        private String sh_acount;
        private String sh_id_card_no;
        /**
         * Compare it as a string, for example "2".equals(status), since the field holds no number.
         */
        private String sh_status;
        private String sh_status_label;
        /**
         * The three times stay strings; nothing here parses them.
         */
        private String sh_create_at;
        private String sh_verify_at;
        private String sh_done_at;
        private String sh_refuse_resaon;

        public String getSh_cash_no() {
            return sh_cash_no;
        }

        public String getSh_amount() {
            return sh_amount;
        }

        public String getSh_real_name() {
            return sh_real_name;
        }

        public String getSh_acount() {
            return sh_acount;
        }

        public String getSh_id_card_no() {
            return sh_id_card_no;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getSh_status_label() {
            return sh_status_label;
        }

        public String getSh_create_at() {
            return sh_create_at;
        }

        public String getSh_verify_at() {
            return sh_verify_at;
        }

        public String getSh_done_at() {
            return sh_done_at;
        }

        public String getSh_refuse_resaon() {
            return sh_refuse_resaon;
        }
    }
}
