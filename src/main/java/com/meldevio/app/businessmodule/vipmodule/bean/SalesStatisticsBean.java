/*
 * Holds one month's sales statistics: summary figures for the month, a list of months to choose
 * from and a list of per-customer contributions with payment amounts. has_more and
 * last_update_time sit beside these lists at the top level. Every class here only stores values
 * and has no logic, and none implements Serializable, unlike Order.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

public class SalesStatisticsBean {

    /**
     * Defaults to false when never set, which reads as no further data.
     */
    private boolean has_more;
    /**
     * Kept as text and never parsed in this class.
     */
    private String last_update_time;
    private MonthSalesDataBean month_sales_data;
    /**
     * Entries carry their own is_selected flag, so which month the statistics describe is read
     * from the list itself.
     */
    private List<MonthListBean> month_list;
    /**
     * Each entry pairs one customer's identity with an amount; the order of the list is left as
     * set.
     */
    private List<MonthContributionListBean> month_contribution_list;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public MonthSalesDataBean getMonth_sales_data() {
        return month_sales_data;
    }

    public void setMonth_sales_data(MonthSalesDataBean month_sales_data) {
        this.month_sales_data = month_sales_data;
    }

    public List<MonthListBean> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<MonthListBean> month_list) {
        this.month_list = month_list;
    }

    public List<MonthContributionListBean> getMonth_contribution_list() {
        return month_contribution_list;
    }

    public void setMonth_contribution_list(List<MonthContributionListBean> month_contribution_list) {
        this.month_contribution_list = month_contribution_list;
    }

    /**
     * Every figure is a string, so callers must parse it before doing any arithmetic.
     */
    public static class MonthSalesDataBean {

        private String sales_amount;
        /**
         * Nothing here checks that this total equals new users plus old users.
         */
        private String place_order_total_user;
        private String place_order_new_user;
        private String place_order_total;
        private String place_order_old_user;
        /**
         * Stored as given and not derived here from sales_amount and the user counts.
         */
        private String guest_unit_price;

        public String getPlace_order_total_user() {
            return place_order_total_user;
        }

        public void setPlace_order_total_user(String place_order_total_user) {
            this.place_order_total_user = place_order_total_user;
        }

        public String getSales_amount() {
            return sales_amount;
        }

        public void setSales_amount(String sales_amount) {
            this.sales_amount = sales_amount;
        }

        public String getPlace_order_new_user() {
            return place_order_new_user;
        }

        public void setPlace_order_new_user(String place_order_new_user) {
            this.place_order_new_user = place_order_new_user;
        }

        public String getPlace_order_total() {
            return place_order_total;
        }

        public void setPlace_order_total(String place_order_total) {
            this.place_order_total = place_order_total;
        }

        public String getPlace_order_old_user() {
            return place_order_old_user;
        }

        public void setPlace_order_old_user(String place_order_old_user) {
            this.place_order_old_user = place_order_old_user;
        }

        public String getGuest_unit_price() {
            return guest_unit_price;
        }

        public void setGuest_unit_price(String guest_unit_price) {
            this.guest_unit_price = guest_unit_price;
        }
    }

    /**
     * One selectable month, with a display label kept next to the raw month value.
     */
    public static class MonthListBean {

        private String month_label;
        private String month;
        /**
         * Each entry keeps its own flag; nothing here stops zero or several entries being marked
         * selected.
         */
        private boolean is_selected;

        public String getMonth_label() {
            return month_label;
        }

        public void setMonth_label(String month_label) {
            this.month_label = month_label;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }

    /**
     * One customer's contribution: the customer's details in user_info and the amount paid.
     */
    public static class MonthContributionListBean {

        private String id;
        private UserInfoBean user_info;
        /**
         * Kept as text, like the other amounts in this file.
         */
        private String payment_amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        /**
         * Carries the same nick_name and headimgurl pair that ServiceOrder uses for a buyer.
         */
        public static class UserInfoBean {

            private String customer_id;
            private String nick_name;
            private String headimgurl;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
