/*
 * Screen that binds a withdrawal bank card. The holder name and ID number come from the stored
 * user's real-name data, the bank is picked from a list the presenter fetches, and the card
 * number, phone and SMS code are typed in. Clicks call the presenter, which answers through
 * showBanks, captchaSuccess and addSuccess; on success the screen sets RESULT_OK and finishes. A
 * 60-second countdown blocks resending the code and is cancelled in onDestroy.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.BankCardInsertContract;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.BankCardInsertPresenter;

import java.util.List;

/**
 * 添加提现银行卡：持卡人为实名认证的本人，选银行、填卡号与预留手机号、短信验证后绑定，成功返回 RESULT_OK
 */
@Route(path = "/cash/dealer/DealerBankCardInsertActivity")
public class BankCardInsertActivity extends FCBaseActivity<BankCardInsertPresenter> implements BankCardInsertContract.View {
    FCNavigationBar navigationBar;
    TextView name;
    TextView card_id;
    TextView bank_name;
    EditText bankcard_number;
    EditText phone;
    EditText et_verify;
    TextView confirm_submit;
    TextView tv_get_yan;
    private CountDownTimer timer;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bank_card_insert;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        // 页面自带导航栏
        bar.setVisibility(View.GONE);
        // Index 0 is handled as the back action; other indexes are ignored.
        navigationBar.setTitle("添加银行卡").setGzgNavigationListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        name.setText(UserDataManager.getInstance().getIdCardRealName());
        card_id.setText(UserDataManager.getInstance().getIdCardNo());
    }

    /**
     * Dispatches by view id. The bank field loads banks, the code button checks the phone first,
     * and submit checks the fields in order and stops at the first empty one with its own toast.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_name:
                mPresenter.getBanks();
                break;
            case R.id.tv_get_yan:
                // Only the length is checked, so an entry of 10 trimmed characters is rejected
                // with a toast while the button stays enabled.
                if (phone.getText().toString().trim().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Disabled before the request so repeated taps cannot send several codes;
                // captchaSuccess re-enables it on failure or when the countdown ends.
                tv_get_yan.setClickable(false);
                mPresenter.getCaptcha(phone.getText().toString().trim());
                break;
            case R.id.confirm_submit:
                // bank_name is filled only from the bank dialog, so it stays empty until a bank is
                // chosen.
                if (TextUtils.isEmpty(bank_name.getText())) {
                    showToast("请选择银行");
                } else if (TextUtils.isEmpty(bankcard_number.getText().toString().trim())) {
                    showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(et_verify.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else {
                    mPresenter.addBankCard(bank_name.getText().toString(), bankcard_number.getText().toString().trim(),
                            phone.getText().toString().trim(), et_verify.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showBanks(List<String> banks) {
        // A null or empty list opens no dialog and shows no message.
        if (banks == null || banks.isEmpty()) {
            return;
        }
        String[] items = banks.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("选择银行")
                .setItems(items, (dialog, which) -> bank_name.setText(items[which]))
                .show();
    }

    /**
     * 发送成功后 60 秒内不可重发
     */
    @Override
    public void captchaSuccess(boolean isSuccess) {
        if (!isSuccess) {
            tv_get_yan.setClickable(true);
            return;
        }
        // Ticks every second for 60 seconds; onTick shows whole seconds left, so 45500 ms
        // remaining displays 45s.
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
    public void addSuccess(String message) {
        showToast(TextUtils.isEmpty(message) ? "添加成功" : message);
        // Set before finish so the starting screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching views after destruction; timer stays null if no
        // code was sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
