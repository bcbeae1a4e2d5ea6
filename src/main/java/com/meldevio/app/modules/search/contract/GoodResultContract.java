package com.meldevio.app.modules.search.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.search.SearchGoodBean;

import java.util.List;
import java.util.Map;

/**
 * 搜索商品结果页面
 */
public interface GoodResultContract {

    interface View extends BaseView {
        /**
         * Receives only the data part of a response. loadFailed covers both a response without
         * data and a request error.
         */
        void showSearchGood(SearchGoodBean.DataBean bean);
        //数据异常
        void loadFailed();
    }

    /**
     * onStart does nothing, so a search runs only when searchGoodList is called.
     */
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * @param single_attr 搜索结果 单选属性参数
         * @param multi_attr  搜索结果 多选属性参数
         * @param multi_id    搜索结果 多选属性id
         * @param channel_id  搜索结果 分类参数
         * @param brand_id    搜索结果 品牌参数
         * @param start_price 搜索结果 价格参数 金额
         * @param end_price   搜索结果 价格参数 金额
         * @param page_no     搜索结果 页码
         * @param sort_type   搜索结果 排序
         */
        public abstract void searchGoodList(Map<String, String> single_attr, List<String> multi_attr, List<String> multi_id, String channel_id, String brand_id, String start_price, String end_price, String page_no, String sort_type,String key_word);
    }
}
