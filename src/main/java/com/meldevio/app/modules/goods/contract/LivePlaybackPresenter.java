/*
 * Implements the replay presenter in the same pattern as the live-room presenter. Each method
 * subscribes to a RetrofitUtil2 call, branches on the integer response code, calls back mView and
 * registers the disposable with mRxManager. Replay detail maps code 20000 to showLiveDisappear.
 * Share data is requested with a JSON body holding room_id.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.goods.beans.LivePlaybackBean;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlaybackPresenter extends LivePlaybackContract.Presenter{
    @Override
    public void getRecommendedProductList(String live_id, int page) {
        // A fixed third argument of 20 goes with the caller's page number. Errors reach only
        // ThrowableConsumer, with no view callback.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getRecommendedProductList(live_id,page,20), new Consumer<CommonBaseResponse<LiveRecommendedBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<LiveRecommendedBean> response) throws Exception {
                if (response.getCode() == 0){
                    mView.showRecommendedProductsList(response.getData());
                }else {
                    mView.showFail(response.getMsg());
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
    public void getLivePlaybackBean(String live_id) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getLivePlaybackBean(live_id), new Consumer<CommonBaseResponse<LivePlaybackBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<LivePlaybackBean> response) throws Exception {
                if (response.getCode() == 0){
                    mView.showLivePlaybackBean(response.getData());
                }else if (response.getCode() == 20000){
                    mView.showLiveDisappear(response.getMsg());
                }else {
                    mView.showFail(response.getMsg());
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

    /**
     * Sends the live id under the key room_id in a JSON body rather than as a parameter.
     */
    @Override
    public void getRoomShare(String live_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", live_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getRoomShare(body),
                (Consumer<CommonBaseResponse>)
                        bean -> {
                            // Because the response type is raw, getData is cast to RoomShareBean.
                            // A non-zero code shows the server message.
                            if (bean.getCode() == 0) {
                                mView.showRoomShareBean((RoomShareBean) bean.getData());
                            }else {
                                mView.showFail(bean.getMsg());
                            }
                        }, (Consumer<Throwable>) throwable -> {
                            throwable.printStackTrace();
                            mView.showFail("网络异常，请重试");
                        });
        mRxManager.add(disposable);
    }
}
