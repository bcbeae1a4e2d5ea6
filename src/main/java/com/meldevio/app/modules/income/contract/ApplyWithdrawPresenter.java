/*
 * Sends each withdrawal request through the shared HTTP services and routes its result to the
 * view. The preview load runs without a dialog. The SMS code, card list, fee and application
 * requests go through request, which shows the given dialog, dismisses it when the call ends and
 * reports any transport failure through showError.
 */
package com.meldevio.app.modules.income.contract;

import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.httpservice.RetrofitUtil2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

public class ApplyWithdrawPresenter extends ApplyWithdrawContract.Presenter {
    private static final String WEB_FAILED = "网络异常，请重试";

    @Override
    public void getWithdrawPreviewData() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getWithdrawPreviewData(), bean -> {
            if (bean.getCode() == 0) {
                mView.showData(bean.getData());
            } else {
                mView.showDataFailed(bean.getMsg());
            }
        }, throwable -> mView.showDataFailed(WEB_FAILED)));
    }

    @Override
    public void getCaptcha(String mobile, String type, String validate, ProgressLoginDialog dialog) {
        // Only a code equal to the string "0" yields "true"; any other code, including null,
        // yields "false", and the server's message is not passed on.
        request(UserHttpService.getInstance().getCaptcha(mobile, type, validate), dialog,
                bean -> mView.getCaptchaResult(String.valueOf("0".equals(bean.getCode()))));
    }

    @Override
    public void getBankCardInfo(ProgressLoginDialog dialog) {
        request(RetrofitUtil2.getInstance().getBankCardList(), dialog, bean -> {
            if (bean.getCode() == 0) {
                mView.getBankSuccess(bean.getData());
            } else {
                mView.getBankCardFail(bean.getMsg());
            }
        });
    }

    @Override
    public void withdrawCharge(String amount, ProgressLoginDialog dialog) {
        request(RetrofitUtil2.getInstance().withdrawCharge(json("amount", amount)), dialog, bean -> {
            if (bean.getCode() == 0) {
                mView.withdrawChargeSuccess(bean.getData());
            } else {
                mView.withdrawChargeFail(bean.getMsg());
            }
        });
    }

    @Override
    public void applyWithdraw(String bankcardCertId, String amount, String mobile, String captcha, ProgressLoginDialog dialog) {
        // Keys and values are paired in argument order, so bankcardCertId is sent as
        // bankcard_cert_id.
        request(RetrofitUtil2.getInstance().applyWithdraw(json("bankcard_cert_id", bankcardCertId, "amount", amount, "mobile", mobile, "captcha", captcha)), dialog, bean -> {
            if (bean.getCode() == 0) {
                mView.applyWithdrawSuccess(bean.getData());
            } else {
                // A rejected application and a network error both end in showError, so the view
                // cannot tell them apart by callback.
                mView.showError(bean.getMsg());
            }
        });
    }

    /**
     * Shows the dialog while the request runs; a transport failure ends in showError.
     */
    private <T> void request(Observable<T> observable, ProgressLoginDialog dialog, Consumer<T> onResult) {
        dialog.show();
        mRxManager.add(toSubscribe(observable, bean -> {
            dialog.dismiss();
            // Dismissed before the result callback, so the view's handler runs with the dialog
            // already closed.
            onResult.accept(bean);
        }, throwable -> {
            dialog.dismiss();
            // This replaces the request-specific failure callbacks: a network error on the card
            // list or the fee request reaches showError, not getBankCardFail or
            // withdrawChargeFail.
            mView.showError(WEB_FAILED);
        }));
    }
}
