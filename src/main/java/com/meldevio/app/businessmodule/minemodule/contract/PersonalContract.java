/*
 * Declares the personal-page view callbacks, one for a medal's details and one for invite share
 * info. It also declares the presenter requests that feed them: medal details by id, and share
 * info with no arguments.
 */
package com.meldevio.app.businessmodule.minemodule.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.meldevio.app.businessmodule.minemodule.index.tutor.InviteInfoBean;

public interface PersonalContract {
    interface View extends IFCBaseView {
        void getMedalDetail(MedalDetailBean medalDetailBean);
        void getShareInfoSuccess(InviteInfoBean inviteInfoBean);
    }

    abstract class Presenter extends FCBasePresenter<PersonalContract.View> {
        //请求勋章详情
        public abstract void requestMedalDetail(String medalId);
        //获取分享信息
        public abstract void getShareInfo();


    }
}
