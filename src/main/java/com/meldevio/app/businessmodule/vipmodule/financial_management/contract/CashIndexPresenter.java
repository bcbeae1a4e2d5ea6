/*
 * Runs the withdrawal page's three requests and maps each outcome onto a view callback: the page
 * data or failureData, a boolean for the SMS code, and applyResult with the server message. The
 * loader for the page data is optional, while applying always opens a commit loader first.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.vipmodule.financial_management.api.CashService;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.CashBaseInfoData;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class CashIndexPresenter extends CashIndexContract.Presenter {

    @Override
    public void getBaseInfo(String source, boolean showLoading) {
        // Lets a refresh skip the full-page loader.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(CashService.getInstance().getBaseInfo(source), new FCBaseCallBack<CommonBaseResponse<CashBaseInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<CashBaseInfoData> response) {
                mView.showData(response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<CashBaseInfoData> response) {
                // super runs first, so the base callback's own error handling still happens before
                // the page shows its failure state.
                super.onServiceError(response);
                mView.failureData();
            }

            @Override
            public void onNetWorkError(String msg) {
                // Handled like a service error: base handling first, then failureData.
                super.onNetWorkError(msg);
                mView.failureData();
            }
        }));
    }

    /**
     * 验证码发到当前账号的手机，type 为 "withdraw"
     */
    @Override
    public void getCaptcha(String mobile, String type, String captchaVerifyParam) {
        // Unlike the add-card presenter, the type and the verify parameter come from the caller.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(mobile, type, captchaVerifyParam), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) {
                // Only code "0" is success; otherwise the server message is toasted and the view
                // gets false.
                if (!"0".equals(bean.getCode())) {
                    ToastUtil.showToast(bean.getMsg());
                }
                mView.captchaSuccess("0".equals(bean.getCode()));
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // A transport failure shows the generic failure text and counts as not sent.
                ToastUtil.showToast(WEB_FAILED_STR);
                mView.captchaSuccess(false);
            }
        }));
    }

    @Override
    public void applyCash(String amount, String bankcardCertId, String mobile, String captcha, String source) {
        mView.baseShowCommitLoading("正在提交...");
        // Five form fields. amount stays a string, so formatting such as decimal places is left to
        // the caller.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("bankcard_cert_id", bankcardCertId);
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("source", source);
        mRxManager.add(toNewSubscribe(CashService.getInstance().applyCash(map), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Object> response) {
                // The success flag is true and the server's message goes with it.
                mView.applyResult(true, response.getMsg());
            }

            // 失败信息由页面提示
            @Override
            public void onServiceError(CommonBaseResponse<Object> response) {
                mView.applyResult(false, response.getMsg());
            }
        }));
    }
}
