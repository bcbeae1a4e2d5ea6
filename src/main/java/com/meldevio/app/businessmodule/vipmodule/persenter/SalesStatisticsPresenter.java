/*
 * Loads one page of sales statistics for a month. Unlike the other presenters here, it builds a
 * JSON request body. The fields month, page and a fixed page_size of 20 are sent to
 * ProfitsListService.salesStatisticsData. On success the data payload is passed to the view's
 * salesStatisticsData; both failure overrides only call through to the base callback handling.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.businessmodule.vipmodule.api.ProfitsListService;
import com.meldevio.app.businessmodule.vipmodule.bean.SalesStatisticsBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesStatisticsPresenter extends SalesStatisticsContract.Presenter{
    @Override
    public void salesStatisticsData(boolean isShowLoading, String month, int page) {
        if (isShowLoading){
            mView.baseShowPageLoading(false);
        }
        // The field names month, page and page_size form the JSON body the service receives.
        JSONObject json = new JSONObject();
        // JSONObject.put declares a checked JSONException, so the puts must sit in a try block; if
        // one fails, the body is sent with whatever fields were added before it.
        try {
            json.put("month",month);
            json.put("page",page);
            // Every page asks for 20 rows; callers choose only the month and the page number.
            json.put("page_size",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is labelled as UTF-8 JSON so that it is sent as a JSON document, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        mRxManager.add(
                toNewSubscribe(ProfitsListService.getInstance().salesStatisticsData(body), new FCBaseCallBack<CommonBaseResponse<SalesStatisticsBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<SalesStatisticsBean> t) {
                        mView.salesStatisticsData(t.getData());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        super.onNetWorkError(errorMessage);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<SalesStatisticsBean> t) {
                        super.onServiceError(t);
                    }
                })
        );
    }
}
