/*
 * Pairs a presenter and a view for adding an address, and each presenter request reports back
 * through matching view callbacks. The presenter is typed on this View, so an implementation calls
 * these callbacks on its attached view.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;

public interface AddNewAddressContract {
    abstract class Presenter extends FCBasePresenter<AddNewAddressContract.View> {
        /**
         * The result arrives through addAddressSuccess or addAddressFailed.
         */
        public abstract void addNewAddress(String name, String mobile, String province, String address,String sh_is_default);
        public abstract void getRegionList(String pId);

        /**
         * Sends free-form address text to be parsed. The outcome arrives through
         * identificationAddressSucceed or identificationAddressFailed.
         */
        public abstract void identificationAddress(String addr);

    }

    interface View extends IFCBaseView {
        void  addAddressSuccess(AddResultBean.DataBean Bean);
        void  addAddressFailed(String message);
        void  getAddressList(AddressListBean.DataBean Bean);
        void  identificationAddressSucceed(IdentificationAddressBean.DataBean Bean);
        void  identificationAddressFailed(String message);

    }
}
