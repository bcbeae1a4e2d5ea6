package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.search.beans.SearchProductsBean;

/**
 * Product search inside a store (by keyword, or by one of its category tags), page by page.
 */
public interface SearchGoodsContract {
    interface View extends BaseView {
        void showSearchGood(SearchProductsBean bean);

        void loadFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {
        }

        public abstract void searchGoodList(String keyword, String page, String pageSize, String sort, String startPrice,
                                            String endPrice, String brandIds, String cids, String attributes,
                                            String sellerId, String tag);
    }
}
