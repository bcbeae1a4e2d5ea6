package com.dralabex.managerlibrary.system.callback;

/**
 * Receives the fans page URL; "" when it could not be fetched.
 */
public interface SystemConfigFansUrlCallBack {
    void onSuccess(String url);
}
