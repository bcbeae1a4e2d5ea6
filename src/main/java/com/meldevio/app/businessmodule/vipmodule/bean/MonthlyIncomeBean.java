/*
 * Read-only monthly income statistics: the month's total, the default month, the selectable month
 * range, and per-day amounts for that month.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 按月统计：月合计与每日金额；月份形如 "2024年05月"
 */
public class MonthlyIncomeBean {
    private String total_amount;
    private String default_month;
    private String start_month;
    private String end_month;
    /**
     * Amounts are strings, one per day; parse them before summing or charting.
     */
    private List<String> income_list;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getDefault_month() {
        return default_month;
    }

    public String getStart_month() {
        return start_month;
    }

    public String getEnd_month() {
        return end_month;
    }

    public List<String> getIncome_list() {
        return income_list;
    }
}
