/*
 * Runs the three binding requests and maps each server answer to the view. Code 0 is success, and
 * any other code or a network failure shows a toast.
 */
package com.meldevio.app.modules.income.contract;

import com.meldevio.app.httpservice.RetrofitUtil2;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

public class DealerBankCardInsertPresenter extends DealerBankCardInsertContract.Presenter {
    private static final String WEB_FAILED = "网络异常，请重试";

    @Override
    public void getBankCardMoreInfo() {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getBankCardMoreInfo(), bean -> {
            if (bean.getCode() == 0) {
                mView.showBankInfo(bean.getData());
            } else {
                mView.showToast(bean.getMsg());
            }
        }, throwable -> mView.showToast(WEB_FAILED)));
    }

    /**
     * The server checks the card and sends the SMS code to the bank's phone number.
     */
    @Override
    public void getDealerCaptcha(String bankId, String cardNo, String mobile) {
        // bankId goes out under bankcard_cert_id and cardNo under bank_card; bindBankCard reuses
        // the same keys plus captcha.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getDealerCaptcha(json("bankcard_cert_id", bankId, "bank_card", cardNo, "mobile", mobile)), bean -> {
            if (bean.getCode() != 0) {
                mView.showToast(bean.getMsg());
            }
            // The view gets exactly one captchaSent per answer: a rejection shows the server
            // message first and then false, while success gives true alone.
            mView.captchaSent(bean.getCode() == 0);
        }, throwable -> {
            // A network failure also ends in captchaSent(false), so every failing case reaches the
            // view through the same false value.
            mView.showToast(WEB_FAILED);
            mView.captchaSent(false);
        }));
    }

    @Override
    public void bindBankCard(String bankId, String cardNo, String mobile, String captcha) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().bindBankCard(json("bankcard_cert_id", bankId, "bank_card", cardNo, "mobile", mobile, "captcha", captcha)), bean -> {
            if (bean.getCode() == 0) {
                mView.bindSuccess(bean.getData());
            } else {
                mView.showToast(bean.getMsg());
            }
        }, throwable -> mView.showToast(WEB_FAILED)));
    }
}
