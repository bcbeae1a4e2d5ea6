/*
 * Declares the profile screen's view and presenter. The presenter updates fields, uploads an image
 * file, loads the regions under a region id, and asks whether the phone may be changed; each
 * successful reply returns through the matching View method.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;

import java.io.File;
import java.util.Map;

/**
 * 个人资料：修改资料、上传头像、地区列表、能否修改手机号
 */
public interface UserInfoContract {
    interface View extends IFCBaseView {
        void onUploadSuccess(UploadImgBean.DataBean dataBean);

        void onUpdateHeadImgSucccess();

        void getAddressList(AddressListBean.DataBean dataBean);

        /**
         * UserInfoPresenter passes "1" when a change is allowed and "0" otherwise, together with
         * the server message.
         */
        void mobile_change_state_result(String mobile_change_state, String mobile_change_msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void updateUserInfo(Map<String, String> params);

        public abstract void uploadImage(File file, String type);

        public abstract void getRegionList(String regionId);

        public abstract void mobile_change_state(String mobile);
    }
}
