/*
 * Runs order search and the per-order actions for the search screen. getOrderList pages through
 * OrderListService, the receive, remove and cancel actions share one pattern that reports -1 plus
 * a fixed message through operateSuccess, and the payment calls post JSON bodies to RetrofitUtil2.
 * Success is the string code "0"; other codes go to showFail or the list failure callbacks, and
 * subscriptions are registered with mRxManager.
 */
package com.meldevio.app.modules.order.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.OrderListBean;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.order.api.OrderListService;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderPresenter extends SearchOrderContract.Presenter {
    @Override
    public void getOrderList(boolean showProgress, String key, int page) {
        // The page size is fixed at 20, so callers pass only the keyword and page number.
        Disposable disposable = toSubscribe(OrderListService.getInstance().searchOrderList(key, page, 20), new Consumer<OrderListBean>() {
            @Override
            public void accept(@NonNull OrderListBean orderListBean) throws Exception {
                if ("0".equals(orderListBean.getCode())) {
                    mView.showOrderList(orderListBean.getData());
                } else {
                    // A non-zero code is treated as both empty and failed, so the view gets both
                    // callbacks.
                    mView.loadNull();
                    mView.loadFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Transport errors only mark the list as failed, without loadNull.
                mView.loadFailed();
            }
        });
        // When mRxManager is null the disposable is not registered and loadFailed is called right
        // away.
        if (mRxManager != null) {
            mRxManager.add(disposable);
        } else {
            mView.loadFailed();
        }

    }

    /**
     * Receipt, remove and cancel go through RetrofitUtil rather than RetrofitUtil2 and differ only
     * in the endpoint and the success message.
     */
    @Override
    public void recieverOrder(String orderId) {
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().recieverOrder(orderId), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                if ("0".equals(commonBaseBean.getCode())) {
                    mView.operateSuccess(-1, "收货成功");
                } else {
                    mView.showFail(commonBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void removeOrder(String orderId) {
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().removeOrder(orderId), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                if ("0".equals(commonBaseBean.getCode())) {
                    mView.operateSuccess(-1, "删除订单成功");
                } else {
                    mView.showFail(commonBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void cancleOrder(String orderId, String reson) {
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().cancleOrder(orderId, reson), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                if ("0".equals(commonBaseBean.getCode())) {
                    mView.operateSuccess(-1, "取消订单成功");
                } else {
                    mView.showFail(commonBaseBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    /**
     * Sends buyId as trade_no to validPayment and passes the payment data on code "0".
     */
    @Override
    public void payNow(String buyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trade_no", buyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable subscribe = toSubscribe(RetrofitUtil2.getInstance().validPayment(body), new Consumer<PaymentBean>() {
            @Override
            public void accept(@NonNull PaymentBean paymentBean) throws Exception {
                if ("0".equals(paymentBean.getCode())) {
                    mView.getPaymentSuccess(paymentBean.getData());
                } else {
                    mView.showFail(paymentBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void getShareData(String orderId) {
        // Same handling as on the pay success screen: a null bean or null data shows a fixed toast
        // instead of calling the view.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getPresentationShare(orderId), (Consumer<PresentationShareBean>) bean -> {
            if (null == bean || null == bean.getData()) {
                ToastUtil.showToast("分享失败");
                return;
            }
            mView.getShareDataSuccess(bean);
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                ToastUtil.showToast("请检查网络");
            }
        });
        mRxManager.add(disposable);
    }

    /**
     * Posts {"trade_no": tradeNo, "payment_id": payment_id} and on code "0" passes the bean's data
     * field straight to setAliPrePayInfo; other codes go to showFail with the server message.
     */
    @Override
    public void aliPrepay(String tradeNo, String payment_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("trade_no",tradeNo);
            object.put("payment_id",payment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().aliPrePay(body), (Consumer<PayInfoBean>) bean -> {
            if(bean != null && "0".equals(bean.getCode())){
                mView.setAliPrePayInfo(bean.data);
            }else {
                mView.showFail(bean.getMsg());
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

}
