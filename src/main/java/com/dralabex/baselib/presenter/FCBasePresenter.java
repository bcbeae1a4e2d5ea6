/*
 * Runs an RxJava Observable on the io scheduler, delivers its items on the Android main thread,
 * and routes each CommonBaseResponse to a callback by its code. toSubscribe serves BaseCallBack
 * and never touches the view. toNewSubscribe serves FCBaseCallBack and first hides the view's
 * loading indicators on every outcome. The loading hooks read mView when a result arrives, so with
 * no view set through setIView they do nothing. Each subscribe method returns its Disposable to
 * the caller, and onDestroy releases mRxManager.
 */
package com.dralabex.baselib.presenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.notify.RxManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 使用RxJava模式进行封装
 */

public class FCBasePresenter<V extends IFCBaseView> {

    /**
     * onDestroy sets this to null, so code that reads it after destruction must check for null.
     */
    public RxManager mRxManager = new RxManager();

    protected V mView;

    public void setIView(V iBaseView) {
        this.mView = iBaseView;
    }

    /**
     * Raw variant: both consumers receive the main-thread items and errors directly, with no code
     * checks.
     */
    public Disposable toSubscribe(Observable o, Consumer onNext, Consumer onError) {
        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * @param o
     * @param callBack
     * @param <O1>     泛型即是后台返回数据的字段，集成baseResponse
     */
    public <O1> Disposable toSubscribe(Observable o, final BaseCallBack<CommonBaseResponse<O1>> callBack) {

        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBaseResponse<O1>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<O1> o) {
                        if (callBack != null) {
                            if (o != null) {
                                // Example: code 0 goes to onSuccess, 90000 goes to
                                // onServiceMaintain, and any other code, such as -1 or 500, goes
                                // to onError's toast.
                                if (o.getCode() == NET_SUCCESS_CODE) {
                                    callBack.onSuccess(o);
                                } else if (o.getCode() == NET_MAINTAIN) {
                                    callBack.onServiceMaintain(o);
                                } else {
                                    callBack.onError(o);
                                }
                            } else {
                                // A null item is turned into a made-up response with code -8888,
                                // so onError can still show a message.
                                String defaultText = "服务异常";
                                CommonBaseResponse<O1> response = new CommonBaseResponse<>();
                                response.code = -8888;
                                response.msg = defaultText;
                                callBack.onError(response);
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors on this path get only the base handling, and the callback is not
                        // told of the failure.
                        super.accept(throwable);
                    }
                });
    }

    /**
     * @param o
     * @param callBack
     * @param <O1>     泛型即是后台返回数据的字段，集成baseResponse
     */
    public <O1> Disposable toNewSubscribe(Observable o, final FCBaseCallBack<CommonBaseResponse<O1>> callBack) {
        // An empty action is passed through to the loading hooks.
        return toNewSubscribe(o, "", callBack);
    }

    /**
     * Only the success hook also resets the page state, passing 0 and empty text. The action
     * argument is unused here but reaches any subclass override.
     */
    protected void successHiddenLoading(String action) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
            mView.baseRefreshPageState(0, "");
        }
    }

    /**
     * Used for maintenance, non-success codes and null items. newErrorHiddenLoading has the same
     * body but is called only for stream errors, so a subclass can override the two separately.
     */
    protected void failedHiddenLoading(String action) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
        }
    }

    protected void newErrorHiddenLoading(String action) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
        }
    }


    /**
     * @param o
     * @param callBack
     * @param <O1>     泛型即是后台返回数据的字段，集成baseResponse
     */
    public <O1> Disposable toNewSubscribe(Observable o, final String action, final FCBaseCallBack<CommonBaseResponse<O1>> callBack) {

        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBaseResponse<O1>>() {
                    @Override
                    public void accept(CommonBaseResponse<O1> o) throws Exception {
                        if (callBack != null) {
                            if (o != null) {
                                // In every branch the loading indicators are hidden before the
                                // callback runs, so the callback can show new loading or page
                                // states without them being cleared afterwards.
                                if (o.getCode() == NET_SUCCESS_CODE) {
                                    successHiddenLoading(action);
                                    callBack.onSuccess(o);
                                } else if (o.getCode() == NET_MAINTAIN) {
                                    failedHiddenLoading(action);
                                    callBack.onServiceMaintain(o);
                                } else {
                                    failedHiddenLoading(action);
                                    callBack.onServiceError(o);
                                }
                            } else {
                                failedHiddenLoading(action);
                                // A null item becomes a made-up -8888 response carrying
                                // SERVER_FAILED_STR, so onServiceError shows that text.
                                CommonBaseResponse<O1> response = new CommonBaseResponse<>();
                                response.code = -8888;
                                response.msg = SERVER_FAILED_STR;
                                callBack.onServiceError(response);
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // After the base handling the loading indicators are hidden and callBack
                        // gets onNetWorkError, which the screens override.
                        newErrorHiddenLoading(action);
                        if (callBack != null) callBack.onNetWorkError(WEB_FAILED_STR);
                    }
                });
    }

    /**
     * mRxManager is cleared and set to null once, and a second call finds it null and does
     * nothing. mView is kept.
     */
    public void onDestroy() {
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
    }

    /**
     * 网络异常，默认提示为网络异常，请重试
     */
    public static final String WEB_FAILED_STR = "网络异常，请重试";
    /**
     * 默认的服务异常提示语
     */
    public static final String SERVER_FAILED_STR = "服务异常";
    /**
     * 请求网络成功的code码
     */
    public static final int NET_SUCCESS_CODE = 0;
    /**
     * 请求网络为维护阶段的code码
     */
    public static final int NET_MAINTAIN = 90000;
}
