/*
 * Lazily created singleton that builds the ProfitsListApi implementation and exposes one
 * pass-through method per endpoint. Callers first call getInstance, which creates the service once
 * and, through the constructor, stores the Retrofit proxy in the static api field. Every later
 * method call returns the Observable from that proxy unchanged, so subscribing, threading and
 * error handling are left to the caller.
 */
package com.meldevio.app.businessmodule.vipmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.vipmodule.bean.AnnualIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.DailyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.Income;
import com.meldevio.app.businessmodule.vipmodule.bean.MonthlyIncomeBean;
import com.meldevio.app.businessmodule.vipmodule.bean.Profit;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ProfitsListService {
    /**
     * Static proxy shared by all calls; it stays null until the constructor runs.
     */
    private static ProfitsListApi api = null;
    private static ProfitsListService instance = null;

    /**
     * Locks the class object on every call, so two threads calling at once still create only one
     * instance.
     */
    public static ProfitsListService getInstance() {
        synchronized (ProfitsListService.class) {
            if (instance == null) {
                instance = new ProfitsListService();
            }
        }
        return instance;
    }

    /**
     * Runs once, with the Retrofit instance held by FCRetrofitManager at that moment.
     */
    private ProfitsListService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(ProfitsListApi.class);
    }


    public Observable<CommonBaseResponse<Profit>> getProfits(int profit_status, int page, int page_size,
                                                             String profit_type){
        return api.getProfits(profit_status,page,page_size, profit_type);
    }

    /**
     * The value passed as profit_status ends up in the settlement_status query parameter.
     */
    public Observable<CommonBaseResponse<Income>> getIncome(int profit_status, int page, int page_size){
        return api.getIncome(profit_status,page,page_size);
    }

    public Observable<CommonBaseResponse<SalesStatisticsBean>> salesStatisticsData(RequestBody requestBody){
        return api.salesStatisticsData(requestBody);
    }

    /**
     * The argument order matches the interface, so arguments are forwarded positionally without
     * reordering.
     */
    public Observable<CommonBaseResponse<DailyIncomeBean>> getDailyIncomeData(int type,String start_date,String end_date,int page,int page_size){
        return api.getDailyIncomeData(type,start_date,end_date,page,page_size);
    }

    public Observable<CommonBaseResponse<MonthlyIncomeBean>> getMonthlyIncomeData(int type,String month){
        return api.getMonthlyIncomeData(type,month);
    }

    public Observable<CommonBaseResponse<AnnualIncomeBean>> getAnnualIncomeData(int type,String year){
        return api.getAnnualIncomeData(type,year);
    }




}
