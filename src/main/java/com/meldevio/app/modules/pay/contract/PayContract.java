/*
 * Declares the pay module's view and presenter contract: the presenter takes the request
 * parameters for payment info and for the two prepay calls, and each outcome reaches the view
 * through a matching success or failed callback. onStart has an empty body here, so a concrete
 * presenter inherits a no-op onStart.
 */
package com.meldevio.app.modules.pay.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.pay.AliPayInfoBean;
import com.dralabex.baselibrary.bean.pay.PaymentInfoBean;
import com.dralabex.baselibrary.bean.pay.WechatPayInfoBean;

public interface PayContract {
    /**
     * Each request pairs a success callback carrying the response bean with a failed callback
     * carrying a message.
     */
    interface View extends BaseView {
        void get_payment_info_success(PaymentInfoBean data);

        void get_payment_info_failed(String message);

        void get_wx_prepay_success(WechatPayInfoBean data);

        void get_wx_prepay_failed(String message);

        void get_alipay_prepay_uccess(AliPayInfoBean data);

        void get_alipay_prepay_failed(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         *  获取支付信息
         * @param payAmount 支付金额
         * @param channel 支付渠道标识
         * @param payOrderNo 支付订单号
         * @param uid uid
         */
        public abstract void get_payment_info(int payAmount, String channel, String payOrderNo, String uid);
        /**
         *  获取微信预支付信息
         * @param channel 支付渠道标识
         * @param order_no 支付订单号
         */
        public abstract void get_wx_prepay(String channel, String order_no);
        /**
         *  获取支付宝预支付信息
         * @param channel 支付渠道标识
         * @param order_no 支付订单号
         */
        public abstract void get_alipay_prepay(String channel, String order_no);
    }
}
