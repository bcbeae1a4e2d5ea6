package com.dralabex.baselib.presenter;

import io.reactivex.functions.Consumer;

/**
 * Base handling of a failed request: the error is logged and nothing is shown; subclasses add
 * their own toast or view update after calling super.
 */
public class ThrowableConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
