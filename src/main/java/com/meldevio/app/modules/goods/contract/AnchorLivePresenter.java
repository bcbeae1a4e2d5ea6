/*
 * Implements the anchor live presenter. Each method builds a request through the shared
 * RetrofitUtil2 instance, subscribes with toSubscribe, and registers the returned Disposable with
 * the base presenter's mRxManager. Detail and statistics requests pass the room id directly, while
 * close and start send it in the JSON body {"room_id": id}. A success code sends the data to the
 * matching view method, and any other code passes the server message to showFail. Transport errors
 * go only to the base ThrowableConsumer, so the view gets no showFail for them.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.goods.beans.CloseLiveBean;
import com.meldevio.app.modules.goods.beans.LiveDetailBean;
import com.meldevio.app.modules.goods.beans.StudioNumBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AnchorLivePresenter extends AnchorLiveContract.Presenter {

    @Override
    public void getLiveDetailBean(String roomId) {
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getLiveDetailBean(roomId), new Consumer<CommonBaseResponse<LiveDetailBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<LiveDetailBean> commonBaseResponse) throws Exception {
                // CommonBaseResponse exposes a numeric code, so success is compared with the int
                // 0.
                if (commonBaseResponse.getCode() == 0) {
                    mView.showLiveDetailBean(commonBaseResponse.getData());
                } else {
                    mView.showFail(commonBaseResponse.getMsg());
                }
            }

        }, new ThrowableConsumer() {
            // Only delegates to the base handler, so it behaves like a plain ThrowableConsumer and
            // mView is not called on errors.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        });
        // Hands the subscription to mRxManager. Without this line the Disposable is kept nowhere
        // and cannot be disposed later.
        mRxManager.add(disposable);
    }

    @Override
    public void closeStudio(String roomId) {
        // Builds the body by hand. With roomId "60292" it becomes {"room_id":"60292"}, so the id
        // is sent as a JSON string, not a number.
        JSONObject object = new JSONObject();
        try {
            object.put("room_id", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the JSON text with content type application/json and charset UTF-8.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());

        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().closeStudio(body), new Consumer<CommonBaseResponse<CloseLiveBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<CloseLiveBean> commonBaseResponse) throws Exception {
                if (commonBaseResponse.getCode() == 0) {
                    mView.showCloseData(commonBaseResponse.getData());
                } else {
                    mView.showFail(commonBaseResponse.getMsg());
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
    public void startLiveStreaming(String roomId) {
        JSONObject object = new JSONObject();
        try {
            object.put("room_id", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());

        // startLiveStreaming returns a CommonBaseBean with no data payload, so success only
        // triggers startLiveStreamingSucceed.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().startLiveStreaming(body), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                // Here the code is a String, so success is the text "0" compared with equals,
                // unlike the int check in the other three methods.
                if (commonBaseBean.getCode().equals("0")) {
                    mView.startLiveStreamingSucceed();
                } else {
                    mView.showFail(commonBaseBean.getMsg());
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
    public void setStudioData(String roomId) {
        // Fetches the room statistics by room id and delivers them to showStudioData.
        Disposable disposable = toSubscribe(RetrofitUtil2.getInstance().getStudioData(roomId), new Consumer<CommonBaseResponse<StudioNumBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<StudioNumBean> commonBaseResponse) throws Exception {
                if (commonBaseResponse.getCode() == 0) {
                    mView.showStudioData(commonBaseResponse.getData());
                } else {
                    mView.showFail(commonBaseResponse.getMsg());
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
