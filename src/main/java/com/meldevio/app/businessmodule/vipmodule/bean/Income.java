/*
 * Read-only agent income summary: pending, settled, withdrawn and total amounts, unpaid and paid
 * income, the show flag and tip for the statistics entry, and one page of IncomeOrder rows.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 代理收益：汇总金额、统计入口与一页订单
 */
public class Income {
    /**
     * Monetary fields are strings, so they are shown as delivered and must be parsed before any
     * arithmetic.
     */
    private String wait_settle_income;
    private String settle_income;
    //已提现
    private String balance;
    private String total_balance;
    private String unpaid_income;
    private String paid_income;
    //1 显示收益统计入口，0 不显示
    private int income_statistics_btn;
    private String income_statistics_btn_tip;
    private OrdersBean orders;

    public String getWait_settle_income() {
        return wait_settle_income;
    }

    public String getSettle_income() {
        return settle_income;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public String getUnpaid_income() {
        return unpaid_income;
    }

    public String getPaid_income() {
        return paid_income;
    }

    public int getIncome_statistics_btn() {
        return income_statistics_btn;
    }

    public String getIncome_statistics_btn_tip() {
        return income_statistics_btn_tip;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    /**
     * Nested wrapper whose only field is the row list; a null orders object or a null list both
     * leave no rows to read.
     */
    public static class OrdersBean {
        private List<IncomeOrder> list;

        public List<IncomeOrder> getList() {
            return list;
        }
    }
}
