/*
 * Data model for one row of the purchase order list; order_type tells whether the row is a single
 * order or a trade that groups several orders. The views read only order, so for rows whose
 * order_type is "trade", PurchaseOrderPresenter copies the first of trade.orders into order and
 * overwrites its trade number, time, totals and status with the trade's values.
 */
package com.meldevio.app.businessmodule.minemodule.order.bean;

import java.util.List;

/**
 * 金卡模块采购单列表数据
 */

public class PurchaseOrderItemBean {

    public String order_type;

    public TradeBean trade;

    /**
     * GoldCardOrderAdapter reads this field for every row, so it must be set before the list is
     * shown.
     */
    public OrderBean order;
    /**
     * The adapter shows order.product_num, a string, not this int field.
     */
    public int product_num;

    public ButtonBean button;//按钮

    public static class TradeBean {
        public String id;
        public String create_at;
        public String discount_total;
        public String subtotal;
        public String status;
        public String status_label;
        public String trade_no;
        public List<OrderBean> orders;
    }

    public static class OrderBean {
        public String id;
        public String trade_id;
        public String order_no;
        public String discount_amount;
        public String should_pay_price;
        public String create_at;
        public String type;
        public String status;
        public String trade_no;
        public String status_label;
        public String subtotal;
        public String product_num;
        public List<ProductBean> products;
    }

    public static class ButtonBean {
        public String cancel_btn;//是否可以取消
        public String delete_btn;//是否去显示删除按钮
        public String payment_btn;//是否显示操作支付
    }
}
