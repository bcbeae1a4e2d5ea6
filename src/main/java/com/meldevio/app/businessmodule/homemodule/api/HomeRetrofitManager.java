package com.meldevio.app.businessmodule.homemodule.api;

import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;

import retrofit2.Retrofit;

/**
 * The HomeNetApi proxy on the shared Retrofit, recreated when that Retrofit is rebuilt.
 */
public class HomeRetrofitManager {
    private static HomeNetApi api;
    private static Retrofit builtOn;

    public static synchronized HomeNetApi getInstance() {
        Retrofit retrofit = FCRetrofitManager.getInstance().getRetrofit();
        if (api == null || builtOn != retrofit) {
            api = retrofit.create(HomeNetApi.class);
            builtOn = retrofit;
        }
        return api;
    }
}
