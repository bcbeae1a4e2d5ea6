package com.dralabex.managerlibrary.system.request;

import com.dralabex.commonbean.config.SystemConfigBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The server-side app configuration (start image, version, tabs, flags and H5 URLs).
 */
public interface SystemConfigApi {
    @GET("v1/system/config")
    Observable<SystemConfigBean> getSystemConfig();
}
