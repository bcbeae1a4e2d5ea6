/*
 * Pairs a presenter and view for editing an existing address, like the add-address contract but
 * with an update request keyed by sh_id. Update results arrive through audateAddressSuccess or
 * addAddressFailed. Region lists and parsed addresses use the same callbacks as the add flow.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;

public interface EditAddressContract {
    abstract class Presenter extends FCBasePresenter<EditAddressContract.View> {
        /**
         * sh_is_default carries the default flag as a string, matching the "1" the adapters test
         * to mark the default address.
         */
        public abstract void updateAddress(String sh_id, String sh_full_name, String sh_mobile, String sh_province, String sh_address,String sh_is_default);
        public abstract void getRegionList(String pId);
        public abstract void identificationAddress(String addr);

    }

    interface View extends IFCBaseView {
        void  audateAddressSuccess(UpdateAddressBean.DataBean Bean);
        void  addAddressFailed(String message);
        void  getAddressList(AddressListBean.DataBean Bean);
        void  identificationAddressSucceed(IdentificationAddressBean.DataBean Bean);
        void  identificationAddressFailed(String message);
    }
}
