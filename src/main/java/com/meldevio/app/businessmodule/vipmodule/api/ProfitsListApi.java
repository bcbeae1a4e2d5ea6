/*
 * Retrofit declaration of the VIP profit, income and dealer statistics requests. Each method maps
 * to one HTTP endpoint and returns an RxJava Observable of a CommonBaseResponse wrapping the
 * matching bean. ProfitsListService creates the implementation from the shared Retrofit instance
 * and forwards its own calls to it one for one. The list and daily requests are paged by page and
 * page_size; the monthly and yearly requests take a single period string instead.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.meldevio.app.businessmodule.vipmodule.bean.AnnualIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.DailyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.Income;
import com.meldevio.app.businessmodule.vipmodule.bean.MonthlyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.Profit;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfitsListApi {

    /**
     * Paged profit list filtered by the integer profit_status and the string profit_type query
     * values.
     */
    @GET("/v1/vip/profits/list")
    Observable<CommonBaseResponse<Profit>> getProfits (@Query("profit_status") int profit_status,
                                                       @Query("page") int page,
                                                       @Query("page_size") int page_size,
                                                       @Query("profit_type") String profit_type
                                                       );
    /**
     * Paged income list; the Java parameter profit_status is sent under the query key
     * settlement_status.
     */
    @GET("/v1/vip/income/list")
    Observable<CommonBaseResponse<Income>> getIncome (@Query("settlement_status") int profit_status,
                                                      @Query("page") int page,
                                                      @Query("page_size") int page_size
                                                     );
    /**
     * POST whose body the caller builds as a complete RequestBody; no fields are added here.
     */
    @POST("/v1/statistics/dealer/sales/data")
    Observable<CommonBaseResponse<SalesStatisticsBean>> salesStatisticsData (@Body RequestBody requestBody);

    /**
     * Daily income for the range start_date to end_date, paged; the Java parameter profit_type is
     * sent as the query key type.
     */
    @GET("/v1/statistics/dealer/income/data_by_day")
    Observable<CommonBaseResponse<DailyIncomeBean>> getDailyIncomeData (@Query("type") int profit_type,
                                                                        @Query("start_date") String start_date,
                                                                        @Query("end_date") String end_date,
                                                                        @Query("page") int page,
                                                                        @Query("page_size") int page_size
    );

    /**
     * Income for one month, passed as a string, with profit_type sent as type; there is no paging.
     */
    @GET("/v1/statistics/dealer/income/data_by_month")
    Observable<CommonBaseResponse<MonthlyIncomeBean>> getMonthlyIncomeData (@Query("type") int profit_type,
                                                                            @Query("month") String month
    );

    /**
     * Income for one year, passed as a string, with profit_type sent as type; there is no paging.
     */
    @GET("/v1/statistics/dealer/income/data_by_year")
    Observable<CommonBaseResponse<AnnualIncomeBean>> getAnnualIncomeData (@Query("type") int profit_type,
                                                                          @Query("year") String year
                                                                          );

}
