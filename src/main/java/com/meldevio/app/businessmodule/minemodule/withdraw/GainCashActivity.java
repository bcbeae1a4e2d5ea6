/*
 * Shows a withdrawal form with the withdrawable amount taken from the launch extras, an amount
 * input limited to two decimals, the bound bank card and an optional agreement row. On each resume
 * the presenter reloads bank card data, and showBankCard stores it and sets the agreement
 * visibility, link URLs and card status that the apply click later checks. A valid apply request
 * passes identity and card checks, an optional agreement dialog and an optional slider check, then
 * asks the presenter for a verification code for the user's mobile. getCaptchaSuccess opens the
 * code dialog, whose submit calls balanceCashAdd, and applySuccess or applyFailed then closes or
 * resets that dialog.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.withdraw.contract.GainCashContract;
import com.meldevio.app.businessmodule.minemodule.withdraw.contract.GainCashPresenter;
import com.meldevio.app.businessmodule.minemodule.withdraw.widget.CashAgreementDialog;
import com.meldevio.app.businessmodule.minemodule.withdraw.widget.WithdrawCodeDialog;
import com.meldevio.app.businessmodule.settingmodule.bankcard.BankCardManageActivity;
import com.meldevio.app.businessmodule.settingmodule.bankcard.bean.NewBankCardBean;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.utils.CaptchaUtil;

import java.lang.ref.WeakReference;

public class GainCashActivity extends FCBusinessActivity<GainCashPresenter> implements GainCashContract.View, TextWatcher {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.et_apply_money)
    EditText etApplyMoney;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.bank_image)
    ImageView bank_image;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_card)
    TextView bank_card;
    @BindView(R.id.agree_checkbox)
    CheckBox agree_checkbox;
    @BindView(R.id.agree_layout)
    View agree_layout;
    @BindView(R.id.agree_btn)
    View agree_btn;
    @BindView(R.id.non_use_txt)
    View non_use_txt;
    @BindView(R.id.min_money)
    TextView minMoney;
    @BindView(R.id.tv_cash_toast)
    TextView tvCashToast;
    CaptchaUtil captchaUtil;

    /**
     * Held weakly so the activity does not keep the dialog alive; every use checks both get() and
     * isShowing() before touching it.
     */
    private WeakReference<WithdrawCodeDialog> codeDialog;
    /**
     * Withdrawable balance as a string from the "amount" extra; it is shown with a ¥ prefix,
     * copied in by the withdraw-all button and used as the upper bound when applying.
     */
    String amount;
    /**
     * Copied from bankcard.bankcardStatus in showBankCard; "0" sends both the card row and the
     * apply button to the rebind dialog.
     */
    String sh_bank_card_status;
    String captcha;
    CashCommonDialog cashCommonDialog;
    /**
     * Starts empty so the agreement button does nothing until showBankCard loads the contract
     * link.
     */
    String agree_url = "";
    /**
     * Starts as the "url" extra but is overwritten by withdraw.ruleUrl when bank card data has
     * one; it is passed on to BankCardManageActivity.
     */
    String url;
    /**
     * Last successful bank card result, or null; getBankCardFail leaves it unchanged.
     */
    NewBankCardBean bankCardData;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("提现").setRightBtnText("提现说明").setRightBtnTextColor(Color.parseColor("#999999"));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_gain_cash;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        amount = getBundleString("amount");
        url = getBundleString("url");
        tvMoney.setText("¥" + amount);
        // Span 7 to 9 covers the two characters "10" in this fixed text, which are coloured to
        // stand out.
        SpannableString str = new SpannableString("（最小提现金额10元）");
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE79635")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        minMoney.setText(str);
        // Limits input to two decimal places: dest is the text before the edit, so for dest
        // "12.34" with the dot at index 2, typing at the end gives dend 5, 5 - 2 = 3, and the
        // input is rejected; with "12.3", 4 - 2 = 2 lets one more digit in.
        etApplyMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String newS = dest.toString();
                if (newS.contains(".")) { //判断是否存在"."
                    int index = newS.indexOf(".");
                    if (dend - index >= 3) { //判断"."位置
                        return "";
                    }
                }
                return null;
            }
        }});
        etApplyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is cleared so that Double.valueOf never sees it; setText re-enters
                // this callback with empty text.
                if (".".equals(s.toString())) {
                    etApplyMoney.setText("");
                }
                set_withdraw_btn_status();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        captchaUtil = new CaptchaUtil(mContext, "提现");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String data) {
                // The slider result is sent as the third argument; the final true marks this as
                // the first code request, while resends from the code dialog pass false.
                mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", data, true);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 设置提现按钮状态
     */
    private void set_withdraw_btn_status() {
        // Both branches keep white text and change only the background; the button stays
        // clickable, and onClick returns early on empty input.
        if (TextUtils.isEmpty(etApplyMoney.getText().toString())) {
            tvApply.setBackgroundResource(R.drawable.bankcard_bind_unable_click_bkg2);
            tvApply.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvApply.setBackgroundResource(R.drawable.shape_round_f23051);
            tvApply.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made on the identity or bank card screens show up
        // when the user returns; the result arrives in showBankCard or getBankCardFail.
        mPresenter.getBankCard();
    }

    @Override
    protected void onNavigationLeftClick() {
        hideSoftInput(etApplyMoney);
        finish();
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        // The rules page opens only when loaded bank card data holds a non-empty ruleUrl;
        // otherwise the right button does nothing.
        if (bankCardData != null && bankCardData.withdraw != null && !TextUtils.isEmpty(bankCardData.withdraw.ruleUrl))
            startActivitry(BridgeActivity.class, new String[][]{{"url", bankCardData.withdraw.ruleUrl}, {"title", "提现规则说明"}});
    }

    @OnClick({R.id.tv_all_money, R.id.tv_apply, R.id.bankcard_layout, R.id.agree_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_btn:
                if (!TextUtils.isEmpty(agree_url)) {
                    startActivitry(BridgeActivity.class, new String[][]{{"url", agree_url}, {"title", "自由职业者合作协议"}});
                }
                break;
            case R.id.bankcard_layout:
                // Identity status must be exactly "1" to continue; any other value opens the
                // identity upload prompt before the card status is checked.
                if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
                    display_ids_dialog(0);
                } else if ("0".equals(sh_bank_card_status)) {
                    display_ids_dialog(1);
                } else {
                    startActivitry(BankCardManageActivity.class, new String[][]{{"url", url}});
                }
                break;
            case R.id.tv_all_money:
                etApplyMoney.setText(amount);
                break;
            case R.id.tv_apply:
                // The checks run in order and stop at the first failure: empty, no certified card,
                // below 10, above the balance, agreement unchecked while shown, identity, then
                // card status.
                String money = etApplyMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    return;
                }
                if (bankCardData == null || bankCardData.bankcard == null || TextUtils.isEmpty(bankCardData.bankcard.bankcardCertificationId)) {
                    showToast("请绑定一张银行卡");
                    return;
                }
                // For example "9.99" stops here, and with amount "50" an entry of "60" stops at
                // the next check.
                if (Double.valueOf(money) < 10) {
                    showToast("提现金额不可小于 10 元");
                    return;
                }
                if (Double.valueOf(money) > Double.valueOf(amount)) {
                    showToast("您的金额已超出可提现额度");
                    return;
                }
                // The checkbox matters only while the agreement row is visible, which means the
                // contract is unsigned.
                if (!agree_checkbox.isChecked() && agree_layout.getVisibility() == View.VISIBLE) {
                    showToast("请同意提现协议");
                    return;
                }
                if (!UserDataManager.getInstance().getCheckIdCardStatus().equals("1")) {
                    display_ids_dialog(0);
                } else if ("0".equals(sh_bank_card_status)) {
                    display_ids_dialog(1);
                } else {
                    if (agree_layout.getVisibility() == View.VISIBLE) {
                        CashAgreementDialog cashAgreementDialog = new CashAgreementDialog(mContext);
                        cashAgreementDialog.setOnChooseListerner(new CashAgreementDialog.OnChooseListerner() {
                            @Override
                            public void confirm() {
                                cashAgreementDialog.dismiss();
                                // With slider checks on, the slider is skipped once
                                // CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3 and the code is
                                // requested directly with empty slider data; below 3 the slider
                                // runs and its onSuccess makes the request.
                                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                                        mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "", true);
                                    } else {
                                        captchaUtil.start();
                                    }
                                } else {
                                    mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "", true);
                                }
                            }

                            @Override
                            public void cancel() {
                                cashAgreementDialog.dismiss();
                            }
                        });

                        cashAgreementDialog.setAgree_url(agree_url);
                        cashAgreementDialog.show();
                    } else {
                        // Same code request choice as the agreement dialog's confirm, used when
                        // the contract is already signed and no dialog is needed.
                        if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                            if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                                mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "", true);
                            } else {
                                captchaUtil.start();
                            }
                        } else {
                            mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "", true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 弹出实名认证 / 绑定银行卡提示弹窗
     */
    private void display_ids_dialog(int status) {
        // Status 0 prompts an identity upload and 1 prompts a card rebind; any other value leaves
        // the texts empty and confirm does nothing but close.
        String content = "";
        String certain_txt = "";
        if (status == 0) {
            content = "为保证您的资金账户安全，请上传您本人身份证用于账户安全保护";
            certain_txt = "去上传";
        } else if (status == 1) {
            content = "您并未绑定本人银行卡请重新绑卡";
            certain_txt = "去绑定";
        }
        cashCommonDialog = new CashCommonDialog(mContext, content, "取消", certain_txt, 1);
        int finalStatus = status;
        cashCommonDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
            @Override
            public void confirm() {
                cashCommonDialog.dismiss();
                if (finalStatus == 0) {
                    // Goes through the router with FCBaseIntercept to the real-name authentication
                    // page; the next onResume reloads the card data.
                    ARouter.getInstance().build("/setting/real_name_auth").navigation(GainCashActivity.this, new FCBaseIntercept());
                } else if (finalStatus == 1) {
                    startActivitry(BankCardManageActivity.class, new String[][]{{"url", url}});
                }

            }

            @Override
            public void cancel() {
                cashCommonDialog.dismiss();
            }
        });
        cashCommonDialog.show();
    }

    @Override
    public void applySuccess(String applyMoney) {
        // The code dialog is closed before the "refresh" broadcast and the move to the success
        // screen, which gets the applied amount; this activity then finishes.
        if (codeDialog != null && codeDialog.get() != null && codeDialog.get().isShowing()) {
            codeDialog.get().dismiss();
        }
        Intent intent = new Intent();
        intent.setAction("refresh");
        GainCashActivity.this.sendBroadcast(intent);
        Intent intent2 = new Intent(GainCashActivity.this, WithdrawSuccessActivity.class);
        intent2.putExtra("amount", applyMoney);
        startActivityForResult(intent2, 103);
        finish();
    }

    @Override
    public void applyFailed(String errorMsg) {
        showToast(errorMsg);
        if (codeDialog != null && codeDialog.get() != null && codeDialog.get().isShowing()) {
            // Resets the code dialog's views so the user can enter a new code without reopening
            // it.
            codeDialog.get().initViews();
        }
    }

    @Override
    public void getCaptchaSuccess() {
        // A dialog that is already showing means this was a resend, so it only restarts; otherwise
        // a new dialog is built and stored.
        if (codeDialog != null && codeDialog.get() != null && codeDialog.get().isShowing()) {
            codeDialog.get().reStart();
        } else {
            WithdrawCodeDialog dialog = new WithdrawCodeDialog(getActivity());
            dialog.setOnGetCaptchaClickListener(new WithdrawCodeDialog.WithdrawCodeDialogClickListener() {
                @Override
                public void getCaptchaClickListener(String code) {
                    // Resends go out only when the stored mobile passes the phone number check;
                    // the code argument is passed as the slider data with false for a resend.
                    if (StringsUtils.isPhoneNum(UserDataManager.getInstance().getMobile())) {
                        mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", code, false);
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }

                @Override
                public void submitClickListener(String captcha) {
                    String money = etApplyMoney.getText().toString().trim();
                    // Reads the amount again at submit time and sends "1" when the agreement row
                    // is visible, so an unsigned contract is accepted together with this
                    // withdrawal.
                    mPresenter.balanceCashAdd(bankCardData.bankcard.bankcardCertificationId, money, captcha, agree_layout.getVisibility() == View.VISIBLE ? "1" : "0");
                }
            });
            dialog.show();
            dialog.setViewCodePage();
            codeDialog = new WeakReference<>(dialog);
        }
    }

    @Override
    public void getCaptchaFailed() {
        if (codeDialog != null && codeDialog.get() != null && codeDialog.get().isShowing()) {
            // Only the loading state is cleared, so the dialog stays open for another try.
            codeDialog.get().hiddenLoading();
        }
    }

    @Override
    public void getCaptchaFailed(String errorMsg) {

        showToast(errorMsg);
        if (codeDialog != null && codeDialog.get() != null && codeDialog.get().isShowing()) {
            codeDialog.get().hiddenLoading();
        }
    }

    @Override
    public void getBankCardFail(String msg) {
        // Resets the card row to the add-card placeholder without clearing bankCardData or
        // sh_bank_card_status.
        bank_image.setImageResource(R.mipmap.insert_bank_icon);
        bank_card.setText("请先添加银行卡");
        bank_name.setText("银行卡");
    }

    @Override
    public void showBankCard(NewBankCardBean bankCardData) {
        // Stored even when null, which makes the apply click ask the user to bind a card.
        this.bankCardData = bankCardData;
        if (bankCardData != null) {
            if (bankCardData.withdraw != null && !TextUtils.isEmpty(bankCardData.withdraw.ruleUrl))
                url = bankCardData.withdraw.ruleUrl;
            if (bankCardData.withdrawContract != null) {
                // The agreement row is shown only for an unsigned contract, and that visibility
                // decides both the checkbox check and the flag sent with the withdrawal.
                if (bankCardData.withdrawContract.isSigned) {
                    agree_layout.setVisibility(View.GONE);
                } else {
                    agree_layout.setVisibility(View.VISIBLE);
                }
                agree_url = bankCardData.withdrawContract.ruleUrl;
            }
            // When bankcard is null, the card status and card views keep their earlier values.
            if (bankCardData.bankcard != null) {
                sh_bank_card_status = bankCardData.bankcard.bankcardStatus;
                if (!TextUtils.isEmpty(bankCardData.bankcard.bankcardNumber)) {
                    bank_image.setImageResource(R.mipmap.bank_default_icon);
                    bank_card.setText(bankCardData.bankcard.bankcardNumber);
                    bank_name.setText(bankCardData.bankcard.bankName);
                    // Status "0" shows the not-usable label; the same value sends the apply click
                    // to the rebind dialog.
                    if ("0".equals(bankCardData.bankcard.bankcardStatus)) {
                        non_use_txt.setVisibility(View.VISIBLE);
                    } else {
                        non_use_txt.setVisibility(View.GONE);
                    }
                } else {
                    bank_image.setImageResource(R.mipmap.insert_bank_icon);
                    bank_card.setText("请先添加银行卡");
                    bank_name.setText("银行卡");
                }
            }
        }
    }

    /**
     * Recomputes the apply button state, just as the watcher added to the amount field does.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        set_withdraw_btn_status();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
