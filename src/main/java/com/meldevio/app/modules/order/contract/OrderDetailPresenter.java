/*
 * Implements the order detail presenter. Each method starts a request through RetrofitUtil or
 * RetrofitUtil2 with the inherited toSubscribe. Its consumer hands the data to mView when the
 * response code is the string "0", and otherwise shows the server message. Each Disposable is
 * collected in the inherited mRxManager, and network errors go to ThrowableConsumer.
 */
package com.meldevio.app.modules.order.contract;

import android.widget.Toast;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.order.CheckRefundBean;
import com.dralabex.baselibrary.bean.order.OrderDetailBean;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String id) {

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().orderDetail(id), new Consumer<OrderDetailBean>() {
            @Override
            public void accept(@NonNull OrderDetailBean baseBean) throws Exception {
                // The literal comes first so that a null code does not throw; a null code falls
                // into the toast branch.
                if ("0".equals(baseBean.getCode())) {
                    mView.showOrderDetail(baseBean.getData());
                } else {
                    Toast.makeText(Utils.getContext(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }

    @Override
    public void checkRefund(String orderId, String oderProductId, ProgressLoginDialog dialog) {
        // The refund check is sent as a JSON body holding order_id and order_product_id. A
        // JSONException is only printed, and the request still goes out with whatever keys were
        // set.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("order_id", orderId);
            jsonObject.put("order_product_id", oderProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().checkRefund(body), new Consumer<CheckRefundBean>() {
            @Override
            public void accept(@NonNull CheckRefundBean baseBean) throws Exception {
                if ("0".equals(baseBean.getCode())) {
                    mView.getCheckRefund(baseBean);
                } else {
                    // The caller's dialog is dismissed only on rejection. On success it is left
                    // untouched, so closing it is up to the view's getCheckRefund.
                    dialog.dismiss();
                    Toast.makeText(Utils.getContext(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);

    }
}
