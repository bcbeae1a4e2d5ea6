/*
 * One page of withdrawal records together with the pending and completed totals. has_more tells
 * the caller whether another page can be requested after this one.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.bean;

import java.util.List;

/**
 * 提现记录的一页与合计（提现中 / 已提现）
 */
public class RechargeRecordData {
    /**
     * The totals are kept as strings, as the server formats them, not as numbers.
     */
    private String wait_total;
    private String success_total;
    /**
     * Set when the server has further pages beyond this one.
     */
    private boolean has_more;
    private List<RecordBean> list;

    public String getWait_total() {
        return wait_total;
    }

    public String getSuccess_total() {
        return success_total;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public List<RecordBean> getList() {
        return list;
    }

    /**
     * One record row; amount and create_at are strings, so no number or date parsing happens here.
     */
    public static class RecordBean {
        private String amount;
        private String bank_short_name;
        private String status_desc;
        private String create_at;

        public String getAmount() {
            return amount;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
