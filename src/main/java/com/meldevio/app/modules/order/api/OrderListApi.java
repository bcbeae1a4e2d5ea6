/*
 * Declares the Retrofit GET endpoints for order search, group-buy detail and group-buy share info.
 * Retrofit turns each method into an HTTP call whose arguments become named query parameters, and
 * each call returns an RxJava Observable of the parsed bean.
 */
package com.meldevio.app.modules.order.api;

import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.modules.groupbuy.bean.GroupSucceedBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderListApi {

    /**
     * page and page_size are sent as integer query values. keyword is passed through exactly as
     * the caller supplies it.
     */
    @GET("/v1/search/order/list/get")
    Observable<OrderListBean> searchOrderList(@Query("keyword") String keyword,
                                              @Query("page") int page,
                                              @Query("page_size") int pageSize);

    @GET("/v1/spell_group/detail/get")
    Observable<GroupSucceedBean> getGroupSucceedData(@Query("spell_group_id") String spellGroupId, @Query("order_id") String orderId);

    /**
     * All three ids are plain query strings, so the caller must format them exactly as the server
     * expects.
     */
    @GET("/v1/product/share_info/get")
    Observable<GroupShareBean> getGroupShareInfo(@Query("product_id") String productId,
                                                 @Query("code") String code,
                                                 @Query("spell_group_id") String spellGroupId);
}
