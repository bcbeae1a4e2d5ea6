/*
 * Read-only daily income statistics: the total for the chosen period, the selectable date range,
 * the default period, and one page of orders with a flag saying whether more pages exist.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 按日统计：所选时间段的合计与订单；start/end 为可选范围，default_* 为默认时间段（yyyy-MM-dd）
 */
public class DailyIncomeBean {
    private String total_amount;
    private String start_date;
    private String end_date;
    private String default_start_date;
    private String default_end_date;
    /**
     * One page of order rows; has_more tells the caller whether another page can be requested.
     */
    private OrdersBean orders;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getDefault_start_date() {
        return default_start_date;
    }

    public String getDefault_end_date() {
        return default_end_date;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    /**
     * Page wrapper whose rows reuse IncomeStatisticsBean, so each row has the ProfitOrder fields
     * plus income_amount.
     */
    public static class OrdersBean {
        private boolean has_more;
        private List<IncomeStatisticsBean> list;

        public boolean isHas_more() {
            return has_more;
        }

        public List<IncomeStatisticsBean> getList() {
            return list;
        }
    }
}
