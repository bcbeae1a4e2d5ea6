/*
 * Declares the stock management screen and its presenter: three independent requests (the per-spec
 * stock list, the stock explanation and a stock update), each with its own success and failure
 * callback on the view.
 */
package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.shop.beans.StockDetailsBean;
import com.meldevio.app.modules.shop.beans.StockExplainBean;

/**
 * 库存管理：各规格库存、修改店内库存、库存说明
 */
public interface StockDetailsContract {
    interface View extends BaseView {
        void showData(StockDetailsBean beans);

        void showExplainData(StockExplainBean beans);

        /**
         * Failure callbacks get either the server's message or a fixed network-error text.
         */
        void showDataFailed(String errorMsg);

        void showExplainFailed(String errorMsg);

        void updateSuccess();

        void updateFailed(String errorMsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStockList(String productId);

        public abstract void getExplain();

        /**
         * number is the new in-store stock, oldNumber the one it replaces; text is the reason.
         */
        public abstract void updateStockNum(String skuId, String number, String text, String oldNumber);

        @Override
        public void onStart() {
        }
    }
}
