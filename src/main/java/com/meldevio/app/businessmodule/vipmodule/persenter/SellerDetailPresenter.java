/*
 * Carries out the seller order detail screen's four calls against SaleOrderListService. Each call
 * hands its subscription to mRxManager. sellerOrderPush, sellerOrderShippingMethod and
 * createDealerFreight send string maps keyed by order_id plus shipment_type or payment_id. The
 * success and error paths differ per call: some report fixed texts, others the server's own
 * message.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.meldevio.app.businessmodule.vipmodule.api.SaleOrderListService;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;

import java.util.HashMap;
import java.util.Map;

public class SellerDetailPresenter extends SellerDetailContract.Presenter{

    @Override
    public void sellerOrderDetail(String order_id, int scene) {
        // The detail load always shows the loader; it has no flag for this.
        mView.baseShowPageLoading(false);
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().sellerOrderDetail(order_id,scene), new FCBaseCallBack<CommonBaseResponse<SellerOrderDetail>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<SellerOrderDetail> t) {
                        // Only the SellerOrderDetail payload reaches the view.
                        mView.succ(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        mView.error("网络异常，请重试");
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<SellerOrderDetail> t) {
                        super.onServiceError(t);
                        mView.error("服务异常");
                    }
                })
        );
    }

    /**
     * Shows no loader, and it reports only success to the view, using the server's message text
     * rather than any data.
     */
    @Override
    public void sellerOrderPush(String order_id) {
        // The service receives the order id under the key order_id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().sellerOrderPush(map), new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Object> t) {
                        mView.orderPushsucc(t.getMsg());
                    }

                    // Both failure overrides only call through to the base handling.
                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Object> t) {
                        super.onServiceError(t);
                    }
                })
        );
    }

    /**
     * Sends order_id and shipment_type; no loader is shown for this call.
     */
    @Override
    public void sellerOrderShippingMethod(String order_id, String shipment_type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("shipment_type",shipment_type);
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().sellerOrderShippingMethod(map), new FCBaseCallBack<CommonBaseResponse<SellerOrderDetail>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<SellerOrderDetail> t) {
                        // Passes the whole response to succeed, so the view can read its message
                        // and status as well as the data.
                        mView.succeed(t);
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // Unlike the detail load, failures here pass on the actual error text: the
                        // network message, or the server response's msg.
                        mView.error(errorMessage);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<SellerOrderDetail> t) {
                        super.onServiceError(t);
                        mView.error(t.getMsg());
                    }
                })
        );
    }

    /**
     * Creates a dealer freight order for order_id paid with payment_id; the loader appears only
     * when isShowLoading is true.
     */
    @Override
    public void createDealerFreight(boolean isShowLoading,String order_id, String payment_id) {
        if (isShowLoading){
            mView.baseShowPageLoading(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("payment_id",payment_id);
        mRxManager.add(
                toNewSubscribe(SaleOrderListService.getInstance().createDealerFreight(map), new FCBaseCallBack<CommonBaseResponse<CreateOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<CreateOrderData> t) {
                        // The created order's CreateOrderData payload goes to createSucceed.
                        mView.createSucceed(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                        // Errors report the network message or the server's msg, the same as
                        // sellerOrderShippingMethod.
                        mView.error(errorMessage);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<CreateOrderData> t) {
                        super.onServiceError(t);
                        mView.error(t.getMsg());
                    }
                })
        );
    }
}
