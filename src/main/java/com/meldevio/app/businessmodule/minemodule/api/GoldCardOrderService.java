/*
 * Lazily created singleton that wraps GoldCardOrderListApi, filling in fixed query values and
 * turning string arguments into JSON request bodies. The Retrofit proxy is built once in the
 * private constructor, which runs inside the synchronized getInstance, so api is set before any
 * method can be called.
 */
package com.meldevio.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderData;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldCardOrderService {

    private static GoldCardOrderService instance;
    private static GoldCardOrderListApi api;

    public static GoldCardOrderService getInstance(){
        synchronized (GoldCardOrderService.class) {
            if (null == instance) {
                instance = new GoldCardOrderService();
            }
            return instance;
        }
    }

    private GoldCardOrderService(){
        api = FCRetrofitManager.getInstance().getRetrofit().create(GoldCardOrderListApi.class);
    }

    //采购订单列表
    public Observable<CommonBaseResponse<PurchaseOrderData>> purchaseOrderList(String status, int page){
        // special_cart_type is always 4 and page_size always 20; for example,
        // purchaseOrderList("x", 3) requests status=x&special_cart_type=4&page=3&page_size=20.
        return api.purchaseOrderList(status,4,page,20);
    }

    //删除订单
    public Observable<CommonBaseResponse> removeOrder(String order_no){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_no", order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return api.removeOrder(requestBody);
    }

    public Observable<CommonBaseResponse> cancelOrder(String reason,String trade_no){
        // Both fields go into one JSON object, such as {"reason":"r","trade_no":"t"}; with
        // org.json, a null value leaves its key out rather than sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reason", reason);
            jsonObject.put("trade_no", trade_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return api.cancelOrder(requestBody);
    }
}
