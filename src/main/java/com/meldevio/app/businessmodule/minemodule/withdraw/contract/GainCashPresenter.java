/*
 * Implements the withdrawal presenter over three HTTP services: getBankCard loads the user's card,
 * getCaptcha requests an SMS code, and balanceCashAdd posts the withdrawal. Each request goes
 * through toSubscribe with a success consumer and an error consumer, and the resulting Disposable
 * is added to mRxManager. A response code of "0", or 0 for the bank card, counts as success, and
 * any other code goes to the matching failure method with the server message. Network errors in
 * the two POST methods hide the loading overlay and show a retry toast.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.EncryptUtil;
import com.meldevio.app.businessmodule.minemodule.api.MineHttpService;
import com.meldevio.app.businessmodule.minemodule.withdraw.bean.WithDrawSuccessBean;
import com.meldevio.app.businessmodule.settingmodule.api.SettingHttpService;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.NewBankCardBean;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.utils.CaptchaUtil;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GainCashPresenter extends GainCashContract.Presenter {
    @Override
    public void balanceCashAdd(String bankcard_certification_id, String balance, String captcha, String is_sign_contract) {
        // This overlay is hidden in both the success consumer and the error consumer, so each path
        // has to keep its baseHiddenCommitLoading call.
        mView.baseShowCommitLoading("正在提交...");

        JSONObject jsonObject = new JSONObject();

        // Keys are string literals and values are Strings, so put is not expected to throw. If it
        // did, the error is only logged and the request still goes out with the keys added so far.
        try {
            // A null argument removes the key instead of adding it, so a null field is left out of
            // the JSON body rather than sent as null.
            jsonObject.put("bankcard_certification_id", bankcard_certification_id);
            jsonObject.put("captcha", captcha);
            jsonObject.put("balance", balance);
            jsonObject.put("is_sign_contract",is_sign_contract);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a JSON body with an explicit UTF-8 charset, so non-ASCII values are encoded as
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        Disposable disposable = toSubscribe(
                MineHttpService.getInstance().balanceCashAdd(body),
                new Consumer<WithDrawSuccessBean>() {
                    @Override
                    public void accept(@NonNull WithDrawSuccessBean bean) throws Exception {

                        mView.baseHiddenCommitLoading();

                        // The constant is on the left, so a null code counts as failure instead of
                        // throwing.
                        if (("0").equals(bean.getCode())) {
                            mView.applySuccess(bean.getMsg());
                        } else {
                            mView.applyFailed(bean.getMsg());
                        }
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The base ThrowableConsumer handling runs first, then the overlay is
                        // hidden and a toast shown; applyFailed is not called for network errors.
                        super.accept(e);
                        mView.baseHiddenCommitLoading();
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        // Registered with mRxManager so the subscription can be disposed later instead of calling
        // back into the view.
        mRxManager.add(disposable);
    }

    @Override
    public void getCaptcha(String mobile, String type, String NECaptchaValidate, boolean show) {
        // With show false no overlay is shown, but both consumers still call
        // baseHiddenCommitLoading regardless.
        if (show) {
            mView.baseShowCommitLoading("正在提交...");
        }

        // Stays empty unless the shared CAPTCHA_NUMBER_TIMES counter has reached 3; the empty
        // string is still sent under captchaValidate.
        String captchaValidate = "";
        // At 3 or more, a map with failureNum "3" and the client time in whole seconds is
        // serialised by Gson and RSA-encrypted with the embedded public key. For example,
        // 12,345,678 ms gives clientTime "12345".
        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
            Map<String, String> map = new HashMap<>();
            map.put("failureNum", "3");
            map.put("clientTime", (System.currentTimeMillis() / 1000) + "");
            captchaValidate = EncryptUtil.encryptRSA(new Gson().toJson(map), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlMeaLDuVHKAJculgKHvaDv/CFnRWuELkb1kDiF+2IkhUA/QRpu7Fzqe9gTI/+RYbcMa+1kFMhyD9jmmdqM1xiCf1K3QZmJ6Re+5OpkrLXh4jcvB8u2VobLThIMrvk7BCYmorRvBDFYHMHGHWNh1LHMYw9eTaWFjTA7yObxqF1QIDAQAB");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            jsonObject.put("NECaptchaValidate", NECaptchaValidate);
            jsonObject.put("captchaValidate", captchaValidate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());


        Disposable disposable = toSubscribe(
                UserHttpService.getInstance().getCaptcha(body),
                new Consumer<CaptchaBean>() {
                    @Override
                    public void accept(@NonNull CaptchaBean bean) throws Exception {

                        mView.baseHiddenCommitLoading();

                        if (("0").equals(bean.getCode())) {
                            mView.getCaptchaSuccess();
                        } else {
                            mView.getCaptchaFailed(bean.getMsg());
                        }
                    }

                }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable e) throws Exception {
                super.accept(e);
                mView.baseHiddenCommitLoading();
                ToastUtil.showToast("网络异常，请重试");
            }
        });

        mRxManager.add(disposable);
    }

    @Override
    public void getBankCard() {
        mRxManager.add(
                toSubscribe(
                        SettingHttpService.getInstance().getBankCard(),
                        (Consumer<CommonBaseResponse>) response -> {
                            // Compared with == 0 here rather than with ("0").equals as in the
                            // other two methods.
                            if (response.getCode() == 0) {
                                // getData is cast to NewBankCardBean, so the service's data
                                // payload for this call has to be that type.
                                mView.showBankCard(((NewBankCardBean)response.getData()));
                            } else {
                                mView.getBankCardFail(response.getMsg());
                            }
                        },
                        (Consumer<Throwable>) e -> {
                            e.printStackTrace();
                            mView.getBankCardFail("网络异常，请重试");
                        }));
    }
}
