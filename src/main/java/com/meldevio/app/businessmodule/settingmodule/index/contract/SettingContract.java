/*
 * Pairs the settings view, which needs only a logout-success callback, with a presenter that takes
 * the customer id to log out.
 */
package com.meldevio.app.businessmodule.settingmodule.index.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

/**
 * 设置页：退出登录
 */
public interface SettingContract {
    interface View extends IFCBaseView {
        void logoutSuccess();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void logout(String customerId);
    }
}
