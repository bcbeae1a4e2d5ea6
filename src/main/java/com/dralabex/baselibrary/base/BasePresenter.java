package com.dralabex.baselibrary.base;

import com.dralabex.baselib.utils.notify.RxManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the legacy screens. BaseActivity and BaseFragment create it from their type
 * argument, attach themselves as the view and then call onStart().
 */
public abstract class BasePresenter<V extends BaseView> {

    public RxManager mRxManager = new RxManager();

    protected V mView;

    public void setIView(V view) {
        this.mView = view;
    }

    public abstract void onStart();

    /**
     * Work runs on io and both consumers on the main thread; the caller adds the Disposable to
     * mRxManager.
     */
    public <T> Disposable toSubscribe(Observable<T> o, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Drops every pending request; the screens call it when they are destroyed.
     */
    public void onDestroy() {
        mRxManager.clear();
    }
}
