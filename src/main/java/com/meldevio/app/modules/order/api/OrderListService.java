/*
 * Provides one lazily created service whose constructor builds the OrderListApi proxy from the
 * Retrofit instance held by FCRetrofitManager. Each request method forwards its arguments
 * unchanged to that proxy and returns the resulting Observable. Callers must go through
 * getInstance, because that call is what runs the constructor and assigns the api field before any
 * request is made.
 */
package com.meldevio.app.modules.order.api;

import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.modules.groupbuy.bean.GroupSucceedBean;

import io.reactivex.Observable;

public class OrderListService {

    private static OrderListService instance;
    /**
     * api is static but assigned only inside the constructor, so it stays null until getInstance
     * has created the instance.
     */
    private static OrderListApi api;

    private OrderListService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(OrderListApi.class);
    }

    public static OrderListService getInstance() {
        // Every call takes the class lock, so concurrent first calls construct at most one
        // instance and build the api proxy only once.
        synchronized (OrderListService.class) {
            if (instance == null) {
                instance = new OrderListService();
            }
        }
        return instance;
    }

    public Observable<OrderListBean> searchOrderList(String keyword, int page, int pageSize) {
        return api.searchOrderList(keyword, page, pageSize);
    }

    public Observable<GroupSucceedBean> getGroupSucceedData(String spellGroupId, String orderId) {
        return api.getGroupSucceedData(spellGroupId, orderId);
    }

    public Observable<GroupShareBean> getGroupShareInfo(String productId, String code, String spellGroupId) {
        return api.getGroupShareInfo(productId, code, spellGroupId);
    }
}
