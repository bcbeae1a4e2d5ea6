/*
 * Declares the view and presenter pair for a filtered goods search in a category; the presenter
 * sends one request and hands the result, tagged with changeBrand, to the view or signals an
 * error.
 */
package com.meldevio.app.modules.category.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;

import java.util.List;
import java.util.Map;

public interface CategoryDetailContract {
    interface View extends BaseView{
        void searchError();

        /**
         * changeBrand is passed back unchanged from the request, so the view can tell which kind
         * of search produced the data.
         */
        void showSearchGood(CategoryDetailBean data, boolean changeBrand);
    }

    abstract class Presenter extends BasePresenter<View>{
        public void onStart(){}
        public abstract void getBrandGoodList(boolean changeBrand, Map<String, String> requestCustomizedParams, String category_id, String brand_id, String attribute_set_id, String price, List<String> specificationChildIds, List<String> levelChildIds, String page_no, String page_size, String minPrice, String maxPrice, String sort, String keyword);
    }
}
