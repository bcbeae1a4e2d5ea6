/*
 * Contract for the brand and store result pages. The presenter has two searchShopList overloads:
 * one takes only keywords and reports brands to showSearchBrand, the other adds a city id and a
 * flag and reports stores to showSearchShop. loadFailed marks failed loads.
 */
package com.meldevio.app.modules.search.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.search.SearchBrandBean;
import com.meldevio.app.modules.search.SearchShopData;

import java.util.List;

/**
 * 商家结果页接口
 */

public interface ShopResultContract {

    interface View extends BaseView {
        //品牌加载成功
        void showSearchBrand(List<SearchBrandBean.DataBean> list);

        //商家加载成功
        void showSearchShop(SearchShopData list);

        //数据加载失败
        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onStart() {

        }

        //品牌结果页
        public abstract void searchShopList(String keywords);

        //商家结果页
        public abstract void searchShopList(String keyords, String cityId, String mic_flag);
    }
}
