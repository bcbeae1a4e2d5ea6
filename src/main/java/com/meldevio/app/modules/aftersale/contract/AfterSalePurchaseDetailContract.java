package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleDetailData;
import com.dralabex.baselibrary.bean.aftersale.AfterSalePurchaseBtnData;
import com.meldevio.app.base.ProgressLoginDialog;

/**
 * Contract for the dealer's purchase after-sale detail. The type passed to getRefundBtn comes back
 * in showRefundBtn; showResult reports the end of a request of that type (0 the detail, 3 cancel).
 */
public interface AfterSalePurchaseDetailContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void afterSaleDetail(String orderId, String orderProductId);

        public abstract void getRefundBtn(int type, String refundId, ProgressLoginDialog dialog);

        public abstract void closeAfterSale(String refundId);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void showAfterSaleInfo(AfterSaleDetailData data);

        void showRefundBtn(int type, AfterSalePurchaseBtnData data);

        void showResult(int type, boolean isSuccess);
    }
}
