/*
 * Runs the purchase order list's network calls and passes their results to the view. Each request
 * is built as a service call or a JSON body, subscribed through toSubscribe or toNewSubscribe, and
 * its Disposable is added to mRxManager. List results are normalised so that trade rows expose a
 * usable order before showList is called. Delete and cancel share one result callback, told apart
 * by a type code, while payment calls report through showPaymentSuccess, showAliPrePayInfo or
 * showFail. getOrderList (when isRefreshPage is set), removeOrder and cancelOrder show the loading
 * state themselves; payNow and aliPrepay only hide it.
 */
package com.meldevio.app.businessmodule.minemodule.order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.PayInfoBean;
import com.dralabex.baselibrary.bean.order.PaymentBean;
import com.meldevio.app.businessmodule.minemodule.api.GoldCardOrderService;
import com.meldevio.app.businessmodule.minemodule.order.bean.PayInfoData;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderData;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderItemBean;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseOrderPresenter extends PurchaseOrderContract.Presenter {

    /**
     * @param status            订单状态
     * @param page              页数
     * @param isRefreshPage     是否显示页面加载状态
     */
    @Override
    public void getOrderList(String status, int page, boolean isRefreshPage) {
        // When isRefreshPage is false, no page loading is shown here, and none of the callbacks
        // below hide it or change the page state.
        if (isRefreshPage)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(GoldCardOrderService.getInstance().purchaseOrderList(status, page),
                new FCBaseCallBack<CommonBaseResponse<PurchaseOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<PurchaseOrderData> bean) {
                        // Each item is fixed up in place before the view sees it.
                        List<PurchaseOrderItemBean> orderItemBeans = bean.getData().getList();
                        for (PurchaseOrderItemBean itemBean : orderItemBeans) {
                            // Worked case: a trade row with orders [o1, o2] shows o1 as its order,
                            // but with the trade's number, time, discount_total, subtotal and
                            // status, so the row displays the trade totals and o2 is not shown.
                            // The trade must have at least one order.
                            if ("trade".equals(itemBean.order_type)){
                                itemBean.order = itemBean.trade.orders.get(0);
                                itemBean.order.trade_no = itemBean.trade.trade_no;
                                itemBean.order.create_at = itemBean.trade.create_at;
                                itemBean.order.discount_amount = itemBean.trade.discount_total;
                                itemBean.order.subtotal = itemBean.trade.subtotal;
                                itemBean.order.status = itemBean.trade.status;
                                itemBean.order.status_label = itemBean.trade.status_label;
                            }
                        }
                        // showList runs before the page state changes, so the view already holds
                        // the data when the page is switched to state 0.
                        mView.showList(bean.getData());
                        if (isRefreshPage) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(0);
                        }
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<PurchaseOrderData> response) {
                        // super runs first so the base callback's own handling happens before the
                        // view is told of the failure; both error paths end in page state 2.
                        super.onServiceError(response);
                        mView.failureData();
                        if (isRefreshPage) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(2);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.failureData();
                        if (isRefreshPage) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(2);
                        }
                    }
                }));
    }

    @Override
    public void aliPrepay(String trade_no, String payment_id) {
        // Both ids go into one JSON body, sent with the application/json UTF-8 media type.
        JSONObject pay_json = new JSONObject();
        try {
            pay_json.put("trade_no", trade_no);
            pay_json.put("payment_id", payment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody pay_body = RequestBody.create(JSON, pay_json.toString());
        // A code of "0" passes bean.data to showAliPrePayInfo; any other code goes to showFail
        // with the server message. The loading is hidden after either branch.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().aliPrePay(pay_body), (Consumer<PayInfoBean>) bean -> {
            if (bean != null && "0".equals(bean.getCode())) {
                mView.showAliPrePayInfo(bean.data);
            } else {
                mView.showFail(bean.getMsg());
            }
            mView.baseHiddenPageLoading();
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }


    /**
     * 删除订单
     */
    @Override
    public void removeOrder(String orderId) {
        // Loading is shown before the request, and each of the three callbacks hides it first,
        // before the toast or the result.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(GoldCardOrderService.getInstance().removeOrder(orderId),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse bean) {
                        mView.baseHiddenPageLoading();
                        ToastUtil.showToast("删除订单成功");
                        // Type 0 marks a delete result; the toast text is fixed, while the view
                        // gets the server message.
                        mView.showResult(0, true, bean.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse response) {
                        mView.baseHiddenPageLoading();
                        super.onServiceError(response);
                        mView.showResult(0, false, response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        mView.baseHiddenPageLoading();
                        super.onNetWorkError(message);
                        mView.showResult(0, false, message);
                    }
                }));
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(String tradeId, String orderId) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(GoldCardOrderService.getInstance().cancelOrder(tradeId, orderId),
                new FCBaseCallBack<CommonBaseResponse<PayInfoData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<PayInfoData> bean) {
                        mView.baseHiddenPageLoading();
                        ToastUtil.showToast("取消订单成功");
                        // Type 1 marks a cancel result; the response data is typed as PayInfoData
                        // but is not read.
                        mView.showResult(1, true, bean.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<PayInfoData> response) {
                        mView.baseHiddenPageLoading();
                        super.onServiceError(response);
                        mView.showResult(1, false, response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        mView.baseHiddenPageLoading();
                        super.onNetWorkError(message);
                        mView.showResult(1, false, message);
                    }
                }));
    }

    @Override
    public void payNow(String tradeID) {
        // The body carries only trade_no, filled from the tradeID argument.
        JSONObject params = new JSONObject();
        try {
            params.put("trade_no", tradeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, params.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().validPayment(body),
                new Consumer<PaymentBean>() {
                    @Override
                    public void accept(@NonNull PaymentBean bean) throws Exception {
                        // Only code "0" counts as success, and its data is passed to
                        // showPaymentSuccess. Errors thrown by the stream go to the
                        // ThrowableConsumer passed below, so this hide call does not run for them.
                        if ("0".equals(bean.getCode())) {
                            mView.showPaymentSuccess(bean.getData());
                        } else {
                            mView.showFail(bean.getMsg());
                        }
                        mView.baseHiddenPageLoading();
                    }
                }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

}
