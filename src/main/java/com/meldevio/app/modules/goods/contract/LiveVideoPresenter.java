/*
 * Implements the live video presenter. Both methods subscribe to RetrofitUtil2 calls, treat
 * integer code 0 as success and any other code as showFail, and register their disposables with
 * mRxManager. Unlike the replay presenter, no code is mapped to a room-gone callback.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;
import com.meldevio.app.modules.goods.beans.RoomShareBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideoPresenter extends LiveVideoContract.Presenter{
    @Override
    public void getRecommendedProductList(String live_id, int page) {
        // The caller supplies the page number, with a fixed 20 beside it. Transport errors get
        // only ThrowableConsumer handling and no view callback.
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
    public void getRoomShare(String live_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", live_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The live id is posted as room_id. The raw response type means getData is cast to
        // RoomShareBean. Transport errors print the stack trace and show a fixed retry message
        // through showFail.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getRoomShare(body),
                (Consumer<CommonBaseResponse>)
                        bean -> {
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
