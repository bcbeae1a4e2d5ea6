package com.dralabex.baselib.utils.notify;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's requests so they can be dropped together, and hands out the bus.
 */
public class RxManager {

    public RxBus mRxBus = RxBus.$();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void clear() {
        mDisposables.clear();
    }
}
