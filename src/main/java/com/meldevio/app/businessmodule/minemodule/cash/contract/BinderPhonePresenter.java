/*
 * Runs the two phone-binding requests and turns each answer into exactly one view callback: code
 * "0" means success, any other code toasts the server message when there is one and reports
 * failure, and a thrown error runs the base error handling before reporting failure. Only
 * bindMobile shows a commit loading, and it hides that loading on every outcome before calling the
 * view.
 */
package com.meldevio.app.businessmodule.minemodule.cash.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;


public class BinderPhonePresenter extends BinderPhoneContract.Presenter {
    @Override
    public void getCaptcha(String mobile, String type, String NECaptchaValidate) {
        // The subscription goes into mRxManager, which holds it for this presenter.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(mobile, type, NECaptchaValidate), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) throws Exception {
                // A null code also lands in the failure branch, since "0".equals(null) is false.
                if ("0".equals(bean.getCode())) {
                    mView.getCaptchaSuccess();
                } else {
                    // An empty or null message shows no toast, yet the failure is still reported.
                    if (bean.getMsg() != null && bean.getMsg().length() > 0) {
                        ToastUtil.showToast(bean.getMsg());
                    }
                    mView.getCaptchaFailed();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.getCaptchaFailed();
            }
        }));
    }

    @Override
    public void bindMobile(String captcha, String mobile) {
        // Shown here and hidden first in both handlers, so the view never receives a callback
        // while the loading still shows.
        mView.baseShowCommitLoading("正在提交...");
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().bindMobile(captcha, mobile), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(CommonBaseBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                if ("0".equals(bean.getCode())) {
                    mView.authBindSuccess();
                } else {
                    if (bean.getMsg() != null && bean.getMsg().length() > 0) {
                        ToastUtil.showToast(bean.getMsg());
                    }
                    mView.authBindFailded();
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.authBindFailded();
            }
        }));
    }
}
