/*
 * Retrofit declarations for the member withdrawal flow, each returning an RxJava Observable of a
 * CommonBaseResponse wrapper. Withdrawal info and records are scoped by the source code, while the
 * bank card endpoints take no source.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.CashBaseInfoData;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.RechargeRecordData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 会员提现：提现信息、申请提现、提现记录与提现银行卡。source 为提现来源（1 推广收益，2 代理收益，5 推广奖励）
 */
public interface CashApi {

    @GET("/v1/vip/cash/info")
    Observable<CommonBaseResponse<CashBaseInfoData>> getBaseInfo(@Query("source") String source);

    /**
     * The request body is a string map, so every value, the amount included, is sent as text; the
     * caller builds its keys.
     */
    @POST("/v1/vip/cash/apply")
    Observable<CommonBaseResponse<Object>> applyCash(@Body Map<String, String> map);

    /**
     * Paged through the page and page_size query parameters; the response type carries the record
     * list.
     */
    @GET("/v1/vip/cash/record")
    Observable<CommonBaseResponse<RechargeRecordData>> getRecord(@Query("source") String source, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/vip/bank_card/list")
    Observable<CommonBaseResponse<List<BankCardBean>>> getBankCards();

    /**
     * 可绑定的银行名称
     */
    @GET("/v1/vip/bank_card/banks")
    Observable<CommonBaseResponse<List<String>>> getBanks();

    @POST("/v1/vip/bank_card/add")
    Observable<CommonBaseResponse<Object>> addBankCard(@Body Map<String, String> map);
}
