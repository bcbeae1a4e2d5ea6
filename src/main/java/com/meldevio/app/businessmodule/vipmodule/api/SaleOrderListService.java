/*
 * Lazily created singleton that wraps SaleOrderListApi and forwards each call to the Retrofit
 * proxy unchanged. getInstance builds the service on first use, and its constructor stores the
 * proxy in the static api field that every method reads. Some wrappers rename their target or its
 * arguments (sellerOrderDetail, searchSaleOrderList), so match each method to the interface by its
 * body rather than by its name. The Observables are returned cold, so nothing is sent until the
 * caller subscribes.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.vipmodule.bean.OrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.PromoteOrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.SellerOrderDetail;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderBean;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrderDetail;

import io.reactivex.Observable;

import java.util.Map;

public class SaleOrderListService {
    /**
     * Static Retrofit proxy, assigned once by the private constructor.
     */
    private static SaleOrderListApi api = null;
    private static SaleOrderListService instance = null;

    /**
     * Synchronizes on the class for every call, so at most one instance is ever created.
     */
    public static SaleOrderListService getInstance() {
        synchronized (SaleOrderListService.class) {
            if (instance == null) {
                instance = new SaleOrderListService();
            }
        }
        return instance;
    }

    /**
     * Builds the proxy from the Retrofit instance held by FCRetrofitManager when the singleton is
     * first created.
     */
    private SaleOrderListService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(SaleOrderListApi.class);
    }


    public Observable<CommonBaseResponse<OrderBean>> getOrderList(String status, int page, int pageSize) {
        return api.getOrderList(status, page, pageSize);
    }

    public Observable<CommonBaseResponse<OrderBean>> getNotOrderList(int page, int pageSize) {
        return api.getNotOrderList(page, pageSize);
    }

    /**
     * Returns an untyped CommonBaseResponse, so callers can check only the response status, not a
     * payload.
     */
    public Observable<CommonBaseResponse> sellerOrderPush(Map<String, String> map) {
        return api.sellerOrderPush(map);
    }

    public Observable<CommonBaseResponse> sellerOrderShippingMethod(Map<String, String> map) {
        return api.sellerOrderShippingMethod(map);
    }

    /**
     * The type argument is sent as the scene query parameter.
     */
    public Observable<CommonBaseResponse<SellerOrderDetail>> sellerOrderDetail(String orderNo, int type) {
        return api.SellerOrderDetail(orderNo, type);
    }

    public Observable<CommonBaseResponse<PromoteOrderBean>> promoteOrderDetail(String orderNo, String profit_type) {
        return api.promoteOrderDetail(orderNo, profit_type);
    }

    public Observable<CommonBaseResponse<ServiceOrderBean>> getRefundList(String status, int page, int pageSize) {
        return api.getRefundList(status, page, pageSize);
    }

    /**
     * The capitalised name mirrors the interface method it calls.
     */
    public Observable<CommonBaseResponse<ServiceOrderDetail>> SellerRefundDetail(String refund_no) {
        return api.SellerRefundDetail(refund_no);
    }

    /**
     * Calls the interface method searchOrderList, which sends keyword as the keyword query
     * parameter.
     */
    public Observable<CommonBaseResponse<OrderBean>> searchSaleOrderList(String keyword, int page, int pageSize) {
        return api.searchOrderList(keyword, page, pageSize);
    }

    public Observable<CommonBaseResponse<ServiceOrderBean>> getSearchRefundList(String keyword, int page, int pageSize) {
        return api.getSearchRefundList(keyword, page, pageSize);
    }

    /**
     * The map is forwarded as the POST body without checks; the result carries CreateOrderData.
     */
    public Observable<CommonBaseResponse<CreateOrderData>> createDealerFreight(Map<String, String> map) {
        return api.createDealerFreight(map);
    }

}
