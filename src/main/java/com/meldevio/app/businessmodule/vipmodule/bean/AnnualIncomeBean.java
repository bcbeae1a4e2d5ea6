/*
 * Read-only yearly income statistics: the year's total, the default year, the selectable year
 * range, and a list of per-month amounts.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 按年统计：年合计与每月金额；年份形如 "2024"
 */
public class AnnualIncomeBean {
    private String total_amount;
    private String default_year;
    private String start_year;
    private String end_year;
    /**
     * Each amount is a string, so callers must parse it before summing or charting.
     */
    private List<String> income_list;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getDefault_year() {
        return default_year;
    }

    public String getStart_year() {
        return start_year;
    }

    public String getEnd_year() {
        return end_year;
    }

    public List<String> getIncome_list() {
        return income_list;
    }
}
