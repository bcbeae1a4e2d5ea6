package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.shop.DealerProductManagerData;
import com.dralabex.commonbean.product.ShareProductDataBean;

/**
 * 经销商商品列表（在售 / 售罄）和商品分享
 */
public interface DealerProductManagerContract {
    interface View extends BaseView {
        void showData(DealerProductManagerData data);

        void showDataFailed(String msg);

        /**
         * result tells success. On network failure data is null; on a server error it is whatever
         * the response carried.
         */
        void showShareData(boolean result, ShareProductDataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * page starts at whatever the caller counts from; the presenter sends it as text.
         */
        public abstract void getProductList(String status, int page, String productType);

        public abstract void getProductShare(String productId);

        @Override
        public void onStart() {
        }
    }
}
