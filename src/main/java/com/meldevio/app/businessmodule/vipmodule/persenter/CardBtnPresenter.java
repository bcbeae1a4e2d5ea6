/*
 * Sends three kinds of order requests through SaleOrderListService, each built as a string map of
 * fields and registered with mRxManager. The push and shipping-method requests share the view's
 * succ callback, so the view gets the whole response without knowing which request produced it.
 * The dealer freight request delivers only the created order data through createSucceed. On
 * network or service failure, all three run the base callback handling first and then pass a
 * message to the view's error method.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;

import java.util.HashMap;
import java.util.Map;

public class CardBtnPresenter extends CardBtnContract.Presenter {

    @Override
    public void sellerOrderPush(String order_id) {
        // HashMap accepts a null value, so nothing here rejects a missing order id before the
        // request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        mRxManager.add(toNewSubscribe(SaleOrderListService.getInstance().sellerOrderPush(map), new FCBaseCallBack<CommonBaseResponse<Object>>() {

            @Override
            public void onSuccess(CommonBaseResponse commonBaseResponse) {
                mView.succ(commonBaseResponse);
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.error(msg);
            }

            @Override
            public void onServiceError(CommonBaseResponse<Object> response) {
                super.onServiceError(response);
                // The message comes from the response here, while the network case passes through
                // the callback's own message.
                mView.error(response.getMsg());
            }
        }));
    }

    @Override
    public void sellerOrderShippingMethod(String order_id, String shipment_type) {

        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Both fields travel as strings; the response is typed as SellerOrderDetail but is only
        // forwarded whole through succ.
        map.put("shipment_type", shipment_type);
        mRxManager.add(toNewSubscribe(SaleOrderListService.getInstance().sellerOrderShippingMethod(map), new FCBaseCallBack<CommonBaseResponse<SellerOrderDetail>>() {

            @Override
            public void onSuccess(CommonBaseResponse commonBaseResponse) {
                mView.succ(commonBaseResponse);
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.error(msg);
            }

            @Override
            public void onServiceError(CommonBaseResponse<SellerOrderDetail> response) {
                super.onServiceError(response);
                mView.error(response.getMsg());
            }
        }));
    }

    @Override
    public void createDealerFreight(boolean showLoading, String orderId, String paymentId) {
        // The loading state is shown only when the caller asks for it, and always before the
        // request is subscribed.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The keys are order_id and payment_id, and both ids are sent as strings.
        map.put("payment_id", paymentId);

        mRxManager.add(toNewSubscribe(SaleOrderListService.getInstance().createDealerFreight(map), new FCBaseCallBack<CommonBaseResponse<CreateOrderData>>() {

            @Override
            public void onSuccess(CommonBaseResponse<CreateOrderData> response) {
                // Only the data part of the response reaches the view, as a CreateOrderData.
                mView.createSucceed(response.getData());
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.error(msg);
            }

            @Override
            public void onServiceError(CommonBaseResponse<CreateOrderData> response) {
                super.onServiceError(response);
                mView.error(response.getMsg());
            }
        }));
    }
}
