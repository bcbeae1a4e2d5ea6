/*
 * Implements the joined order list requests. Each method builds a service call, subscribes through
 * toSubscribe, maps a response code of "0" to a success callback on the view and anything else to
 * a failure callback, then adds the subscription to mRxManager. Listing, receiving, removing and
 * cancelling use RetrofitUtil, and listing chooses between two endpoints by type. Payment
 * validation, prepay and share data use RetrofitUtil2, and the two payment calls send a JSON
 * request body built from their arguments.
 */
package com.meldevio.app.modules.groupbuy.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JoiningOrderListPresenter extends JoiningOrderListContract.Presenter {
    @Override
    public void getOrderList(String type, String page, String pageSize) {


        Disposable disposable;
        // type must be non-null because equals is called on it. The exact value
        // "get_spell_group_order_list" selects the share order list endpoint, called with "0" in
        // place of the type. Any other value is passed through to getJoiningOrderList together
        // with "99".
        if(type.equals("get_spell_group_order_list")){
            disposable = toSubscribe(RetrofitUtil.getInstance().getJoiningShareOrderList("0", page, pageSize),
                    new Consumer<OrderListBean>() {
                        @Override
                        public void accept(@NonNull OrderListBean joiningOrderListBean) throws Exception {
                            if ("0".equals(joiningOrderListBean.getCode())) {
                                mView.showOrderList(joiningOrderListBean.getData());
                            } else {
                                // A code other than "0" calls loadNull and then loadFailed, so the
                                // view gets both the empty state and the failure state, in that
                                // order.
                                mView.loadNull();
                                mView.loadFailed();
                            }
                        }
                    }, new ThrowableConsumer() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The base ThrowableConsumer handling runs first, then the view is
                            // told the load failed.
                            super.accept(throwable);
                            mView.loadFailed();

                        }
                    });

        }else {
           disposable = toSubscribe(RetrofitUtil.getInstance().getJoiningOrderList(type, page, pageSize, "99"),
                    new Consumer<OrderListBean>() {
                        @Override
                        public void accept(@NonNull OrderListBean joiningOrderListBean) throws Exception {
                            if ("0".equals(joiningOrderListBean.getCode())) {
                                mView.showOrderList(joiningOrderListBean.getData());
                            } else {
                                mView.loadNull();
                                mView.loadFailed();
                            }
                        }
                    }, new ThrowableConsumer() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            mView.loadFailed();

                        }
                    });
        }


        // Only this method checks mRxManager for null. When it is null, the subscription is not
        // tracked and the view is told the load failed.
        if (mRxManager != null) {
            mRxManager.add(disposable);
        } else {
            mView.loadFailed();
        }
    }

    @Override
    public void recieverOrder(String orderNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().recieverOrder(orderNo),
                new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        if ("0".equals(commonBaseBean.getCode())) {
                            // Receive, remove and cancel all report success as operateSuccess with
                            // type -1 and a fixed message; here it confirms the goods were
                            // received. Any other code shows the server message through showFail.
                            mView.operateSuccess(-1, "收货成功");
                        } else {
                            mView.showFail(commonBaseBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void removeOrder(String orderNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().removeOrder(orderNo),
                new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        if ("0".equals(commonBaseBean.getCode())) {
                            mView.operateSuccess(-1, "删除订单成功");
                        } else {
                            mView.showFail(commonBaseBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void cancelOrder(String orderId,String groupNo,String goodsId) {
        // Cancellation sends the order id, group number and goods id to cancelGroupOrder, and on
        // success reports that the order was cancelled.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().cancelGroupOrder(orderId,groupNo,goodsId),
                new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        if ("0".equals(commonBaseBean.getCode())) {
                            mView.operateSuccess(-1, "取消订单成功");
                        } else {
                            mView.showFail(commonBaseBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void payNow(String tradeNo) {
        // Builds the body {"trade_no": tradeNo}. A JSONException is only printed, and the request
        // is still sent with whatever was put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trade_no", tradeNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is sent as the raw request body with content type application/json and a
        // UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"),jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().validPayment(requestBody),
                new Consumer<PaymentBean>() {
                    @Override
                    public void accept(@NonNull PaymentBean paymentBean) throws Exception {
                        if("0".equals(paymentBean.getCode())){
                            mView.getPaymentSuccess(paymentBean.getData());
                        }else{
                            mView.showFail(paymentBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());


        mRxManager.add(disposable);
    }

    @Override
    public void aliPrepay(String tradeNo, String paymentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trade_no", tradeNo);
            // The body carries both trade_no and payment_id. As in payNow, a JSONException is only
            // printed and the request still goes out.
            jsonObject.put("payment_id", paymentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().aliPrePay(requestBody),
                (Consumer<PayInfoBean>) payInfoBean -> {
                    // Success requires a non-null bean with code "0", and the view receives the
                    // bean's data field directly.
                    if (payInfoBean != null && "0".equals(payInfoBean.getCode())) {
                        mView.setAliPrePayInfo(payInfoBean.data);
                    } else {
                        mView.showFail(payInfoBean.getMsg());
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void getShareData(String shareId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getPresentationShare(shareId),
                (Consumer<PresentationShareBean>) shareBean -> {
                    // Unlike the other calls, success here is judged by non-null data rather than
                    // by the code, and the whole bean is passed to the view. Otherwise a toast
                    // reports that sharing failed.
                    if (shareBean != null && shareBean.getData() != null) {
                        mView.getShareDataSuccess(shareBean);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                }, new ThrowableConsumer(){
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // After the base handling, a toast asks the user to check the network. The
                        // view itself is not called on errors.
                        super.accept(t);
                        ToastUtil.showToast("请检查网络");
                    }
                });

        mRxManager.add(disposable);
    }
}
