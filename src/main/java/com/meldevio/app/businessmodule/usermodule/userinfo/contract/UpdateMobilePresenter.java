/*
 * Sends the phone-change requests and maps each reply to the view, with server code "0" meaning
 * success. The code request calls separate success and failure callbacks. The check and change
 * requests turn the code into status "1" or "0". Every subscription is added to mRxManager.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.personal.CheckMobileBean;
import com.dralabex.baselibrary.bean.personal.MobileUpdateBean;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;

public class UpdateMobilePresenter extends UpdateMobileContract.Presenter {
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(mobile, type, validate), (Consumer<CaptchaBean>) bean -> {
            // Any other code, including null, counts as a failure and passes on the server
            // message.
            if ("0".equals(bean.getCode())) {
                mView.getCaptchaSuccess();
            } else {
                mView.getCaptchaFailed(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // After the base consumer has run, the view gets the failure form that has no
                // message.
                mView.getCaptchaFailed();
            }
        }));
    }

    @Override
    public void check_old_mobile(String old_mobile, String captcha) {
        // Errors reach only the base ThrowableConsumer, so a network failure produces no result
        // callback on the view.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().check_old_mobile(old_mobile, captcha), (Consumer<CheckMobileBean>) bean ->
                mView.check_old_mobile_result("0".equals(bean.getCode()) ? "1" : "0", bean.getMsg()), new ThrowableConsumer()));
    }

    @Override
    public void mobiel_change(String old_mobile, String new_mobile, String captcha) {
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().mobiel_change(old_mobile, new_mobile, captcha), (Consumer<MobileUpdateBean>) bean ->
                mView.mobiel_change_result("0".equals(bean.getCode()) ? "1" : "0", bean.getMsg()), new ThrowableConsumer()));
    }
}
