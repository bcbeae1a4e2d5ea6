package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.shop.DealerStockItemBean;

import java.util.List;

/**
 * 商品各规格的库存（总数、自有、仓库）
 */
public interface DealerStockContract {
    interface View extends BaseView {
        /**
         * Called only on success, with the server's list.
         */
        void showStockData(List<DealerStockItemBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void stockListData(String productId);

        @Override
        public void onStart() {
        }
    }
}
