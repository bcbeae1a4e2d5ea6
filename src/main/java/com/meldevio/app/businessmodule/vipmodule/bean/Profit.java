/*
 * Read-only promotion earnings summary: pending, settled, withdrawn and total amounts, two
 * separate statistics entries (commission and reward), each with a show flag and a tip, and one
 * page of ProfitOrder rows.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 推广收益：汇总金额、统计入口与一页订单
 */
public class Profit {
    private String wait_settle_profit;
    private String settle_profit;
    //已提现
    private String balance;
    private String total_balance;
    //1 显示佣金统计入口，0 不显示
    private int commission_statistics_btn;
    private String commission_statistics_tip;
    /**
     * Reward statistics flag, kept apart from the commission flag, so each entry is shown or
     * hidden on its own.
     */
    private int reward_statistics_btn;
    private String reward_statistics_tip;
    private OrdersBean orders;

    public String getWait_settle_profit() {
        return wait_settle_profit;
    }

    public String getSettle_profit() {
        return settle_profit;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public int getCommission_statistics_btn() {
        return commission_statistics_btn;
    }

    public String getCommission_statistics_tip() {
        return commission_statistics_tip;
    }

    public int getReward_statistics_btn() {
        return reward_statistics_btn;
    }

    public String getReward_statistics_tip() {
        return reward_statistics_tip;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    /**
     * Wrapper for one page of rows; it carries no has_more flag, unlike the daily statistics page.
     */
    public static class OrdersBean {
        private List<ProfitOrder> list;

        public List<ProfitOrder> getList() {
            return list;
        }
    }
}
