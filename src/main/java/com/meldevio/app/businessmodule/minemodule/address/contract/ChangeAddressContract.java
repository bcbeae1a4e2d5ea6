/*
 * Pairs the presenter and view for choosing a default address. The presenter loads the list and
 * sets a default by id. The view receives the list, or a success or failure signal for the change.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressBean;

public interface ChangeAddressContract {

    abstract class Presenter extends FCBasePresenter<ChangeAddressContract.View> {
        public abstract void getAddressList();
        public abstract void setAddressDefault(String id);

    }

    interface View extends IFCBaseView {
        void getAddressSuccess(AddressBean.DataBean data);
        void changeDefaultSuccess();
        void changeDefaultfailed();

    }
}
