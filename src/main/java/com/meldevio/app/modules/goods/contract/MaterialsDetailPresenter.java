/*
 * Loads one page of a material's detail data and reports a share to the server, passing each
 * result to mView. getData fetches a page of 20 entries and drives the view's loading overlay and
 * page state. shareIncrease posts the material id as a JSON body and reports only success or
 * failure through updateResult. Both calls run through toNewSubscribe and are registered with
 * mRxManager.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialsDetailPresenter extends MaterialDetailContract.Presenter {
    @Override
    public void getData(boolean showLoading, String material_id, int page) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(
                toNewSubscribe(RetrofitUtil2.getInstance().getMaterialDetailInfo(material_id,page,20),
                        new FCBaseCallBack<CommonBaseResponse<MaterialsDetailBean>>() {
                            @Override
                            public void onSuccess(CommonBaseResponse<MaterialsDetailBean> result) {
                                mView.showData(result.getData());
                                mView.baseHiddenPageLoading();
                                mView.baseRefreshPageState(0);
                            }
                            @Override
                            public void onServiceError(CommonBaseResponse<MaterialsDetailBean> result) {
                                super.onServiceError(result);
                                mView.failureData();
                                if (showLoading) {
                                    mView.baseHiddenPageLoading();
                                    mView.baseRefreshPageState(2);
                                }
                            }
                            @Override
                            public void onNetWorkError(String msg) {
                                super.onNetWorkError(msg);
                                mView.failureData();
                                if (showLoading) {
                                    mView.baseHiddenPageLoading();
                                    mView.baseRefreshPageState(2);
                                }
                            }
                        }));
    }

    @Override
    public void shareIncrease(String material_id) {
        // The overlay is shown whatever the caller wants, and the callbacks below report the
        // outcome only through updateResult.
        mView.baseShowPageLoading(false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("material_id", material_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON, for example {"material_id":"42"} when material_id is
        // "42".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mRxManager.add(
                toNewSubscribe(RetrofitUtil2.getInstance().shareIncrease(body),
                        new FCBaseCallBack<CommonBaseResponse<Object>>() {
                            @Override
                            public void onSuccess(CommonBaseResponse<Object> result) {
                                mView.updateResult(true);
                            }
                            @Override
                            public void onServiceError(CommonBaseResponse<Object> result) {
                                mView.updateResult(false);
                            }
                            @Override
                            public void onNetWorkError(String msg) {
                                mView.updateResult(false);
                            }
                        }));
    }
}
