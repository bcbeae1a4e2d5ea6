package com.dralabex.managerlibrary.servertimer;

import com.dralabex.baselib.container.CommonBaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Server clock: data is the server's current time in epoch milliseconds.
 */
public interface ServerTimeApi {
    @GET("v1/system/time")
    Observable<CommonBaseResponse<Long>> getServerTime();
}
