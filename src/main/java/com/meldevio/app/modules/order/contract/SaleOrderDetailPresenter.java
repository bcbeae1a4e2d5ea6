/*
 * Sends the sale order detail requests over RetrofitUtil2 and routes each response to the view or
 * a toast. Write operations encode their arguments as a JSON body with content type
 * application/json; charset=utf-8, while reads pass the order id directly. Every subscription is
 * added to mRxManager. A response code of 0 marks success; other codes surface the server message,
 * and transport errors go through a ThrowableConsumer, several of which add a fixed retry toast.
 */
package com.meldevio.app.modules.order.contract;

import android.widget.Toast;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.ConfirmOrderBean;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.SaleOrderDetailData;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleOrderDetailPresenter extends SaleOrderDetailContract.Presenter {
    /**
     * Builds the order JSON: buy_product is parsed from a JSON string into a nested object only
     * when non-null, buy_type is sent as an integer, and the rest as the given strings. On success
     * the view gets the order data back with the original sale_type and buy_type, e.g. buy_type
     * "2" is sent as 2 but returned as "2".
     */
    @Override
    public void confirm_order(String buy_product, String buy_type, String charge_account, String sale_type, String relation_order_id, String is_custody) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (buy_product != null) {
                // The string must be a JSON object literal; malformed text throws JSONException,
                // which is caught below, so every field after the failing put is left out of the
                // body.
                JSONObject jsonObject1 = new JSONObject(buy_product);
                jsonObject.put("buy_product",jsonObject1);
            }
            jsonObject.put("buy_type", Integer.parseInt(buy_type));
            jsonObject.put("sale_type", sale_type);
            jsonObject.put("charge_account", charge_account);
            jsonObject.put("relation_order_id", relation_order_id);
            jsonObject.put("is_custody", is_custody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable subscribe = toSubscribe(RetrofitUtil2.getInstance().confirmOrder(body),
                new Consumer<ConfirmOrderBean>() {
                    @Override
                    public void accept(@NonNull ConfirmOrderBean confirmOrderBean) throws Exception {
                        if ("0".equals(confirmOrderBean.getCode())) {
                            mView.confirm_order_success(confirmOrderBean.getData(), sale_type, buy_type);
                        } else {
                            mView.confirm_order_failed(confirmOrderBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // Transport errors reuse the same failure callback with the throwable's
                        // message, which can be null.
                        mView.confirm_order_failed(throwable.getMessage());
                    }
                });
        mRxManager.add(subscribe);
    }

    /**
     * Fetches the detail by order id; a non-zero code shows the server message as a short Toast
     * through the application context rather than calling the view.
     */
    @Override
    public void getOrderDetail(String orderId) {
        Disposable subscribe = toSubscribe(RetrofitUtil2.getInstance().saleOrderDetail(orderId), new Consumer<CommonBaseResponse<SaleOrderDetailData>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<SaleOrderDetailData> saleOrderDetailDataCommonBaseResponse) throws Exception {
                if (saleOrderDetailDataCommonBaseResponse.getCode() == 0) {
                    mView.showOrderDetail(saleOrderDetailDataCommonBaseResponse.getData());
                } else {
                    Toast.makeText(Utils.getContext(), saleOrderDetailDataCommonBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void checkGoods(String orderId, String type) {
        // Picks one of three endpoints by type: "pick_up", "delivery_good", and any other value,
        // null included, falls through to checkSend.
        Observable<CommonBaseResponse<Map<String,String>>> observable = null;
        if("pick_up".equals(type)){
            observable = RetrofitUtil2.getInstance().pickUpGoods(orderId);
        }else if("delivery_good".equals(type)){
            observable = RetrofitUtil2.getInstance().checkDeliveryGoods(orderId);
        }else {
            observable = RetrofitUtil2.getInstance().checkSend(orderId);
        }
        mRxManager.add(toSubscribe(observable, new Consumer<CommonBaseResponse<Map<String,String>>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<Map<String,String>> confirmOrderCommonBaseResponse) throws Exception {
                if (confirmOrderCommonBaseResponse.getCode() == 0) {
                    // The returned map is extended with relation_order_id and type, so the view
                    // gets the order and the check kind alongside the server fields, e.g. type
                    // "pick_up" comes back under the key type.
                    Map<String,String> map = confirmOrderCommonBaseResponse.getData();
                    map.put("relation_order_id",orderId);
                    map.put("type",type);
                    mView.checkGoodsSuccess(map);
                } else {
                    ToastUtil.showToast(confirmOrderCommonBaseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable t) throws Exception {
                super.accept(t);
                // The base handler runs before the fixed retry toast.
                ToastUtil.showToast("网络异常，请重试");
            }
        }));
    }

    /**
     * Posts {"order_id": orderId} and hands the delivery result to the view; non-zero codes and
     * transport errors both end in toasts only.
     */
    @Override
    public void sendDelivery(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().toSendDelivery(body), new Consumer<CommonBaseResponse<OrderSendDeliveryBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<OrderSendDeliveryBean> response) throws Exception {
                if (response.getCode() == 0) {
                    mView.sendDeliverySuccess(response.getData());
                } else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable t) throws Exception {
                super.accept(t);
                ToastUtil.showToast("网络异常，请重试");
            }
        }));
    }

    /**
     * Posts {"id": id}; on success shows a fixed toast and then calls operateSuccess with 0, the
     * only type value this presenter passes.
     */
    @Override
    public void upReserve(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Uses the raw CommonBaseResponse because only the code and message are read.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().upReserve(body), new Consumer<CommonBaseResponse>() {
            @Override
            public void accept(@NonNull CommonBaseResponse response) throws Exception {
                if(response.getCode() == 0){
                    ToastUtil.showToast("让上级代发成功");
                    mView.operateSuccess(0);
                }else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable t) throws Exception {
                super.accept(t);
                ToastUtil.showToast("网络异常，请重试");
            }
        }));
    }
}
