/*
 * Implements the order list presenter. Each method turns its arguments into query values or a JSON
 * RequestBody, starts the request on RetrofitUtil or RetrofitUtil2 through the inherited
 * toSubscribe, and in the success consumer treats a code of "0" (or numeric 0 for
 * CommonBaseResponse) as success. On success it calls the matching view method; otherwise it
 * passes on the server message. Error handlers extend ThrowableConsumer, run its accept first and
 * then add screen-specific feedback. Most Disposables are added to mRxManager; saleOrdersList and
 * purchaseOrderList do not keep theirs.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.OrderSendDeliveryBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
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

public class OrderListPresenter extends OrderListContract.Presenter {


    @Override
    public void aliPrepay(String tradeNo, String payment_id) {
        // The body is {trade_no, payment_id}, sent as JSON to aliPrePay. A JSONException is only
        // printed and the request still goes out.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("trade_no", tradeNo);
            jsonObject.put("payment_id", payment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().aliPrePay(body),
                (Consumer<PayInfoBean>) baseBean -> {
                    // Success requires a non-null bean with code "0". Only the bean's data part,
                    // not the whole bean, is passed to setAliPrePayInfo.
                    if (baseBean != null && "0".equals(baseBean.getCode())) {
                        mView.setAliPrePayInfo(baseBean.data);
                    } else {
                        mView.showFail(baseBean.getMsg());
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void modifyAddress(String unpaid, String order_id, String address_id) {
        // The unpaid argument is sent under the key trade_id, alongside order_id and address_id.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("trade_id", unpaid);
            jsonObject.put("order_id", order_id);
            jsonObject.put("address_id", address_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This body carries the same JSON text as the others but is labelled
        // application/x-www-form-urlencoded. Changing that media type changes how the server
        // receives the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), jsonObject.toString());
        Disposable disposable = toSubscribe(
                RetrofitUtil2.getInstance().modifyAddress(body),
                (Consumer<CommonBaseBean>) baseBean -> {
                    if (baseBean != null && "0".equals(baseBean.getCode())) {
                        mView.modifyAddressSuccess(baseBean.getMsg());
                    } else {
                        mView.modifyAddressFail(baseBean.getMsg());
                    }
                }, new ThrowableConsumer() {
                    // Network failures also end in modifyAddressFail, with a fixed retry message.
                    // The view therefore gets one failure callback for both server rejections and
                    // network errors.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.modifyAddressFail("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void saleOrdersList(String isSeller, String position, String belongP, String page, String page_size, String state) {
        Observable<OrderListBean> observable;
        // Only isSeller equal to "1" selects saleOrdersAutoList. Null or any other value uses
        // saleOrdersList, and both receive the same five arguments in the same order.
        if ("1".equals(isSeller)) {
            observable = RetrofitUtil2.getInstance().saleOrdersAutoList(position, belongP, page, page_size, state);
        } else {
            observable = RetrofitUtil2.getInstance().saleOrdersList(position, belongP, page, page_size, state);
        }
        toSubscribe(observable,
                new Consumer<OrderListBean>() {
                    @Override
                    public void accept(@NonNull OrderListBean baseBean) throws Exception {
                        if ("0".equals(baseBean.getCode())) {
                            mView.showOrderList(baseBean.getData());
                        } else {
                            // A non-zero code calls loadNull and then loadFailed, so the view gets
                            // the empty state first and the failure state second.
                            mView.loadNull();
                            mView.loadFailed();
                        }
                    }
                }
                ,
                new ThrowableConsumer() {
                    // A network error calls only loadFailed, never loadNull, so the view can tell
                    // it apart from a server-side rejection.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.loadFailed();
                    }
                });
    }

    @Override
    public void purchaseOrderList(String pageSize, String page, String status) {
        // The arguments are reordered for the request: status, pageSize, page. The method itself
        // receives them as pageSize, page, status, so both sides must change together.
        toSubscribe(RetrofitUtil2.getInstance().purchaseOrderList(status, pageSize, page),
                new Consumer<OrderListBean>() {
                    @Override
                    public void accept(@NonNull OrderListBean baseBean) throws Exception {
                        if ("0".equals(baseBean.getCode())) {
                            mView.showOrderList(baseBean.getData());
                        } else {
                            mView.loadNull();
                            mView.loadFailed();
                        }
                    }
                }
                ,
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.loadFailed();
                    }
                });
    }


    @Override
    public void getOrderList(String url, String page, String page_size, String state) {
        Disposable disposable;
        // url must be non-null because equals is called on it. For order_search, state goes first
        // and then page and page_size; for example state "shoes", page "1" and size "20" searches
        // for "shoes". Any other url is passed as the list path and state is dropped.
        if (url.equals("order_search")) {
            disposable = toSubscribe(RetrofitUtil.getInstance().searchOrderList(state, page, page_size), new Consumer<OrderListBean>() {
                        @Override
                        public void accept(@NonNull OrderListBean baseBean) throws Exception {
                            if ("0".equals(baseBean.getCode())) {
                                mView.showOrderList(baseBean.getData());
                            } else {
                                mView.loadNull();
                                mView.loadFailed();
                            }
                        }
                    }
                    ,
                    new ThrowableConsumer() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            mView.loadFailed();
                        }
                    });
        } else {
            disposable = toSubscribe(RetrofitUtil.getInstance().getOrderList(url, page, page_size), new Consumer<OrderListBean>() {
                        @Override
                        public void accept(@NonNull OrderListBean baseBean) throws Exception {
                            if ("0".equals(baseBean.getCode())) {
                                mView.showOrderList(baseBean.getData());
                            } else {
                                mView.loadNull();
                                mView.loadFailed();
                            }
                        }
                    }
                    ,
                    new ThrowableConsumer() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            super.accept(e);
                            mView.loadFailed();
                        }
                    });
        }
        // mRxManager can be null here, unlike in the other methods. In that case the Disposable is
        // not tracked and the view is told the load failed.
        if (mRxManager != null) {
            mRxManager.add(disposable);
        } else {
            mView.loadFailed();
        }
    }

    @Override
    public void recieverOrder(String orderId) {

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().recieverOrder(orderId), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())) {
                    // -1 tells operateSuccess that no single row is affected. The message reports
                    // that receipt was confirmed.
                    mView.operateSuccess(-1, "收货成功");
                } else {
                    mView.showFail(baseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    @Override
    public void removeOrder(String orderId) {

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().removeOrder(orderId), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())) {
                    // The same pattern as confirming receipt, with a message reporting that the
                    // order was deleted.
                    mView.operateSuccess(-1, "删除订单成功");
                } else {
                    mView.showFail(baseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    @Override
    public void cancleOrder(String tradeNo, String flag) {


        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().cancleOrder(tradeNo, flag), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())) {
                    // flag is passed to cancleOrder unchanged next to tradeNo. On success the
                    // message reports that the order was cancelled.
                    mView.operateSuccess(-1, "取消订单成功");
                } else {
                    mView.showFail(baseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    @Override
    public void payNow(String tradeNo) {

        // The body is {trade_no}, sent as JSON to validPayment. The payment data reaches
        // getPaymentSuccess only when the code is "0".
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("trade_no", tradeNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().validPayment(body), new Consumer<PaymentBean>() {
            @Override
            public void accept(@NonNull PaymentBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())) {
                    mView.getPaymentSuccess(baseBean.getData());
                } else {
                    mView.showFail(baseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    @Override
    public void getShareData(String orderId) {

        // Success is judged by non-null data, not by the code field. A null bean or null data
        // shows a share-failed toast and a network error shows a check-network toast; neither
        // calls the view.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getPresentationShare(orderId), (Consumer<PresentationShareBean>)
                                baseBean -> {
                    if (baseBean != null && baseBean.getData() != null) {
                        mView.getShareDataSuccess(baseBean);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("请检查网络");
                    }
                });
        mRxManager.add(disposable);

    }

    @Override
    public void upReserve(int position, String id) {
        // The body is {id}, sent as JSON to upReserve. CommonBaseResponse has a numeric code, so
        // success is compared with 0 rather than "0". On success the caller's position is returned
        // so the view can update that row.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().upReserve(body),
                new Consumer<CommonBaseResponse>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse baseBean) throws Exception {
                        if (baseBean.getCode() == 0) {
                            mView.operateSuccess(position, "让上级代发成功");
                        } else {
                            mView.showFail(baseBean.getMsg());
                        }
                    }
                }
                ,
                new ThrowableConsumer() {
                    // Network errors go to showFail with a retry message, so the view handles them
                    // through the same path as server rejections.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.showFail("网络异常，请重试");
                    }
                }));
    }

    @Override
    public void checkGoods(int position, String order_id, String type) {
        // type selects the request: pick_up calls pickUpGoods, delivery_good calls
        // checkDeliveryGoods, and any other value, null included, calls checkSend.
        mRxManager.add(toSubscribe(
                "pick_up".equals(type) ? RetrofitUtil2.getInstance().pickUpGoods(order_id) : "delivery_good".equals(type) ? RetrofitUtil2.getInstance().checkDeliveryGoods(order_id) : RetrofitUtil2.getInstance().checkSend(order_id),
                new Consumer<CommonBaseResponse<Map<String, String>>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<Map<String, String>> baseBean) throws Exception {
                        if (baseBean.getCode() == 0) {
                            // getData must return a non-null, mutable map. The map gains
                            // relation_order_id, type and position as text (row 3 becomes "3"),
                            // which gives checkGoodsSuccess everything it needs to act on that
                            // row.
                            Map<String, String> data = baseBean.getData();
                            data.put("relation_order_id", order_id);
                            data.put("type", type);
                            data.put("position", String.valueOf(position));
                            mView.checkGoodsSuccess(data);
                        } else {
                            mView.showFail(baseBean.getMsg());
                        }
                    }
                }
                ,
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.showFail("网络异常，请重试");
                    }
                }));
    }


    @Override
    public void sendDelivery(int position, String orderId) {
        // The body is {order_id}, sent as JSON to toSendDelivery. When the code is 0, the returned
        // delivery data and the caller's position go to sendDeliverySuccess.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().toSendDelivery(body),
                new Consumer<CommonBaseResponse<OrderSendDeliveryBean>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<OrderSendDeliveryBean> baseBean) throws Exception {
                        if (baseBean.getCode() == 0) {
                            mView.sendDeliverySuccess(position, baseBean.getData());
                        } else {
                            mView.showFail(baseBean.getMsg());
                        }
                    }
                }
                ,
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.showFail("网络异常，请重试");
                    }
                }));
    }
}
