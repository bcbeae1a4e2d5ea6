/*
 * Async load result: loadSuccess with the value, loadFail without any cause.
 */
package com.dralabex.baselibrary.utils;

public interface LoadCallBack<T> {

    void loadSuccess(T t);

    void loadFail();
}
