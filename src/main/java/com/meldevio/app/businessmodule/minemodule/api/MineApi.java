/*
 * Retrofit declaration of the personal-center endpoints: share info, medals, browsing history,
 * withdrawal, share-success reporting, points, notices, messages and address recognition. Some
 * responses are wrapped in CommonBaseResponse with a typed payload, while others map straight to
 * their own bean, so the response shape to read differs from method to method.
 */
package com.meldevio.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.personal.GivingListBean;
import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.dralabex.baselibrary.bean.personal.OtherMsgBean;
import com.dralabex.baselibrary.bean.personal.ShareWebSucceedBean;
import com.meldevio.app.businessmodule.minemodule.index.tutor.InviteInfoBean;
import com.meldevio.app.businessmodule.minemodule.point.model.PointMainBean;
import com.meldevio.app.businessmodule.minemodule.withdraw.bean.WithDrawSuccessBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineApi {

    @GET("/v1/customer/share")
    Observable<CommonBaseResponse<InviteInfoBean>> getShareInfo();

    /**
     * This path and the points path have no leading slash, so Retrofit resolves them relative to
     * the base URL's path instead of the host root.
     */
    @GET("v1/customer/medal/info/get")
    Observable<MedalDetailBean> medalInfoGet(@Query("medal_id") String medal_id);

    //清空浏览足迹
    @POST("/v1/customer/del/footprint")
    Observable<CommonBaseResponse> clearFootPrintInfo();

    //提现提交接口
    @POST("/v1/customer/balance/withdraw/apply")
    Observable<WithDrawSuccessBean> balanceCashAdd(@Body RequestBody body);

    //分享webH5打开成功
    @POST("/v1/activity/grant_coupon_share_success")
    Observable<ShareWebSucceedBean> shareWebSucceed(@Body RequestBody body);

    //积分
    @GET("v1/integral/customer/index")
    Observable<CommonBaseResponse<PointMainBean>> pointMain();

    /**
     * The notice list takes no parameters and returns GivingListBean directly, without a
     * CommonBaseResponse wrapper.
     */
    @GET("/v1/event/presentation/notice/list")
    Observable<GivingListBean> getNoticeList();

    //获取其他消息
    @GET("/v1/customer/message/other/list")
    Observable<CommonBaseResponse<OtherMsgBean>> getOtherMsg(@Query("page") String page);
    //地址识别
    @POST("/v1/tool/address/identification")
    Observable<IdentificationAddressBean> identificationAddress(@Body RequestBody body);
}
