package com.dralabex.managerlibrary.user.api;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Profile endpoints of the logged-in customer. A null token leaves the session header to the
 * shared interceptor.
 */
public interface UserDataApi {
    @GET("v1/customer/info")
    Observable<CustomerBean> getCustomerInfo(@Header("token") String token);

    @GET("v1/customer/order/index")
    Observable<CustomerOrderInfo> getCustomerOrderIndex();
}
