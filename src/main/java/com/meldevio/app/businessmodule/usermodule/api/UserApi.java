/*
 * Retrofit declaration of the login, captcha and invite endpoints; every call posts a prebuilt
 * RequestBody and emits one parsed bean. The leading slash in each path makes Retrofit resolve it
 * from the host root, ignoring any path in the base URL.
 */
package com.meldevio.app.businessmodule.usermodule.api;

import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录、验证码、邀请人相关接口，请求体均为 JSON
 */
public interface UserApi {

    /**
     * Sends an SMS code. UserHttpService builds the body from mobile, type and the
     * NECaptchaValidate token.
     */
    @POST("/v1/customer/sms_captcha_get")
    Observable<CaptchaBean> getCaptcha(@Body RequestBody body);

    //校验验证码（不消耗）
    @POST("/v1/customer/sms_captcha_check")
    Observable<CaptchaBean> checkCaptcha(@Body RequestBody body);

    //验证码登录
    @POST("/v1/customer/sms_captcha_login")
    Observable<LoginResultBean> quickLogin(@Body RequestBody body);

    //忘记密码，设置新密码后登录
    @POST("/v1/customer/forgot_set_pwd")
    Observable<LoginResultBean> forgotSetPwd(@Body RequestBody body);

    /**
     * Looks up an inviter; the result carries an InviteInfoData.
     */
    @POST("/v1/customer/invite/info")
    Observable<InviteInfoBean> getInviteInfo(@Body RequestBody body);

    //绑定邀请人
    @POST("/v1/customer/invite/bind")
    Observable<AuthBindNewBean> authBind(@Body RequestBody body);
}
