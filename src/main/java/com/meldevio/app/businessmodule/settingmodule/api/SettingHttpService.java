/*
 * Holds one SettingApi proxy for the whole process. getInstance creates the service on first use,
 * and its constructor builds the proxy from the shared Retrofit instance. Every method passes its
 * arguments through unchanged and returns the Retrofit Observable without subscribing, so callers
 * choose threads and start the request by subscribing.
 */
package com.meldevio.app.businessmodule.settingmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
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

/**
 * Singleton facade over SettingApi, built like MineHttpService.
 */
public class SettingHttpService {
    /**
     * Created lazily inside the class lock in getInstance.
     */
    private static SettingHttpService instance;
    /**
     * Static, and assigned only in the constructor, so it stays null until the first getInstance
     * call.
     */
    private static SettingApi api;

    public static SettingHttpService getInstance() {
        // Locking on the class object for every lookup makes the check-then-create step atomic, so
        // two threads cannot build two instances.
        synchronized (SettingHttpService.class) {
            if (null == instance) {
                instance = new SettingHttpService();
            }
            return instance;
        }
    }

    private SettingHttpService() {
        // The proxy is built here once and never rebuilt, so it keeps the Retrofit instance
        // returned at this moment.
        api = FCRetrofitManager.getInstance().getRetrofit().create(SettingApi.class);
    }

    /**
     * Like every method below, this adds no threading or error handling to the Retrofit
     * Observable.
     */
    public Observable<CommonBaseResponse<NewBankCardBean>> getBankCard() {
        return api.getBankCard();
    }

    public Observable<CommonBaseResponse<MyTutorBean>> getMyTutorInfo() {
        return api.getMyTutorInfo();
    }

    public Observable<CommonBaseResponse<OcrBean>> new_ocr(List<MultipartBody.Part> parts) {
        return api.new_ocr(parts);
    }

    public Observable<CommonBaseResponse<CustomerOcrBean>> customer_ocr(List<MultipartBody.Part> parts) {
        return api.customer_ocr(parts);
    }

    public Observable<CommonBaseBean> ocr_info_send(RequestBody body) {
        return api.ocr_info_send(body);
    }

    public Observable<CommonBaseBean> logout(RequestBody body) {
        return api.logout(body);
    }

    public Observable<CrossBorderListBean> customer_cross_border_list(String page) {
        return api.customer_cross_border_list(page);
    }

    public Observable<CommonBaseBean> customer_cross_border_del(String id) {
        return api.customer_cross_border_del(id);
    }

    public Observable<CommonBaseBean> set_cross_border_default(String id) {
        return api.set_cross_border_default(id);
    }

    public Observable<CommonBaseBean> cross_border_manage(Map<String, String> params) {
        return api.cross_border_manage(params);
    }
}
