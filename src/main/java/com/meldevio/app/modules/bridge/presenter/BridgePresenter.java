/*
 * Implements the bridge contract by sending four requests through Retrofit services and routing
 * each response to the View. Every request is subscribed with toSubscribe and its Disposable
 * handed to mRxManager; a reply whose code is zero goes to the success callback, any other code
 * sends the server message to the failure callback, and a transport error first runs
 * ThrowableConsumer's own handling. The share report is the one call whose transport error shows a
 * toast instead of a View callback.
 */
package com.meldevio.app.modules.bridge.presenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.ShareWebSucceedBean;
import com.dralabex.commonbean.popup.CommonPopUpBean;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.bridge.BackGuideBean;
import com.meldevio.app.modules.bridge.TaskRetainBean;
import com.meldevio.app.modules.bridge.contract.BridgeContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BridgePresenter extends BridgeContract.Presenter {
    @Override
    public void getPopUpData(String scene, String tradeno, String pageId) {
        // The page ID is sent under the key location, next to the trade number, inside
        // scene_value.
        JSONObject scene_value = new JSONObject();
        scene_value.put("location", pageId);
        scene_value.put("trade_no", tradeno);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("scene", scene);
            jsonParams.put("scene_value", scene_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both JSON objects are serialized into one UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().commonDialogData(body), (Consumer<CommonBaseResponse<List<CommonPopUpBean>>>) mBean -> {
            // This response type exposes a numeric code, so success is checked against 0 rather
            // than the string "0" used in the other calls.
            if (mBean.getCode() == 0) {
                mView.showData(mBean.getData());
            } else {
                mView.showFailure(mBean.getMsg());
            }
        }, new ThrowableConsumer() {
            // super.accept keeps the shared error handling before the View gets a fixed
            // network-error message instead of the exception text.
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showFailure("网络异常，请重试");
            }
        }));
    }

    @Override
    public void getBackDialogData() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getBackDialogData(), (Consumer<BackGuideBean>) bean -> {
            // "0".equals avoids a NullPointerException when the code is null, which then counts as
            // failure.
            if ("0".equals(bean.getCode())) {
                mView.showBackDialogData(bean);
            } else {
                mView.showBackDialogDataFailure(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showBackDialogDataFailure("网络异常，请重试");
            }
        }));
    }

    @Override
    public void getTaskBackDialog() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getTaskBackDialogData(), (Consumer<TaskRetainBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.showTaskBackDialogData(bean);
            } else {
                mView.showTaskBackDialogDataFailure(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showTaskBackDialogDataFailure("网络异常，请重试");
            }
        }));
    }

    @Override
    public void shareWebSucceed(String code) {
        // org.json is used here, whose put declares a checked JSONException, hence the try block.
        org.json.JSONObject jsonParams = new org.json.JSONObject();
        try {
            jsonParams.put("code", code);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());

        Disposable disposable = toSubscribe(MineHttpService.getInstance().shareWebSucceed(body), new Consumer<ShareWebSucceedBean>() {
            @Override
            public void accept(@NonNull ShareWebSucceedBean bean) throws Exception {
                if ("0".equals(bean.getCode())) {
                    mView.showShareWebSucceed();
                } else {
                    mView.showShareWebFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            // A transport error here reaches neither showShareWebSucceed nor showShareWebFailed;
            // the user only sees a toast with the exception message.
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                ToastUtil.showToast(throwable.getMessage());
            }
        });

        mRxManager.add(disposable);
    }
}
