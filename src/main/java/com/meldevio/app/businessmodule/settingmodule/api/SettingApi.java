/*
 * Retrofit declaration of the settings endpoints; SettingHttpService creates it once and forwards
 * each call to it. The /v1 paths start with a slash, so they resolve from the host root. The
 * cross-border paths start with "1/" and therefore resolve relative to the base url of the shared
 * Retrofit instance; they send form-encoded fields.
 */
package com.meldevio.app.businessmodule.settingmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.minemodule.index.tutor.MyTutorBean;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.OcrBean;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.NewBankCardBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 设置模块：银行卡、导师、实名认证、清关实名、退出登录
 */
public interface SettingApi {

    /**
     * Returns the withdrawal card, the rule url and the contract status, wrapped in the common
     * response.
     */
    @GET("/v1/customer/bank_card")
    Observable<CommonBaseResponse<NewBankCardBean>> getBankCard();

    /**
     * Wrapped in the common response like the bank card call.
     */
    @GET("/v1/customer/tutor")
    Observable<CommonBaseResponse<MyTutorBean>> getMyTutorInfo();

    //身份证照片上传识别，parts: image + type(front/back)
    @Multipart
    @POST("/v1/customer/ocr")
    Observable<CommonBaseResponse<OcrBean>> new_ocr(@Part List<MultipartBody.Part> parts);

    /**
     * Same endpoint and parts as new_ocr, only parsed into CustomerOcrBean, which adds no fields
     * to OcrBean.
     */
    @Multipart
    @POST("/v1/customer/ocr")
    Observable<CommonBaseResponse<CustomerOcrBean>> customer_ocr(@Part List<MultipartBody.Part> parts);

    //提交实名认证 real_name, identity_card
    @POST("/v1/customer/real_name")
    Observable<CommonBaseBean> ocr_info_send(@Body RequestBody body);

    /**
     * The caller builds the raw request body.
     */
    @POST("/v1/customer/logout")
    Observable<CommonBaseBean> logout(@Body RequestBody body);

    /**
     * The page number is sent as a string form field.
     */
    @FormUrlEncoded
    @POST("1/customer/customer_cross_border_list")
    Observable<CrossBorderListBean> customer_cross_border_list(@Field("page") String page);

    /**
     * id is the id of the clearance entry to delete.
     */
    @FormUrlEncoded
    @POST("1/customer/customer_cross_border_del")
    Observable<CommonBaseBean> customer_cross_border_del(@Field("id") String id);

    /**
     * id is the entry that becomes the default.
     */
    @FormUrlEncoded
    @POST("1/customer/set_cross_border_default")
    Observable<CommonBaseBean> set_cross_border_default(@Field("id") String id);

    //新增（无 id）或修改清关实名
    @FormUrlEncoded
    @POST("1/customer/cross_border_manage")
    Observable<CommonBaseBean> cross_border_manage(@FieldMap Map<String, String> params);
}
