package com.meldevio.app.httpservice;

/**
 * Entry point of the "v1/..." endpoints (integer codes). They live in the same Api interface and
 * on the same host, so this hands out the same proxy as RetrofitUtil.
 */
public class RetrofitUtil2 {
    public static Api getInstance() {
        return RetrofitUtil.getInstance();
    }
}
