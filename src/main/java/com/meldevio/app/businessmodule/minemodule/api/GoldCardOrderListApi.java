/*
 * Retrofit declaration of the purchase order endpoints, each returned as an RxJava Observable:
 * paging the purchase order list, checking payment methods, committing a payment, and removing or
 * cancelling an order. The POST bodies are prebuilt RequestBody objects supplied by the caller.
 */
package com.meldevio.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.meldevio.app.businessmodule.minemodule.order.bean.PayInfoData;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoldCardOrderListApi {

    //采购订单列表
    @GET("/v1/dealer/buyer_order/purchase/list")
    Observable<CommonBaseResponse<PurchaseOrderData>> purchaseOrderList(@Query("status") String status, @Query("special_cart_type") int specialCartType, @Query("page") int page, @Query("page_size") int page_size);


    //检测支付方式
    @POST("/v1/trade/payment/list")
    Observable<PaymentBean> validPayment(@Body RequestBody body);

    //支付宝预付款
    @POST("/v1/trade/payment/commit")
    Observable<CommonBaseResponse<PayInfoData>> aliPrePay(@Body RequestBody body);
    /**
     * This path has no leading slash, so it resolves against the base URL's own path rather than
     * the host root, unlike the /v1 paths above.
     */
    @POST("1/order/remove_order")
    Observable<CommonBaseResponse> removeOrder(@Body RequestBody body);

    @POST("1/order/set_trade_cancel")
    Observable<CommonBaseResponse> cancelOrder(@Body RequestBody body);

}
