package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.shop.DealerShippingListBean;

/**
 * 运费模板列表：为商品选择模板、设默认模板、新增模板
 */
public interface DealerShippingContract {
    /**
     * The action codes passed to showResult. The presenter also sends 0 when loading the list
     * fails.
     */
    int SELECT = 1, DEFAULT = 2, ADD = 3;

    interface View extends BaseView {
        void showShippingList(DealerShippingListBean data);

        /**
         * action is SELECT, DEFAULT or ADD; msg is the server's message on failure.
         */
        void showResult(int action, boolean success, String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * deliveryId is sent with the list request, so the server can mark the current template.
         */
        public abstract void getShippingList(String deliveryId);

        public abstract void selectShipping(String productId, String deliveryId);

        public abstract void setDefault(String deliveryId);

        /**
         * Prices are passed as the text the user entered.
         */
        public abstract void addShipping(String title, String firstPrice, String secondPrice);

        @Override
        public void onStart() {
        }
    }
}
