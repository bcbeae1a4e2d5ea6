/*
 * Collects the fields for binding a dealer's bank card and hands them to the presenter in two
 * steps: a captcha request, then the bind request carrying the typed code. onCreate asks the
 * presenter for the holder info, and showBankInfo stores the answer in moreBean, whose bankList
 * feeds the bank picker; until that answer arrives the picker does nothing. Both steps pass
 * through checkCard, which requires a picked bank, so bank.bankcardCertId is only read once bank
 * is set. The presenter answers through captchaSent and bindSuccess, and the countdown that
 * captchaSent starts is cancelled in onDestroy.
 */
package com.meldevio.app.modules.income.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.ApplyWithdrawFragment;
import com.meldevio.app.modules.income.contract.DealerBankCardInsertContract;
import com.meldevio.app.modules.income.contract.DealerBankCardInsertPresenter;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardMoreBean;
import com.meldevio.app.modules.income.model.ApplyWithdrawBean;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.TitlebarView;

/**
 * 经销商添加银行卡：持卡人为实名认证的本人，选银行、填卡号与预留手机号，短信验证并同意协议后绑定。
 * Opened from the withdraw page (from_type "applyWithdrawPage") the new card goes back with
 * ApplyWithdrawFragment.REFRESH_CARD; from the card list with DealerBankCardManageActivity.REFRESH_CARD.
 */
public class DealerBankCardInsertActivity extends BaseActivity<DealerBankCardInsertPresenter> implements DealerBankCardInsertContract.View {
    TitlebarView title_view;
    TextView name;
    TextView card_id;
    TextView bank_name;
    EditText bankcard_number;
    EditText phone;
    EditText et_verify;
    TextView confirm_submit;
    TextView tv_get_yan;
    View viewProtocol;
    ImageView ivCheck;
    TextView tvProtocolFirst;
    TextView tvProtocolMiddle;
    TextView tvProtocolLast;

    /**
     * Holder's name, ID number and the banks on offer, set by showBankInfo; null until the
     * presenter answers.
     */
    private DealerBankCardMoreBean moreBean;
    /**
     * The bank picked in the dialog; checkCard refuses both the captcha and the submit while it is
     * null.
     */
    private DealerBankCardMoreBean.BankBean bank;
    /**
     * Protocol checkbox state, flipped by the checkbox and the first protocol text; confirm_submit
     * needs it true.
     */
    private boolean agreed;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_bank_card_insert);
        ButterKnife.bind(this);
        title_view.setTitle("添加银行卡");
        // The bank list and holder details come only from this request, so the bank picker stays
        // inert until showBankInfo runs.
        mPresenter.getBankCardMoreInfo();
    }

    /**
     * One handler for every clickable view; card number and phone are read and trimmed up front
     * because both the captcha and submit branches check them.
     */
    void onClick(View view) {
        String cardNo = bankcard_number.getText().toString().trim();
        String mobile = phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bank_name:
                // With no data yet or an empty list, the tap is ignored rather than opening an
                // empty dialog.
                if (moreBean != null && moreBean.bankList != null && !moreBean.bankList.isEmpty()) {
                    String[] items = new String[moreBean.bankList.size()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = moreBean.bankList.get(i).getPickerViewText();
                    }
                    new AlertDialog.Builder(this).setTitle("选择银行").setItems(items, (dialog, which) -> {
                        // which indexes items, built from bankList in the same order, so the shown
                        // label and the stored bean match.
                        bank = moreBean.bankList.get(which);
                        bank_name.setText(items[which]);
                    }).show();
                }
                break;
            case R.id.tv_get_yan:
                if (checkCard(cardNo, mobile)) {
                    // Disabled before the request so repeated taps don't send several SMS;
                    // captchaSent enables it again on failure or when the countdown ends.
                    tv_get_yan.setClickable(false);
                    mPresenter.getDealerCaptcha(bank.bankcardCertId, cardNo, mobile);
                }
                break;
            case R.id.confirm_submit:
                // Card checks run first, so a missing bank is reported before a missing code or an
                // unticked agreement.
                if (!checkCard(cardNo, mobile)) {
                    return;
                }
                if (TextUtils.isEmpty(et_verify.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (!agreed) {
                    showToast("请阅读并同意相关协议");
                } else {
                    mPresenter.bindBankCard(bank.bankcardCertId, cardNo, mobile, et_verify.getText().toString().trim());
                }
                break;
            case R.id.view_check:
            // Tapping the box or the first protocol text toggles agreement; the middle and last
            // texts open the service and privacy rules instead.
            case R.id.tv_protocol_first:
                agreed = !agreed;
                ivCheck.setImageResource(agreed ? R.mipmap.icon_bank_card_checked : R.mipmap.icon_bank_card_check);
                break;
            case R.id.tv_protocol_middle:
                CommonUtil.goAnyWhere(this, SystemConfigStorage.getInstance().getServiceRuleUrl(), "", "", "", "");
                break;
            case R.id.tv_protocol_last:
                CommonUtil.goAnyWhere(this, SystemConfigStorage.getInstance().getPrivacyRuleUrl(), "", "", "", "");
                break;
        }
    }

    /**
     * Returns true only when a bank is picked, the card number is not empty and the mobile passes
     * StringsUtils.isPhoneNum; otherwise it shows the toast of the first failing rule and returns
     * false.
     */
    private boolean checkCard(String cardNo, String mobile) {
        if (bank == null) {
            showToast("请选择银行");
        } else if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入银行卡号");
        } else if (!StringsUtils.isPhoneNum(mobile)) {
            showToast("请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void showBankInfo(DealerBankCardMoreBean bean) {
        // A null bean leaves moreBean null, so the bank picker keeps ignoring taps.
        if (bean != null) {
            moreBean = bean;
            name.setText(bean.realName);
            card_id.setText(bean.idNo);
        }
    }

    /**
     * 发送成功后 60 秒内不可重发
     */
    @Override
    public void captchaSent(boolean sent) {
        // On failure the button only becomes clickable again and no countdown starts.
        if (!sent) {
            tv_get_yan.setClickable(true);
            return;
        }
        // 60000 ms with 1000 ms ticks; onTick gets the remaining milliseconds, so 45300 shows
        // "45s后重发" because integer division drops the fraction.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_get_yan.setText((l / 1000) + "s后重发");
            }

            @Override
            public void onFinish() {
                tv_get_yan.setClickable(true);
                tv_get_yan.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void bindSuccess(ApplyWithdrawBean bean) {
        showToast("绑定成功");
        // From the withdraw page the result carries the new card's id, bank short name and card
        // value so that page can select it; from anywhere else only the refresh code is returned.
        if ("applyWithdrawPage".equals(getIntent().getStringExtra("from_type"))) {
            setResult(ApplyWithdrawFragment.REFRESH_CARD, new Intent().putExtra("bankcardCertId", bean.bankcardCertId)
                    .putExtra("bankName", bean.bankShortName).putExtra("bankCode", bean.bankCard));
        } else {
            setResult(DealerBankCardManageActivity.REFRESH_CARD);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when no captcha was ever sent successfully.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
