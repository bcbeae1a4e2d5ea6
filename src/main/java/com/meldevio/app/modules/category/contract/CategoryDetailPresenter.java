/*
 * Runs the filtered goods search by serializing the customized parameter map to JSON, joining the
 * two id lists into comma-separated strings, normalizing the sort value and then subscribing to
 * the category detail request. A response goes to showSearchGood, while a null response or a
 * thrown error goes to searchError, and the subscription is registered with mRxManager.
 */
package com.meldevio.app.modules.category.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CategoryDetailPresenter extends CategoryDetailContract.Presenter {
    @Override
    public void getBrandGoodList(final boolean changeBrand, Map<String, String> requestCustomizedParams, String category_id, String brand_id, String attribute_set_id, String price, List<String> specificationChildIds, List<String> levelChildIds, String page_no, String page_size, String minPrice, String maxPrice, String sort, String keyword) {
        // Gson serializes a null map as the text null rather than skipping it.
        String specificationParam = new Gson().toJson(requestCustomizedParams);
        StringBuilder levelChildParam = new StringBuilder();
        // Comma join over specificationChildIds, where ["3","7","9"] gives "3,7,9"; the first
        // element goes in bare because the builder is still empty, and a null list leaves it
        // empty.
        if (specificationChildIds != null) {
            for (String child : specificationChildIds) {
                if (levelChildParam.length() == 0) {
                    levelChildParam.append(child);
                } else {
                    levelChildParam.append("," + child);
                }
            }
        }
        StringBuilder specificationChildParam = new StringBuilder();
        // Same comma join over levelChildIds, stored in specificationChildParam.
        if (levelChildIds != null) {
            for (String child : levelChildIds) {
                if (specificationChildParam.length() == 0) {
                    specificationChildParam.append(child);
                } else {
                    specificationChildParam.append("," + child);
                }
            }
        }

        // A sort of "new" is replaced by an empty string, and any other value, including null, is
        // sent as given.
        sort = "new".equals(sort)?"":sort;

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCategoryDetail(NetEnvManager.BASE_SURL + "1/category/search_product_list.html", category_id, brand_id, attribute_set_id, price, minPrice, maxPrice, specificationParam, levelChildParam.toString(), specificationChildParam.toString(), sort, keyword,page_no, page_size), new Consumer<CommonBaseResponse<CategoryDetailBean>>() {
            @Override
            public void accept(CommonBaseResponse<CategoryDetailBean> categoryDetailBeanCommonBaseResponse) throws Exception {
                // Only the outer response is checked for null; its getData() result is passed on
                // as it is.
                if (categoryDetailBeanCommonBaseResponse != null ) {
                    mView.showSearchGood(categoryDetailBeanCommonBaseResponse.getData(), changeBrand);
                } else {
                    mView.searchError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Any error from the request stream ends in searchError, which carries no message.
                throwable.printStackTrace();
                mView.searchError();
            }
        });
        mRxManager.add(disposable);
    }
}
