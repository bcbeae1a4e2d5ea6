/*
 * Retrofit declaration of the single VIP center GET request, which returns Member data wrapped in
 * CommonBaseResponse.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface VipCenterApi {

    @GET("/v1/vip/center")
    Observable<CommonBaseResponse<Member>> getVipData();
}
