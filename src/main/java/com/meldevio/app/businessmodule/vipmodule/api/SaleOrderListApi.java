/*
 * Retrofit declaration of the distribution seller-order requests: order lists with and without a
 * status filter, order push and shipping updates, order and profit-order details, refund lists and
 * details, keyword searches, and dealer freight creation. Each method returns an RxJava Observable
 * of CommonBaseResponse. SaleOrderListService creates the implementation and forwards calls to it.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.PromoteOrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderDetail;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SaleOrderListApi {

    /**
     * Paged order list narrowed by the string status query value.
     */
    @GET("/v1/distribution/seller_order/need/list")
    Observable<CommonBaseResponse<OrderBean>> getOrderList(@Query("status") String status, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Paged list from a separate path that takes no status filter.
     */
    @GET("/v1/distribution/seller_order/not/need/list")
    Observable<CommonBaseResponse<OrderBean>> getNotOrderList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * POSTs the caller's map as the request body; the key names are chosen entirely by the caller.
     * The response is the raw CommonBaseResponse with no typed payload.
     */
    @POST("/v1/distribution/seller_order/push")
    Observable<CommonBaseResponse> sellerOrderPush(@Body Map<String, String> map);


    @POST("/v1/distribution/seller_order/shipment/update")
    Observable<CommonBaseResponse> sellerOrderShippingMethod(@Body Map<String, String> map);


    /**
     * Order detail keyed by order_no, with an integer scene query value selecting the variant.
     */
    @GET("/v1/distribution/seller_order/detail/get")
    Observable<CommonBaseResponse<SellerOrderDetail>> SellerOrderDetail(@Query("order_no") String order_no
            , @Query("scene") int scene
    );

    /**
     * Profit-side detail of one order, keyed by order_no and the string profit_type.
     */
    @GET("/v1/vip/profit/order/detail/get")
    Observable<CommonBaseResponse<PromoteOrderBean>> promoteOrderDetail(@Query("order_no") String order_no
            , @Query("profit_type") String profit_type
    );

    /**
     * Paged refund list narrowed by status.
     */
    @GET("/v1/distribution/seller_refund/list/get")
    Observable<CommonBaseResponse<ServiceOrderBean>> getRefundList(@Query("status") String status, @Query("page")
            int page, @Query("page_size") int pageSize);

    @GET("/v1/distribution/seller_refund/detail/get")
    Observable<CommonBaseResponse<ServiceOrderDetail>> SellerRefundDetail(@Query("refund_no") String refund_no);

    @GET("/v1/search/seller_order/list/get")
    Observable<CommonBaseResponse<OrderBean>> searchOrderList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The Java parameter named status is sent under the query key keyword.
     */
    @GET("/v1/search/seller_refund/list/get")
    Observable<CommonBaseResponse<ServiceOrderBean>> getSearchRefundList(@Query("keyword") String status, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Unlike the other POSTs here, this one returns a typed CreateOrderData payload.
     */
    @POST("/v1/distribution/seller_order/dealerfreight/create")
    Observable<CommonBaseResponse<CreateOrderData>> createDealerFreight(@Body Map<String, String> map);


}
