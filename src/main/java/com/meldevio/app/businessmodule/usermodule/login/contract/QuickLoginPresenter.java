/*
 * Runs three independent requests for the SMS login screen: send a code, log in with phone and
 * code, and check a code without logging in. Each maps code "0" to its success callback, and other
 * codes or transport errors to a failure callback. Only login shows a commit loading, which is
 * hidden on both outcomes.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.functions.Consumer;

public class QuickLoginPresenter extends QuickLoginContract.Presenter {

    @Override
    public void getCaptcha(String phone, String type, String validate) {
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(phone, type, validate), (Consumer<CaptchaBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                // Success passes the server message on to getCaptchaResult rather than a fixed
                // flag.
                view().getCaptchaResult(bean.getMsg());
            } else {
                view().showError(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                view().showError("网络异常，请重试");
            }
        }));
    }

    @Override
    public void quickLogin(String phone, String captcha, String uid, String inviteCode) {
        mView.baseShowCommitLoading("登录中");
        // uid and invite_code join mobile and captcha in the body; the auth fields used by the
        // bind-phone flow are not sent.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().quickLogin(UserHttpService.json("mobile", phone, "captcha", captcha,
                "uid", uid, "invite_code", inviteCode)), (Consumer<LoginResultBean>) bean -> {
            mView.baseHiddenCommitLoading();
            // A reply of code "0" with no data is treated as a failure and reaches showLoginFail
            // with code "0".
            if ("0".equals(bean.getCode()) && bean.getData() != null) {
                view().showLogin(bean.getData());
            } else {
                view().showLoginFail(bean.getMsg(), bean.getCode());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // The loading is hidden before showError so the dialog does not outlive the failed
                // request.
                mView.baseHiddenCommitLoading();
                view().showError("网络异常，请重试");
            }
        }));
    }

    @Override
    public void checkCaptcha(String captcha, String phone, String type) {
        // Sends mobile, captcha and type to the check endpoint. Success reports only the fact,
        // through checkSuccess.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().checkCaptcha(UserHttpService.json("mobile", phone, "captcha", captcha, "type", type)),
                (Consumer<CaptchaBean>) bean -> {
                    if ("0".equals(bean.getCode())) {
                        view().checkSuccess();
                    } else {
                        view().checkError(bean.getMsg());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        view().checkError("网络异常，请重试");
                    }
                }));
    }
}
