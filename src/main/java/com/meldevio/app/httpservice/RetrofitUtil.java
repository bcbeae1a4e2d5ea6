package com.meldevio.app.httpservice;

import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;

import retrofit2.Retrofit;

/**
 * Entry point of the legacy "1/..." endpoints: the Api proxy on the shared Retrofit. The proxy is
 * recreated when FCRetrofitManager has rebuilt its Retrofit for a new base URL.
 */
public class RetrofitUtil {
    private static Api api;
    private static Retrofit builtOn;

    public static synchronized Api getInstance() {
        Retrofit retrofit = FCRetrofitManager.getInstance().getRetrofit();
        if (api == null || builtOn != retrofit) {
            api = retrofit.create(Api.class);
            builtOn = retrofit;
        }
        return api;
    }
}
