/*
 * Lazily created singleton that creates the VipCenterApi proxy from FCRetrofitManager's Retrofit
 * instance and forwards getVipData to it unchanged. Callers must go through getInstance, which
 * builds the proxy on first use.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;

import io.reactivex.Observable;

public class VipCenterService {
    private static VipCenterApi api = null;
    private static VipCenterService instance = null;

    /**
     * Locks on the class for every call, so only one instance and one proxy are created.
     */
    public static VipCenterService getInstance() {
        synchronized (VipCenterService.class) {
            if (instance == null) {
                instance = new VipCenterService();
            }
        }
        return instance;
    }

    private VipCenterService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(VipCenterApi.class);
    }


    public Observable<CommonBaseResponse<Member>> getVipData() {
        return api.getVipData();
    }

}
