/*
 * Declares the contract for a screen that picks a shipment company and submits a tracking number.
 * The presenter loads companies by a type code and submits a logistics record, then reports back
 * through the view's two callbacks. onStart has an empty body, so concrete presenters only
 * implement the two requests.
 */
package com.meldevio.app.businessmodule.vipmodule.persenter;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.dralabex.baselibrary.bean.aftersale.ShipmentsBean;

import java.util.List;

public interface AddLogisticsContract {

    interface View extends BaseView {
        void showShipmnets(List<ShipmentsBean.DataBean.ShShipmentCompanysBean> shipmnets);

        void showResult(boolean value, String msg);
    }


    abstract class Presenter extends BasePresenter<AddLogisticsContract.View> {

        @Override
        public void onStart() {

        }

        public abstract void getShipmentItems(int type);

        public abstract void submitLogistics(String code, String express_code, String order_id);
    }

}
