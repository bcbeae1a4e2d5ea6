package com.meldevio.app.base;

/**
 * Result of a request made outside the presenters.
 */
public abstract class MessageCallBack<T> {

    public abstract void onSuccess(T data);

    /**
     * The request itself failed, with the error text.
     */
    public void onError(String message) {
    }

    /**
     * The server answered with a failure code.
     */
    public void onFail() {
    }
}
