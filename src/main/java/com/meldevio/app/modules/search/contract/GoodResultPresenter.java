/*
 * Builds the query for a product search and sends the result to the view. Single-choice attributes
 * are turned into JSON with Gson, and the multi-select ids and attribute values are each joined
 * into a comma-separated string. The request then goes through RetrofitUtil to BASE_URL plus
 * "1/search/search". A response with data goes to showSearchGood; one without data shows its
 * message in a toast and calls loadFailed. A request error also calls loadFailed.
 */
package com.meldevio.app.modules.search.contract;

import android.widget.Toast;

import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.modules.search.SearchGoodBean;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 搜索商品结果 网络请求 操作过程
 */

public class GoodResultPresenter extends GoodResultContract.Presenter {
    /**
     * @param single_attr 搜索结果 单选属性参数
     * @param multi_attr  搜索结果 多选属性参数
     * @param multi_id 搜索结果 多选属性id
     * @param channel_id  搜索结果 分类参数
     * @param brand_id    搜索结果 品牌参数
     * @param start_price 搜索结果 价格参数 金额
     * @param end_price   搜索结果 价格参数 金额
     * @param page_no     搜索结果 页码
     * @param sort_type   搜索结果 排序方式
     */
    @Override
    public void searchGoodList(Map<String, String> single_attr, List<String> multi_attr, List<String> multi_id, String channel_id, String brand_id, String start_price, String end_price, String page_no, String sort_type,String key_word) {
        //单选属性集合
        String single = new Gson().toJson(single_attr);
        //多选id
        StringBuilder multi = new StringBuilder();
        // Joins the ids with commas: ["3","7","9"] becomes "3,7,9". A null or empty list sends an
        // empty string.
        if (multi_id != null) {
            for (String tip : multi_id) {
                if (multi.length() == 0) {
                    multi.append(tip);
                } else {
                    multi.append(","+tip);
                }
            }
        }
        //多选属性
        StringBuilder multis = new StringBuilder();
        // Joined the same way as the ids, but sent as its own parameter.
        if (multi_attr != null) {
            for (String tip : multi_attr) {
                if (multis.length() == 0) {
                    multis.append(tip);
                } else {
                    multis.append(","+tip);
                }
            }
        }
        String sort = sort_type;
        // The sort value "new" is sent as an empty string; every other value, including null, is
        // passed on unchanged.
        if ("new".equals(sort_type)) {
            sort = "";
        }
        // The argument order is: single-choice JSON, joined attributes, joined ids, then channel,
        // brand, price range, page, sort and keyword.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance()
                        .getSearchGoodList(NetEnvManager.BASE_URL + "1/search/search",single, multis.toString(),multi.toString(), channel_id, brand_id, start_price, end_price, page_no, sort, key_word)
                ,
                new Consumer<SearchGoodBean>() {
                    @Override
                    public void accept(@NonNull SearchGoodBean bean) throws Exception {
                        // Success needs both a response and its data part.
                        if (bean != null&&bean.getData()!=null) {
                            mView.showSearchGood(bean.getData());
                        } else {
                            Toast.makeText(Utils.getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                            mView.loadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The error is printed and the view is told loading failed, with no toast.
                        throwable.printStackTrace();
                        mView.loadFailed();
                    }
                });
        // The subscription is handed to mRxManager and not returned to the caller.
        mRxManager.add(disposable);
    }
}
