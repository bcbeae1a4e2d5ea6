/*
 * Defines the contract for the product detail screen. The presenter loads details, adds and
 * removes favorites, adds to the cart, picks up coupons, previews an order and sets a sale
 * reminder, and the view gets a success or failure callback for each. Adding and removing a
 * favorite share the single failure callback favoriteFailed.
 */
package com.meldevio.app.modules.goods.contract;

import android.support.annotation.NonNull;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.meldevio.app.modules.cart.beans.AddShopCartBean;

public interface CommodityDetailContract {
    interface View extends BaseView {
        /**
         * 展示商品信息
         *
         * @param commodityDetailData
         */
        void showCommodityDetail(CommodityDetailData commodityDetailData);

        void getCommodityDetailFailed(String msg);

        void favoriteFailed(String msg);

        void addCartSuccess(AddShopCartBean goodsData);

        void addCartFailed(String msg);

        void addFavoriteSuccess();

        void removeFavoriteSuccess();

        /**
         * Receives the coupon id that was requested, so the view can match each result to its
         * coupon when several are picked up.
         */
        void pickUpSalesruleSuccess(String couponId, String result);

        void pickUpSalesruleFailed(String msg);

        /**
         * 立即购买（预览订单）
         *
         * @param data            确认订单接口返回
         * @param displayEndPrice 底价
         * @param listPrice       展示价
         */
        void confirm_order_success(ConfirmOrderData data, String displayEndPrice, String listPrice);

        void confirm_order_failed(String msg);

        /**
         * Success carries no data, so the view must already know which product and reminder state
         * it asked for.
         */
        void setSaleRemainSuccess();

        void setSaleRemainFail(String s);
    }


    abstract class Presenter extends BasePresenter<CommodityDetailContract.View> {

        /**
         * Empty, so the detail loads only when getCommodityDetail is called explicitly.
         */
        @Override
        public void onStart() {

        }

        /**
         * 获取商品信息详情
         *
         * @param shopId
         */
        public abstract void getCommodityDetail(@NonNull String shopId, String biz_product_id, boolean isChangeProduct, String callback_message, String recommend_from, String product_logger);

        /**
         * 收藏
         *
         * @param shopId
         */
        public abstract void addFavorite(String shopId);

        /**
         * 取消收藏
         *
         * @param shopId
         */
        public abstract void removeFavorite(String shopId);

        /**
         * @param buyNum         购买数量
         * @param commodity_id   商品ID
         * @param sku_id         skuID
         * @param businessBean   附加数据
         * @param id             优惠券id， 0的话表示不选券
         * @param consignee_id   地址id
         */
        public abstract void confirm_order(String buyNum, String commodity_id, String sku_id, String businessBean, String id, String consignee_id);

        /**
         * 添加购物车
         *
         * @param productId 商品
         * @param num       添加商品数量
         */
        public abstract void addCart(String productId, String num);


        /**
         * 优惠券领取
         *
         * @param sales_rule_id
         */
        public abstract void pickUpSalesrule(String sales_rule_id,String fevorite);

        /**
         * 设置或取消提醒列表--（新人扩展）
         *
         * @param commodity_id
         * @param reminder
         */
        public abstract void setSaleRemain(String commodity_id, String sku_id, String reminder);
    }

}
