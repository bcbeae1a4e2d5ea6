/*
 * Lets the user withdraw part of their available balance to a bank card. On first setup the
 * fragment asks the presenter for preview data, which arrives in showData and fills the card
 * labels, the balance text and dataBean. A text watcher keeps the typed amount within that balance
 * and to two decimals, and switches the withdraw button on or off. Tapping withdraw asks the
 * presenter for the charge, whose result opens ApplyWithdrawDialog; from there the user requests
 * an SMS code, possibly after a slide captcha, and submits, and applyWithdrawSuccess opens the
 * details page. The card in use can be switched through SelectBankCardDialog or replaced by a new
 * card returned from DealerBankCardInsertActivity.
 */
package com.meldevio.app.modules.income;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.DoubleClickUtil;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.modules.income.contract.ApplyWithdrawContract;
import com.meldevio.app.modules.income.contract.ApplyWithdrawPresenter;
import com.meldevio.app.modules.income.dealer.DealerBankCardInsertActivity;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;
import com.meldevio.app.modules.income.model.ApplyWithdrawBean;
import com.meldevio.app.modules.income.model.WithdrawChargeBean;
import com.meldevio.app.modules.income.widget.ApplyWithdrawDialog;
import com.meldevio.app.modules.income.widget.SelectBankCardDialog;
import com.meldevio.app.utils.CaptchaUtil;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 申请提现
 */

@Route(path = "/income/ApplyWithdrawFragment")
public class ApplyWithdrawFragment extends BaseFragment<ApplyWithdrawPresenter> implements ApplyWithdrawContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Preview data from the presenter, null until showData runs; until then the watcher counts the
     * balance as 0 and the withdraw click does nothing.
     */
    private ApplyWithdrawBean dataBean;
    /**
     * Card certificate id sent with applyWithdraw; replaced by showData, by a pick in
     * SelectBankCardDialog and by a card returned from DealerBankCardInsertActivity.
     */
    private String bankCardCertId;
    private SPUtils spUtils;

    private ApplyWithdrawDialog applyWithdrawDialog;
    /**
     * Amount taken from the charge result, not from the typed text; it is what submitClickListener
     * passes to applyWithdraw.
     */
    private String totalAmount;
    private SelectBankCardDialog selectBankCardDialog;

    private CountDownTimer timer2;
    /**
     * Used both as the request code when starting DealerBankCardInsertActivity and as the result
     * code that onActivityResult waits for.
     */
    public static final int REFRESH_CARD = 0X3;

    public static ApplyWithdrawFragment newInstance() {
        return new ApplyWithdrawFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_apply_withdraw, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        spUtils = SPUtils.getInstance();
        // The button stays unclickable until the watcher sees a positive amount.
        tvWithdraw.setClickable(false);

        Utils.setDin(etWithdrawMoney, getActivity());
        showSoftInput(etWithdrawMoney);//获取光标

        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Parses the new text, using 0 for empty input, a lone "." or text that isNumeric
                // rejects, such as "12a".
                double inputMoney = (!TextUtils.isEmpty(s.toString()) && isNumeric(s.toString()) && !".".equals(s.toString())) ? Double.parseDouble(s.toString()) : 0.00;

                double canWithdrawMoney = ((dataBean != null && !TextUtils.isEmpty(dataBean.availableBalance)) &&
                        isNumeric(dataBean.availableBalance) && !".".equals(dataBean.availableBalance)) ? Double.parseDouble(dataBean.availableBalance) : 0.00;

                // An amount above the balance is replaced by the balance itself: typing "150" with
                // a balance of "100.5" leaves "100.5". setText runs this callback again for the
                // new text before the outer call goes on, and s is then pointed at the new text so
                // the checks below see it.
                if (inputMoney > canWithdrawMoney) {
                    if (dataBean != null) {
                        etWithdrawMoney.setText(dataBean.availableBalance);
                        etWithdrawMoney.setSelection(etWithdrawMoney.getText().toString().length());
                        s = etWithdrawMoney.getText().toString();
                    }
                }

                // Read from the field after any clamping, so the button state follows the value
                // actually shown.
                double lastInputMoney = (!TextUtils.isEmpty(etWithdrawMoney.getText().toString()) && isNumeric(etWithdrawMoney.getText().toString()) && !".".equals(etWithdrawMoney.getText().toString())) ? Double.parseDouble(etWithdrawMoney.getText().toString()) : 0.00;

                // Keeps at most two digits after the point: "12.345" has 6 - 1 - 2 = 3, so it is
                // cut to "12.34" and the cursor is moved to the end.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etWithdrawMoney.setText(s);
                    etWithdrawMoney.setSelection(s.length());
                }

                // Only a positive amount makes the button clickable with the red background;
                // anything else leaves it unclickable with the grey one.
                if (etWithdrawMoney.getText().toString().length() > 0 && lastInputMoney > 0) {
                    tvWithdraw.setClickable(true);
                    tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_fc2a52);
                } else {
                    tvWithdraw.setClickable(false);
                    tvWithdraw.setBackgroundResource(R.drawable.shape_radius24_f0f2f5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Requested after the watcher is registered; the answer arrives in showData or
        // showDataFailed.
        mPresenter.getWithdrawPreviewData();
    }

    /**
     * Matches an optional leading + or - followed by any run of digits and dots, so "+12.5" and ""
     * match while "12a" does not.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    private CaptchaUtil captchaUtil;
    private String phoneNum;

    @Override
    public void onResume() {
        super.onResume();
        // A new CaptchaUtil is built on every resume. Its success callback requests the SMS code
        // for phoneNum, which getCaptchaClickListener sets before it calls start().
        captchaUtil = new CaptchaUtil(mContext, "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String ticket) {
                if (!TextUtils.isEmpty(phoneNum)) {
                    ProgressLoginDialog progressLoginDialog = new ProgressLoginDialog(getActivity());
                    mPresenter.getCaptcha(phoneNum, "withdraw", ticket, progressLoginDialog);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @OnClick({R.id.back, R.id.tv_withdraw, R.id.tv_withdraw_all, R.id.view_exchange_bank})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            // Loads the user's cards; the list comes back in getBankSuccess, which opens the
            // picker.
            case R.id.view_exchange_bank:
                ProgressLoginDialog progressLoginDialog = new ProgressLoginDialog(getActivity());
                mPresenter.getBankCardInfo(progressLoginDialog);
                break;
            case R.id.tv_withdraw_all:
                // Filling in the full balance also passes through the text watcher, which enables
                // the button when the balance is positive.
                if (dataBean != null) {
                    etWithdrawMoney.setText(dataBean.availableBalance);
                    etWithdrawMoney.setSelection(etWithdrawMoney.getText().toString().length());
                }
                break;
            case R.id.tv_withdraw:
                // Goes ahead only when DoubleClickUtil.isClick(1000) returns true and preview data
                // exists; the charge result arrives in withdrawChargeSuccess.
                if (DoubleClickUtil.isClick(1000)) {
                    if (dataBean != null) {
                        ProgressLoginDialog progress2LoginDialog = new ProgressLoginDialog(getActivity());
                        mPresenter.withdrawCharge(etWithdrawMoney.getText().toString().trim(), progress2LoginDialog);
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any child that returns REFRESH_CARD
        // with data updates the selected card and closes the picker.
        if (resultCode == REFRESH_CARD) {
            if (data != null) {
                if (selectBankCardDialog != null) {
                    selectBankCardDialog.dismiss();
                }
                bankCardCertId = data.getStringExtra("bankcardCertId");
                if (selectBankCardDialog != null) {
                    selectBankCardDialog.updateBankCardCertId(bankCardCertId);
                }
                tvBankName.setText(data.getStringExtra("bankName"));
                String bankCardCode = data.getStringExtra("bankCode");
                // Longer numbers are masked down to their first and last four digits, so
                // "6222021234567890" shows "6222 **** **** **** 7890"; with four digits or fewer
                // the previous label stays.
                if (!TextUtils.isEmpty(bankCardCode) && bankCardCode.length() > 4) {
                    String start = bankCardCode.substring(0, 4);
                    String end = bankCardCode.substring(bankCardCode.length() - 4);
                    tvBankCode.setText(String.format("%s **** **** **** %s", start, end));
                }
            }
        }
    }

    @Override
    public void showData(ApplyWithdrawBean applyWithdrawBean) {
        if (applyWithdrawBean != null) {
            // Keeps the preview and its card as the current selection, and tells an open picker
            // which card is now selected.
            dataBean = applyWithdrawBean;
            bankCardCertId = applyWithdrawBean.bankcardCertId;
            if(selectBankCardDialog!=null){
                selectBankCardDialog.updateBankCardCertId(bankCardCertId);
            }
            tvBankName.setText(applyWithdrawBean.bankShortName);
            tvBankCode.setText(applyWithdrawBean.bankCard);
            // textBeforeMinimum and textThroughMinimum give the offsets of the second span. With a
            // balance of "100.50" and a minimum of "10", balanceLabel is 6 chars, so span1 covers
            // 5..12. textBeforeMinimum is 19 chars and textThroughMinimum is 21, so span2 covers
            // the "10".
            String balanceLabel = "可用金额 ¥";
            String textBeforeMinimum = balanceLabel + applyWithdrawBean.availableBalance + "（最小提现金额";
            String textThroughMinimum = textBeforeMinimum + applyWithdrawBean.minAmount;
            SpannableString spannableString = new SpannableString(textThroughMinimum + "元）");
            // the highlight covers the currency sign as well as the amount
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#E79635"));
            spannableString.setSpan(span1, balanceLabel.length() - 1, balanceLabel.length() + applyWithdrawBean.availableBalance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#E79635"));
            spannableString.setSpan(span2, textBeforeMinimum.length(), textThroughMinimum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBalance.setText(spannableString);
        }
    }

    @Override
    public void applyWithdrawSuccess(ApplyWithdrawBean applyWithdrawBean) {
        // Opens the withdrawal details page for the returned bookId inside a FragmentHostActivity,
        // then finishes the current activity.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/income/WithdrawDetailsFragment")
                .withString(WithdrawDetailsFragment.PAGE_TYPE, WithdrawDetailsFragment.WITHDRAW_DETAILS)
                .withString("withdraw_id", applyWithdrawBean.bookId)
                .navigation();
        FragmentHostActivity.openFragment(getActivity(), fragment);
        getActivity().finish();
    }


    @Override
    public void showDataFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getBankSuccess(List<DealerBankCardBean> dealerBankCardBeanList) {
        // A new picker is built for each card list. Picking a card updates bankCardCertId and both
        // labels; adding a card starts DealerBankCardInsertActivity, whose REFRESH_CARD result
        // onActivityResult handles.
        selectBankCardDialog = new SelectBankCardDialog(getActivity(), dealerBankCardBeanList, bankCardCertId);
        selectBankCardDialog.setOnButtonClickListener(new SelectBankCardDialog.OnBankCardClickListener() {
            @Override
            public void bankCardClickListener(String bankName, String bankCode, String credId) {
                bankCardCertId = credId;
                if(selectBankCardDialog!=null){
                    selectBankCardDialog.updateBankCardCertId(bankCardCertId);
                }
                tvBankName.setText(bankName);
                tvBankCode.setText(bankCode);
                selectBankCardDialog.dismiss();
                ToastUtil.showToast("更换成功");
            }

            @Override
            public void addBankClickListener() {
               Intent intent=new Intent(ApplyWithdrawFragment.this.getActivity(),DealerBankCardInsertActivity.class);
               intent.putExtra("from_type","applyWithdrawPage");
               ApplyWithdrawFragment.this.startActivityForResult(intent,REFRESH_CARD);
            }
        });
        selectBankCardDialog.show();
    }

    @Override
    public void getBankCardFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void withdrawChargeSuccess(WithdrawChargeBean withdrawChargeBean) {
        // totalAmount is kept for the later submit; the dialog drives both the SMS code request
        // and the final submission.
        totalAmount = withdrawChargeBean.totalAmount;
        applyWithdrawDialog = new ApplyWithdrawDialog(getActivity(), withdrawChargeBean);
        applyWithdrawDialog.setOnGetCaptchaClickListener(new ApplyWithdrawDialog.OnGetCaptchaClickListener() {
            @Override
            public void getCaptchaClickListener(String phoneNum) {
                // Only a valid phone number is stored and used. With the slide captcha on, the
                // code is requested at once with an empty ticket when
                // CaptchaUtil.CAPTCHA_NUMBER_TIMES is at least 3; below that, captchaUtil.start()
                // runs first and its onSuccess sends the ticket. With it off, the request goes out
                // at once.
                if (StringsUtils.isPhoneNum(phoneNum)) {
                    ApplyWithdrawFragment.this.phoneNum = phoneNum;
                    if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                            ProgressLoginDialog progress2LoginDialog = new ProgressLoginDialog(getActivity());
                            mPresenter.getCaptcha(phoneNum, "withdraw", "", progress2LoginDialog);
                        } else {
                            captchaUtil.start();
                        }
                    } else {
                        ProgressLoginDialog progress2LoginDialog = new ProgressLoginDialog(getActivity());
                        mPresenter.getCaptcha(phoneNum, "withdraw", "", progress2LoginDialog);
                    }
                } else {
                    showToast("请输入正确的手机号");
                }

            }

            @Override
            public void submitClickListener(String verifyCode, String smsSession) {
                ProgressLoginDialog progressLoginDialog = new ProgressLoginDialog(getActivity());
                // Submits totalAmount from the charge result, the card in bankCardCertId, and the
                // code and session from the dialog; success lands in applyWithdrawSuccess.
                mPresenter.applyWithdraw(bankCardCertId, totalAmount, verifyCode, smsSession, progressLoginDialog);
            }
        });
        applyWithdrawDialog.show();
    }

    @Override
    public void withdrawChargeFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getCaptchaResult(String smsSession) {
        // The result is read as a boolean string: only "true", in any case, stores the send time
        // under "apply_withdraw_time" and moves the dialog to its code page. applyWithdrawDialog
        // is set by withdrawChargeSuccess, which comes before any code request.
        if (Boolean.parseBoolean(smsSession)) {
            spUtils.put("apply_withdraw_time", System.currentTimeMillis());
            applyWithdrawDialog.setViewCodePage();
        } else {
            showToast("获取验证码失败，请重试");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer2 != null) {
            timer2.cancel();
        }
    }
}
