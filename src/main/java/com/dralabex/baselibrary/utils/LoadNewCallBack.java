package com.dralabex.baselibrary.utils;

import io.reactivex.disposables.Disposable;

/** LoadCallBack that also hands over the Disposable, so the caller can cancel the load. */
public interface LoadNewCallBack<T> extends LoadCallBack<T> {

    void onSubscribe(Disposable d);
}
