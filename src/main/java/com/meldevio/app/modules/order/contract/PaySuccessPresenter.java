/*
 * Runs the network calls behind a post-payment screen: fetching share data for an order, reporting
 * a completed payment by trade number and channel, and fetching pop-up dialog content for a scene.
 * Each method builds a request, subscribes through toSubscribe with a success consumer and a
 * ThrowableConsumer, and registers the returned Disposable with mRxManager. Results reach the user
 * only through mView callbacks or toasts.
 */
package com.meldevio.app.modules.order.contract;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.order.PaySuccessBean;
import com.dralabex.baselibrary.bean.order.PresentationShareBean;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaySuccessPresenter extends PaySuccessContract.Presenter {

    @Override
    public void getShareData(String orderId) {
        Disposable shareSubscribe = toSubscribe(RetrofitUtil2.getInstance().getPresentationShare(orderId), (Consumer<PresentationShareBean>) bean -> {
            // A null bean or a bean with null data counts as a failure: a fixed toast is shown and
            // the view is not called.
            if (null == bean || null == bean.getData()) {
                ToastUtil.showToast("分享失败");
                return;
            }
            mView.getShareDataSuccess(bean);
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base handler runs first, then a fixed network toast is shown.
                super.accept(throwable);
                ToastUtil.showToast("请检查网络");
            }
        });
        mRxManager.add(shareSubscribe);
    }

    @Override
    public void paySuccess(String tradeNo, String payChannel) {
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().paySuccess(tradeNo, payChannel), new Consumer<PaySuccessBean>() {
            @Override
            public void accept(@NonNull PaySuccessBean paySuccessBean) throws Exception {
                // The code is compared as the string "0", so a null code takes the failure branch
                // instead of throwing.
                if ("0".equals(paySuccessBean.getCode())) {
                    mView.getPaySuccess(paySuccessBean.getData());
                } else {
                    mView.getPaySuccessFailed(paySuccessBean.getMsg());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(subscribe);
    }

    @Override
    public void getPopUpData(String scene, String type, String tradeNo) {
        // The body nests the location and trade number under scene_value beside scene, e.g.
        // {"scene": scene, "scene_value": {"location": type, "trade_no": tradeNo}}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("location", type);
        jsonObject.put("trade_no", tradeNo);
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("scene", scene);
            jsonObject1.put("scene_value", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().commonDialogData(body), new Consumer<CommonBaseResponse<List<CommonPopUpBean>>>() {
            @Override
            public void accept(CommonBaseResponse<List<CommonPopUpBean>> commonBaseResponse) throws Exception {
                // Here the code is an int; on any non-zero code nothing is shown and no view
                // callback fires.
                if (commonBaseResponse.getCode() == 0) {
                    mView.getDialogSuccess(commonBaseResponse.getData());
                }
            }
        }, new ThrowableConsumer()));
    }
}
