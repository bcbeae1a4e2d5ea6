/*
 * Wraps an order's status and a set of button flags in three nested levels: the outer bean holds
 * an OrderInfoBean, which carries status, status_label and a ButtonBean. Reaching a flag means
 * walking getOrder_info(), then getButton(), then the flag getter. The first two steps can return
 * null, so each needs a check. Only ButtonBean's getters replace null with an empty string.
 */
package com.dralabex.baselibrary.bean.order;

/**
 * 卖家--发货操作
 */
public class OrderSendDeliveryBean {

    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Each flag is a string, not a boolean, and this class defines no allowed values for it. A
     * missing flag reads as an empty string, so calling equals on the returned value never throws
     * NullPointerException. For example, if send_btn was never set, getSend_btn() returns "",
     * which matches no non-empty value.
     */
    public static class ButtonBean {

        private String pick_up_btn;
        private String delivery_btn;
        private String add_track_btn;
        private String up_reserve_btn;
        private String send_btn;
        private String view_track_btn;

        /**
         * 是否显示自提配置按钮
         */
        public String getPick_up_btn() {
            return pick_up_btn == null ? "" : pick_up_btn;
        }

        public void setPick_up_btn(String pick_up_btn) {
            this.pick_up_btn = pick_up_btn;
        }

        /**
         * 是否显示快递发货配置按钮
         */
        public String getDelivery_btn() {
            return delivery_btn == null ? "" : delivery_btn;
        }

        public void setDelivery_btn(String delivery_btn) {
            this.delivery_btn = delivery_btn;
        }

        /**
         * 是否显示补充物流配置按钮
         */
        public String getAdd_track_btn() {
            return add_track_btn == null ? "" : add_track_btn;
        }

        public void setAdd_track_btn(String add_track_btn) {
            this.add_track_btn = add_track_btn;
        }

        /**
         * 是否显示提交预约按钮
         */
        public String getUp_reserve_btn() {
            return up_reserve_btn == null ? "" : up_reserve_btn;
        }

        public void setUp_reserve_btn(String up_reserve_btn) {
            this.up_reserve_btn = up_reserve_btn;
        }

        /**
         * 是否显示发货按钮
         */
        public String getSend_btn() {
            return send_btn == null ? "" : send_btn;
        }

        public void setSend_btn(String send_btn) {
            this.send_btn = send_btn;
        }

        /**
         * 是否显示查看物流按钮
         */
        public String getView_track_btn() {
            return view_track_btn == null ? "" : view_track_btn;
        }

        public void setView_track_btn(String view_track_btn) {
            this.view_track_btn = view_track_btn;
        }
    }

    /**
     * status and status_label are returned as stored, so unlike the ButtonBean flags they read as
     * null when absent.
     */
    public static class OrderInfoBean {

        private ButtonBean button;
        private String status;
        private String status_label;

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_label() {
            return status_label;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }
    }
}
