package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;

import java.util.List;

/**
 * Contract for entering a return shipment: the couriers to pick from, and saving the courier and
 * tracking number of an after-sale ("purchase_after_sale": a purchase after-sale; "order": a
 * shipment of the seller's own order; otherwise the customer's after-sale).
 */
public interface AddReturnLogistContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getShipmentItems();

        public abstract void submit(String type, String id, String company, String code, String trackNo);

        @Override
        public void onStart() {

        }
    }

    interface View extends BaseView {
        void showShipments(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> list);

        void showResult(boolean success, String msg);
    }
}
