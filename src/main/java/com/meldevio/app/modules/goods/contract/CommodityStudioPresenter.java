/*
 * Implements the live-room presenter. Each method subscribes to a RetrofitUtil2 call through
 * toSubscribe, checks the integer code of a CommonBaseResponse, calls the matching mView method
 * and registers the disposable with mRxManager. Code 0 is success; for room detail, code 20000
 * goes to showLiveDisappear, and other codes go to showFail. setLiveReminder alone drives a
 * ProgressLoginDialog, showing it before the request and dismissing it on each outcome.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.LiveReminderBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityStudioPresenter extends CommodityStudioContract.Presenter{
    @Override
    public void getRecommendedProductList(String live_id, int page) {
        // Requests one page of recommended products for the room, with a fixed third argument of
        // 20. A non-zero code shows the server message through showFail.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getRecommendedProductList(live_id,page,20), new Consumer<CommonBaseResponse<LiveRecommendedBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<LiveRecommendedBean> baseResponse) throws Exception {
                if (baseResponse.getCode() == 0){
                    mView.showRecommendedProductsList(baseResponse.getData());
                }else {
                    mView.showFail(baseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Errors get only the inherited ThrowableConsumer handling; no view method is
                // called for a failed request.
                super.accept(throwable);
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void getLiveDetailBean(String live_id) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getLiveDetailBean(live_id), new Consumer<CommonBaseResponse<LiveDetailBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<LiveDetailBean> baseResponse) throws Exception {
                if (baseResponse.getCode() == 0){
                    mView.showLiveDetailBean(baseResponse.getData());
                }else if (baseResponse.getCode() == 20000){
                    mView.showLiveDisappear(baseResponse.getMsg());
                }else {
                    mView.showFail(baseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void setLiveReminder(String liveId,ProgressLoginDialog loginDialog) {
        // The caller must pass a non-null dialog. It is shown with a loading text before the
        // request and dismissed in the success, server-failure and error paths alike, so each of
        // the three outcomes closes it.
        loginDialog.show();
        loginDialog.setDesc("正在加载");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", liveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().setLiveReminder(body),
                (Consumer<CommonBaseResponse>)
                        bean -> {
                            if (bean.getCode() == 0) {
                                loginDialog.dismiss();
                                mView.showLiveReminderBean((LiveReminderBean) bean.getData(), bean.getMsg());
                            }else {
                                loginDialog.dismiss();
                                mView.showLiveReminderFail(bean.getMsg());
                            }
                        }, (Consumer<Throwable>) throwable -> {
                                                        throwable.printStackTrace();
                            loginDialog.dismiss();
                            mView.showLiveReminderFail("网络异常，请重试");
                        });
        mRxManager.add(disposable);
    }

    @Override
    public void setStudioData(String live_id) {
        // Loads the room's share-count data and handles it like the recommended list: server
        // failures go to showFail, and transport errors are left to ThrowableConsumer alone.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getStudioData(live_id), new Consumer<CommonBaseResponse<StudioNumBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<StudioNumBean> baseResponse) throws Exception {
                if (baseResponse.getCode() == 0){
                    mView.showStudioData(baseResponse.getData());
                }else {
                    mView.showFail(baseResponse.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        mRxManager.add(disposable);
    }
}
