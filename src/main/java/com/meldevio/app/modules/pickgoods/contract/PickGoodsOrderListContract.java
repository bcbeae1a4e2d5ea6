/*
 * Contract for the order list screen: one call fetches orders for a status and page, another
 * checks an order id string, and each has its own success and failure callback on the view.
 */
package com.meldevio.app.modules.pickgoods.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.pickgoods.beans.CheckOrderBean;
import com.meldevio.app.modules.pickgoods.beans.PickGoodsOrderBean;

/**
 * 拿货订单列表
 */
public interface PickGoodsOrderListContract {
    interface View extends BaseView {
        /**
         * 展示拿货订单列表数据
         */
        void showPickGoodsOrderListInfo(PickGoodsOrderBean data);

        /**
         * Receives the server message when the list reply has a code other than 0.
         */
        void showFail(String msg);

        /**
         * 检验拿货订单回调
         */
        void onCheckSuccess(CheckOrderBean data);

        /**
         * Receives the server message when the check reply has a code other than 0.
         */
        void onCheckFail(String msg);
    }

    /**
     * Implementations pass status, page and the order id string to the request unchanged, without
     * parsing them.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * 获取拿货订单列表数据
         */
        public abstract void getPickGoodsOrderListInfo(String status, String page);

        /**
         * 校验拿货订单
         */
        public abstract void orderCheck(String orderIds);
    }
}
