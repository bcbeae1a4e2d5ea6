/*
 * Implements the bind-phone steps: request an SMS code, then log in with it while sending the
 * third-party identity. Results go to the view through view(), with code "0" meaning success. On a
 * transport failure, a fixed network-error text follows ThrowableConsumer's handling.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.functions.Consumer;

public class BindPhonePresenter extends BindPhoneContract.Presenter {
    @Override
    public void getCaptcha(String phone, String type, String validate) {
        // Uses the three-argument getCaptcha, which wraps mobile, type and the validate token into
        // the JSON body.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(phone, type, validate), (Consumer<CaptchaBean>) bean -> {
            if ("0".equals(bean.getCode())) {
                view().getCaptchaSuccess();
            } else {
                view().getCaptchaFailed(bean.getMsg());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                view().getCaptchaFailed("网络异常，请重试");
            }
        }));
    }

    /**
     * Logs in with the code and links the authorised account given by union_id/auth_type.
     */
    @Override
    public void checkCaptcha(String captcha, String phone, String type, String customerId, String inviteCode,
                             String uid, String unionId, String authType, String nickName, String headImgUrl) {
        // All ten values go into one JSON body for the quick-login endpoint, the same endpoint
        // plain SMS login uses, with the authorisation fields added.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().quickLogin(UserHttpService.json("mobile", phone, "captcha", captcha,
                "type", type, "customer_id", customerId, "invite_code", inviteCode, "uid", uid, "union_id", unionId,
                "auth_type", authType, "nick_name", nickName, "headimgurl", headImgUrl)), (Consumer<LoginResultBean>) bean -> {
            // Code "0" with null data still goes to checkFailded, passing "0" as the error code.
            if ("0".equals(bean.getCode()) && bean.getData() != null) {
                view().checkSuccess(bean.getData());
            } else {
                view().checkFailded(bean.getMsg(), bean.getCode());
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                view().checkFailded("网络异常，请重试", "");
            }
        }));
    }
}
