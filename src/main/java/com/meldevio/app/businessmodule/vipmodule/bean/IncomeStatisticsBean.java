/*
 * Reuses every ProfitOrder getter through inheritance, so code that reads ProfitOrder rows can
 * also read these.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

/**
 * 收益统计（按日）中的一个订单，字段同推广收益订单，金额为 income_amount
 */
public class IncomeStatisticsBean extends ProfitOrder {
    private String income_amount;

    public String getIncome_amount() {
        return income_amount;
    }
}
