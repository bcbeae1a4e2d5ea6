/*
 * Hands out one shared CashApi proxy, built lazily on the first call from the Retrofit instance
 * held by FCRetrofitManager. The method is synchronized, so simultaneous first calls create only
 * one proxy.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.api;

import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;

/**
 * CashApi 的单例代理，首次使用时创建
 */
public class CashService {
    private static CashApi api = null;

    public static synchronized CashApi getInstance() {
        if (api == null) {
            api = FCRetrofitManager.getInstance().getRetrofit().create(CashApi.class);
        }
        return api;
    }
}
