/*
 * Runs the add-card requests on the cash and user HTTP services and reports each result to the
 * view: the bank name list, whether the SMS code was sent, and the server message after binding.
 * Each subscription is added to mRxManager.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.vipmodule.financial_management.api.CashService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class BankCardInsertPresenter extends BankCardInsertContract.Presenter {

    @Override
    public void getBanks() {
        // The response data is passed on unchecked, so the view may receive null.
        mRxManager.add(toNewSubscribe(CashService.getInstance().getBanks(), new FCBaseCallBack<CommonBaseResponse<List<String>>>() {
            @Override
            public void onSuccess(CommonBaseResponse<List<String>> response) {
                mView.showBanks(response.getData());
            }
        }));
    }

    /**
     * 验证码发到银行预留手机号，type 为 "bind_card"
     */
    @Override
    public void getCaptcha(String mobile) {
        // The third argument is empty here, while the withdrawal page passes a verify parameter
        // supplied by its caller.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(mobile, "bind_card", ""), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) {
                // Any code other than "0" counts as failure: the server's message is toasted, then
                // the view gets false.
                if (!"0".equals(bean.getCode())) {
                    ToastUtil.showToast(bean.getMsg());
                }
                mView.captchaSuccess("0".equals(bean.getCode()));
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // super runs first, then the generic network-failure text is shown and the view
                // gets false, the same outcome as a refused code.
                super.accept(throwable);
                ToastUtil.showToast(WEB_FAILED_STR);
                mView.captchaSuccess(false);
            }
        }));
    }

    @Override
    public void addBankCard(String bankName, String cardNo, String mobile, String captcha) {
        // The commit loader opens before the form is built and the request is sent.
        mView.baseShowCommitLoading("正在提交...");
        // The keys are the server's field names. Values are sent as given, with no check for empty
        // strings.
        Map<String, String> map = new HashMap<>();
        map.put("bank_name", bankName);
        map.put("card_no", cardNo);
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        mRxManager.add(toNewSubscribe(CashService.getInstance().addBankCard(map), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Object> response) {
                // The view gets the server's message, not a fixed text.
                mView.addSuccess(response.getMsg());
            }
        }));
    }
}
