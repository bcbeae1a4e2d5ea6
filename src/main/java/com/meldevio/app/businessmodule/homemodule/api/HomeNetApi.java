/*
 * Retrofit interface for four GET endpoints used by the home screen. Each method returns an RxJava
 * Observable that emits the parsed response once a caller subscribes. getHomeData's HomeIndexBean
 * is the payload the bean files below describe.
 */
package com.meldevio.app.businessmodule.homemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.meldevio.app.businessmodule.homemodule.bean.HomeIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.saletabs.FlashSaleTabIndexBean;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.HomeShopListBean;
import com.meldevio.app.modules.main.beans.MessageNumberBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeNetApi {
    @GET("/v1/index/get")
    Observable<HomeIndexBean> getHomeData();

    /**
     * tab_id, page and page_size go into the URL query string; page and page_size are plain ints,
     * so they can never be null and are always sent.
     */
    @GET("/v1/index/footer/product/list")
    Observable<HomeShopListBean> getHomeFooterShopList(@Query("tab_id") String tab_id,
                                                       @Query("page") int page,
                                                       @Query("page_size") int page_size);

    // 切换花时闪购
    @GET("/v1/flash_sale/product/list")
    Observable<FlashSaleTabIndexBean> getFlashSaleList(@Query("event_map_id") String event_map_id);

    // 消息
    @GET("/v1/message/bottom_bar/number")
    Observable<CommonBaseResponse<MessageNumberBean>> getMessageNumber();

}
