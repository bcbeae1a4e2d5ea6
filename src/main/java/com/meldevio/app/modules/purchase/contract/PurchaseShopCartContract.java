package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.purchase.PurchaseCartData;

/**
 * 采购清单：按选中的行计算合计、改数量、删除、去结算
 */
public interface PurchaseShopCartContract {
    interface View extends BaseView {
        void showData(PurchaseCartData data);

        void showFailure(String msg);

        /**
         * tip 1 means the selected rows are gone (deleted), so the selection is dropped.
         */
        void operationalResult(boolean isSuccess, int tip, String msg);

        void confirmOrderSuccess(ConfirmOrderData data, String isCustody);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * cartIds: the selected cart ids joined by commas; the totals count only them.
         */
        public abstract void getData(String cartIds);

        public abstract void updateData(String cartId, String num);

        public abstract void deleteData(String cartIds);

        public abstract void confirmOrder(String buyProduct, String buyType, String isCustody);

        @Override
        public void onStart() {
        }
    }
}
