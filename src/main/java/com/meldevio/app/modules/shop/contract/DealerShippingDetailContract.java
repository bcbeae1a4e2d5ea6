package com.meldevio.app.modules.shop.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.shop.DealerShippingDetailBean;

/**
 * 运费模板详情
 */
public interface DealerShippingDetailContract {
    interface View extends BaseView {
        void showData(DealerShippingDetailBean bean);

        void showFailure(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * id is the delivery id of the template to show.
         */
        public abstract void getShippingDetail(String id);

        @Override
        public void onStart() {
        }
    }
}
