/*
 * Sends the logout request with the customer id as a one-key JSON body, and tells the view only
 * when the server answers code "0".
 */
package com.meldevio.app.businessmodule.settingmodule.index.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.settingmodule.api.SettingHttpService;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void logout(String customerId) {
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().logout(UserHttpService.json("customer_id", customerId)),
                (Consumer<CommonBaseBean>) bean -> {
                    if ("0".equals(bean.getCode())) {
                        mView.logoutSuccess();
                    } else {
                        // A refused logout is shown only as a toast of the server message; the
                        // view receives no callback.
                        ToastUtil.showToast(bean.getMsg());
                    }
                }, new ThrowableConsumer()));
    }
}
