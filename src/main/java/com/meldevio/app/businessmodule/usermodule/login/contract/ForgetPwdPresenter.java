/*
 * Requests a reset code and maps the reply to the view. Code "0" sends the string "true"; any
 * other code or a transport error sends a message to showError.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;

import io.reactivex.functions.Consumer;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    @Override
    public void getCaptcha(String phone, String type, String validate) {
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(phone, type, validate), (Consumer<CaptchaBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                mView.getCaptchaResult("true");
            } else {
                mView.showError(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ThrowableConsumer's own handling runs first, then the view gets a fixed
                // network-error text.
                super.accept(throwable);
                mView.showError("网络异常，请重试");
            }
        }));
    }
}
