/*
 * Read-only detail of an agent's sales order: status and shipment count, freight, payment notice
 * and options, action buttons, address, purchase-order flag, buyer, products, remark, summary and
 * content rows, totals, refund, income, commission and a status tip. The nested types are plain
 * holders. ButtonBean reuses Order.ButtonBean, and PromoteOrderBean subclasses SummaryInfoBean and
 * ContentArrBean, so changing those rows here changes both details.
 */
package com.meldevio.app.businessmodule.vipmodule.bean;

import java.util.List;

/**
 * 代理销售订单详情
 */
public class SellerOrderDetail {
    private String id;
    //0 未付款 1 待发货 3 交易关闭 8/9 已完成
    private int status;
    /**
     * An int, so when it is never assigned it reads 0 rather than null.
     */
    private int shipment_num;
    /**
     * Freight is a double while the other amounts are strings, so it needs formatting for display;
     * summing doubles can show binary rounding, for example 0.1 + 0.2 prints 0.30000000000000004.
     */
    private double dealer_freight_price;
    private String payment_notice;
    private List<PaymentsBean> payments;
    private ButtonBean button;
    private AddressBean address;
    /**
     * Selects which AddressBean fields apply: title and sub_title when true, receiver fields
     * otherwise.
     */
    private boolean is_purchase_order;
    private BuyerInfoBean buyer_info;
    private List<Products> products;
    private String order_remark;
    private List<SummaryInfoBean> summary_info;
    private String product_num;
    private String subtotal;
    private List<ContentArrBean> content_arr;
    private String refund_amount;
    /**
     * Income and commission are separate strings; nothing here derives one from the other or from
     * subtotal.
     */
    private String income;
    private String commission;
    private TipBean tip;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getShipment_num() {
        return shipment_num;
    }

    public double getDealer_freight_price() {
        return dealer_freight_price;
    }

    public String getPayment_notice() {
        return payment_notice;
    }

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    public ButtonBean getButton() {
        return button;
    }

    public AddressBean getAddress() {
        return address;
    }

    public boolean isIs_purchase_order() {
        return is_purchase_order;
    }

    public BuyerInfoBean getBuyer_info() {
        return buyer_info;
    }

    public List<Products> getProducts() {
        return products;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public List<SummaryInfoBean> getSummary_info() {
        return summary_info;
    }

    public String getProduct_num() {
        return product_num;
    }

    /**
     * Spelled getSubTotal although the field is subtotal and the other getters keep snake case;
     * callers must use this exact name.
     */
    public String getSubTotal() {
        return subtotal;
    }

    public List<ContentArrBean> getContent_arr() {
        return content_arr;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getIncome() {
        return income;
    }

    public String getCommission() {
        return commission;
    }

    public TipBean getTip() {
        return tip;
    }

    /**
     * 与列表中订单的按钮标记相同
     */
    public static class ButtonBean extends Order.ButtonBean {
    }

    /**
     * 进货订单显示 title / sub_title，其他订单显示收货人
     */
    public static class AddressBean {
        private String title;
        private String sub_title;
        private String receiver_name;
        private String receiver_phone;
        private String receiver_address;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public String getReceiver_address() {
            return receiver_address;
        }
    }

    /**
     * Buyer card: level is the only numeric field, while the phone stays a string, so its leading
     * zeros and formatting are kept.
     */
    public static class BuyerInfoBean {
        private String show_headimgurl;
        private String show_name;
        private int level;
        private String mobile;

        public String getShow_headimgurl() {
            return show_headimgurl;
        }

        public String getShow_name() {
            return show_name;
        }

        public int getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Label/text pair for summary lines; PromoteOrderBean subclasses it, so fields added here
     * appear there too.
     */
    public static class SummaryInfoBean {
        private String label;
        private String text;

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Content row; copyable is a per-row boolean, so each row carries its own copy flag.
     * PromoteOrderBean subclasses it.
     */
    public static class ContentArrBean {
        private String label;
        private String nickname;
        private String text;
        private boolean copyable;

        public String getLabel() {
            return label;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public boolean isCopyable() {
            return copyable;
        }
    }

    /**
     * 状态标题与说明
     */
    public static class TipBean {
        private String label;
        private String text;

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }
    }
}
