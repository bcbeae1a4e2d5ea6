/*
 * Read-only row of the agent income list: order number, description, creation time, subtotal, the
 * income earned from it, and the buyer's nickname, phone and avatar.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

/**
 * 代理收益列表中的一个订单
 */
public class IncomeOrder {
    private String order_desc;
    private String order_no;
    private String order_create_at;
    private String order_subtotal;
    /**
     * Income credited from this order, kept apart from order_subtotal, which is the order's own
     * amount.
     */
    private String income_amount;
    private String nick_name;
    private String mobile;
    private String avatar;

    public String getOrder_desc() {
        return order_desc;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_create_at() {
        return order_create_at;
    }

    public String getOrder_subtotal() {
        return order_subtotal;
    }

    public String getIncome_amount() {
        return income_amount;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
