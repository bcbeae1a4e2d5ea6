/*
 * Declares the MVP contract for a shipping step. The Presenter loads shipping companies for a
 * type, looks up delivery details by company and tracking number, and submits a shipment for an
 * after-sale id. The View receives the company list, the delivery detail, and a success flag with
 * a message for the submission.
 */
package com.meldevio.app.modules.purchase.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;
import com.dralabex.baselibrary.bean.purchase.DeliveryDetailBean;

import java.util.List;

public interface PurchaseShippingContract {

    interface View extends BaseView {
        void showShippingList(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> data);

        void showData(DeliveryDetailBean data);

        void showResult(boolean success, String msg);
    }

    abstract class Presenter extends BasePresenter<PurchaseShippingContract.View> {

        public abstract void getShippingList(int type);

        public abstract void getShippingData(String companyId, String trackingNo);

        public abstract void confirmShipping(int type, String afterSaleId, String companyId, String trackingNo);

        /**
         * Left empty so implementations only need to supply the three shipping methods.
         */
        @Override
        public void onStart() {}
    }
}
