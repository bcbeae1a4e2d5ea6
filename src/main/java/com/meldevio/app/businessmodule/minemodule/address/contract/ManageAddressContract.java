/*
 * Declares the contract between the address management screen and its presenter. The View receives
 * the loaded address data and the outcome of delete and set-default requests. The abstract
 * Presenter is bound to that View through FCBasePresenter and declares the three requests that
 * produce those callbacks.
 */
package com.meldevio.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressBean;

public interface ManageAddressContract {
    interface View extends IFCBaseView{

        /**
         * 获取地址成功
         * @param data
         */
        void getAddressSuccess(AddressBean.DataBean data);

        /**
         * 删除成功
         */
        void showDeleteSuccess();

        /**
         * 删除失败
         */
        void showDeleteFailed();

        /**
         * 改为默认成功
         */
        void changeDefaultSuccess();

        /**
         * 改为默认失败
         */
        void changeDefaultfailed();
    }

    abstract class Presenter extends FCBasePresenter<View>{
        public abstract void getAddressList();
        public abstract void deleteAddress(String address_id);
        public abstract void setAddressDefault(String address_id);
    }
}
