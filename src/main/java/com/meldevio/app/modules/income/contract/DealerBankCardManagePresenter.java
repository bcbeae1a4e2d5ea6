/*
 * Issues the card list, removal and default-card requests. Each maps code 0 to its success
 * callback and sends both a server message and a network failure to the same failed callback.
 */
package com.meldevio.app.modules.income.contract;

import com.meldevio.app.httpservice.RetrofitUtil2;

import static com.meldevio.app.businessmodule.usermodule.api.UserHttpService.json;

public class DealerBankCardManagePresenter extends DealerBankCardManageContract.Presenter {
    private static final String WEB_FAILED = "网络异常，请重试";

    @Override
    public void getBankCardInfo() {
        // Network failures pass a fixed retry message instead of the server's text.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().getBankCardList(), bean -> {
            if (bean.getCode() == 0) {
                mView.getBankSuccess(bean.getData());
            } else {
                mView.getBankCardFail(bean.getMsg());
            }
        }, throwable -> mView.getBankCardFail(WEB_FAILED)));
    }

    @Override
    public void bankRemove(String bankcardCertId) {
        // Only the card id is sent, under bankcard_cert_id. Success carries no data, so an updated
        // list needs another getBankCardInfo call.
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().bankCardRemove(json("bankcard_cert_id", bankcardCertId)), bean -> {
            if (bean.getCode() == 0) {
                mView.BankRemoveSuccess();
            } else {
                mView.BankRemoveFailed(bean.getMsg());
            }
        }, throwable -> mView.BankRemoveFailed(WEB_FAILED)));
    }

    @Override
    public void updateBankCardDefault(String bankcardCertId) {
        mRxManager.add(toSubscribe(RetrofitUtil2.getInstance().updateBankCardDefault(json("bankcard_cert_id", bankcardCertId)), bean -> {
            if (bean.getCode() == 0) {
                mView.updateBankCardDefaultSuccess();
            } else {
                mView.updateBankCardDefaultFailed(bean.getMsg());
            }
        }, throwable -> mView.updateBankCardDefaultFailed(WEB_FAILED)));
    }
}
