/*
 * Declares a view and presenter for saving edited profile fields: the presenter sends the
 * parameter map, and the outcome comes back as a flag and a message.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

import java.util.Map;

/**
 * 修改单项资料（个性签名）
 */
public interface UpdateUserContract {
    interface View extends IFCBaseView {
        void updateUserResult(boolean result, String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void updateUserInfo(Map<String, String> params);
    }
}
