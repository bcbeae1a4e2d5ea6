/*
 * Declares the contract for a material detail screen. The presenter loads data for a material_id
 * and page with a refresh flag and has a share call, and the view receives data, a failure or a
 * boolean update result.
 */
package com.meldevio.app.modules.goods.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;

public interface MaterialDetailContract {
    interface View extends IFCBaseView {
        void showData(MaterialsDetailBean bean);
        void failureData();
        void updateResult(boolean b);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean isRefresh, String material_id, int page);
        public abstract void shareIncrease(String material_id);
    }
}
