/*
 * Runs the withdrawal screen: the user types an amount, picks a bank card, requests an SMS code
 * and submits, and the presenter answers through showData, captchaSuccess and applyResult. Screen
 * state lives in shared fields. moneyTotal is the balance from the latest showData, which is
 * requested on every onResume. editMoney is the amount parsed by the text watcher, and
 * bankcard_cert_id is the card chosen in the bank list or defaulted by showData. Submit is enabled
 * only while 0 < editMoney <= moneyTotal, and both the watcher and showData re-check this because
 * either value can change first. Sending a code may first pass a slide captcha, depending on
 * system config.
 */
package com.meldevio.app.businessmodule.vipmodule.financial_management.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.BankCardBean;
import com.meldevio.app.businessmodule.vipmodule.financial_management.bean.CashBaseInfoData;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.CashIndexContract;
import com.meldevio.app.businessmodule.vipmodule.financial_management.contract.CashIndexPresenter;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.utils.CaptchaUtil;
import com.meldevio.app.widget.CommonDialog;

import java.math.BigDecimal;

@Route(path = "/cash/index")
public class CashIndexActivity extends FCBaseActivity<CashIndexPresenter> implements CashIndexContract.View
{

    @BindView(R.id.cash_protocol_text)
    TextView cashProtocolText;
    @BindView(R.id.cash_protocol_box)
    CheckBox cashProtocolBox;
    @BindView(R.id.cash_edit)
    EditText cashEdit;
    @BindView(R.id.cash_edit_hint)
    TextView cashEditHint;
    @BindView(R.id.cash_all)
    TextView cashAll;
    @BindView(R.id.cash_edit_desc)
    TextView cashEditDesc;
    @BindView(R.id.cash_code_et)
    EditText cashCodeEt;
    @BindView(R.id.cash_code_send)
    TextView cashCodeSend;
    @BindView(R.id.cash_bank_name)
    TextView cashBankName;
    @BindView(R.id.cash_bank_logo)
    ImageView cashBankLogo;
    @BindView(R.id.cash_submit)
    TextView cashSubmit;
    @BindView(R.id.tips_tv)
    TextView tipsTv;

    /**
     * Request code for the bank list screen; onActivityResult acts only on results carrying this
     * code.
     */
    private final static int REQUEST_CODE = 3;

    /**
     * Countdown created on each successful code send; kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Stays 0 until the first showData, so any positive typed amount reads as over the balance and
     * keeps submit disabled.
     */
    private float moneyTotal = 0;
    private float editMoney = 0f;
    private String protocol_target;
    /**
     * Card id sent with the withdrawal; a card picked from the bank list takes precedence over the
     * default from showData.
     */
    private String bankcard_cert_id;

    private CaptchaUtil captchaUtil;
    /**
     * Filled from the launching Intent by the ARouter injector; passed on to getBaseInfo, the
     * record screen and applyCash.
     */
    @Autowired(name = "source")
    String source;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar naviBar) {
        naviBar.setTitle("提现")
                .setRightBtnText("提现记录")
                .setRightBtnTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash_index;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The captcha flow asks for a code only after the captcha passes, and disables the send
        // button until captchaSuccess reports back; on failure the button is re-enabled.
        captchaUtil = new CaptchaUtil(mContext, "提现");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String captchaVerifyParam) {
                //发送验证码...
                if(!TextUtils.isEmpty(UserDataManager.getInstance().getMobile())) {
                    mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw",captchaVerifyParam);
                    cashCodeSend.setClickable(false);
                }
            }

            @Override
            public void onFailed() {
                cashCodeSend.setClickable(true);

            }
        });

        cashEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence v, int start, int before, int count) {
                // A lone "." is cleared; the clear fires this watcher again with empty text.
                if (v.toString().equals(".")) {
                    cashEdit.getText().clear();
                }
                if (v.toString().contains(".")) {
                    // Cuts input to two decimals. For "12.345": length 6, dot at 2, 6-1-2=3 > 2,
                    // so it keeps substring(0, 5) = "12.34" and moves the cursor to the end.
                    // setText re-enters this watcher with the cut text.
                    if (v.length() - 1 - v.toString().indexOf(".") > 2) {
                        String s = v.toString().subSequence(0,
                                v.toString().indexOf(".") + 3).toString();
                        cashEdit.setText(s);
                        cashEdit.setSelection(s.length());
                    }
                }
                cashEditHint.setVisibility(v.length() > 0 ? View.GONE : View.VISIBLE);
                // Reads the field again instead of v, so the value parsed is the text after any
                // clearing or cutting above.
                String s = cashEdit.getText().toString();
                if (TextUtils.isEmpty(s))
                    editMoney = 0;
                else {
                    // A trailing dot is dropped before parsing, so "12." gives 12.
                    if (s.endsWith("."))
                        editMoney = Float.parseFloat(s.substring(0, s.length() - 1));
                    else
                        editMoney = Float.parseFloat(s);
                }
                // Over the balance shows a red warning; otherwise it shows the formatted available
                // balance in blue.
                if (editMoney > moneyTotal) {
                    cashEditDesc.setText("金额超过可提余额");
                    cashEditDesc.setTextColor(Color.parseColor("#f1444d"));
                } else {
                    cashEditDesc.setText(new StringBuffer("可提余额:")
                            .append("¥")
                            .append(Utils.decimalFormat(new BigDecimal(moneyTotal))));
                    cashEditDesc.setTextColor(Color.parseColor("#2995e6"));
                }
                // Example with balance 100: 50 enables submit, while 150 or an empty field (0)
                // greys it out and disables it.
                cashSubmit.setBackgroundColor(Color.parseColor(editMoney <= moneyTotal && editMoney > 0 ? "#212121" : "#cccccc"));
                cashSubmit.setEnabled(editMoney <= moneyTotal && editMoney > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onNavigationRightClick() {
        ARouter.getInstance().build("/cash/record")
                .withString("source",source)
                .navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance, tips and default card each time the screen returns, including after
        // the bank list or the agreement page.
        mPresenter.getBaseInfo(source,true);
    }

    @OnClick({R.id.cash_all, R.id.cash_bank_layout, R.id.cash_code_send, R.id.cash_protocol_link, R.id.cash_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.cash_protocol_link:
                // Opens the agreement URL taken from the last showData.
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", protocol_target}, {"title", "用户协议"}});
                break;
            case R.id.cash_all:
                // Puts the whole balance into the field. setText triggers the watcher, which
                // parses it and updates the submit state; the cursor goes to the end, e.g. after
                // "100.5".
                if (moneyTotal > 0) {
                    cashEdit.setText(String.valueOf(moneyTotal));
                    cashEdit.setSelection(String.valueOf(moneyTotal).length());
                }
                break;
            case R.id.cash_code_send:
                // There are three paths. With the slide captcha off, the code is requested at
                // once. With it on and CAPTCHA_NUMBER_TIMES at 3 or more, the code is requested
                // with an empty captcha parameter. Otherwise the captcha runs first and its
                // onSuccess sends the request. Disabling the button before a direct request blocks
                // repeat sends until captchaSuccess.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        cashCodeSend.setClickable(false);
                        mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw","");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    cashCodeSend.setClickable(false);
                    mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw","");
                }
                break;
            case R.id.cash_bank_layout:
                // Opened for a result; the chosen card comes back in onActivityResult.
                ARouter.getInstance().build("/bank/list").navigation(this, REQUEST_CODE);
                break;
            case R.id.cash_submit:
                // Checks card and code only; the amount is already limited by submit being enabled
                // solely for 0 < amount <= balance.
                if (TextUtils.isEmpty(bankcard_cert_id)) {
                    showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(cashCodeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Sends the typed text as a plain decimal string from BigDecimal, so the amount
                // does not pass through the float editMoney.
                mPresenter.applyCash(new BigDecimal(cashEdit.getText().toString()).toPlainString(),
                        bankcard_cert_id,
                        UserDataManager.getInstance().getMobile(),
                        cashCodeEt.getText().toString(),
                        source);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the card set here is already non-empty when
        // showData arrives and is not replaced by the default.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            BankCardBean bean = (BankCardBean) data.getSerializableExtra("bank_card");
            ViewTransformUtil.glideImageView(getActivity(), bean.cardBg, cashBankLogo, R.drawable.flower_placeholder);
            cashBankName.setText(bean.bankShort);
            bankcard_cert_id = bean.bankcardCertId;
        }
    }

    @Override
    public void failureData() {

    }

    @Override
    public void showData(CashBaseInfoData data) {
        // A non-empty signing URL shows a dialog; confirming opens the signing page, while
        // cancelling or Back closes this screen.
        if(!TextUtils.isEmpty(data.getSign_contract())){
            showCommonDialog("首次提现需签署提现协议，前去签署？","确定","取消",data.getSign_contract());
        }
        protocol_target = data.getProtocol_target();
        // The server's default card fills in only when no card has been chosen yet.
        if (TextUtils.isEmpty(bankcard_cert_id)) {
            bankcard_cert_id = data.getBankcard_cert_id();
            if (!TextUtils.isEmpty(bankcard_cert_id)) {
                ViewTransformUtil.glideImageView(getActivity(), data.getBankcard_icon(), cashBankLogo, R.drawable.flower_placeholder);
                cashBankName.setText(data.getBank_short_name());
            }
        }
        // The text watcher does not fire here, so the balance label and submit state are refreshed
        // directly against the current editMoney.
        moneyTotal = data.getAvailable_balance();
        cashEditDesc.setText(new StringBuffer("可提余额:")
                .append("¥")
                .append(Utils.decimalFormat(new BigDecimal(moneyTotal))));
        cashEditDesc.setTextColor(Color.parseColor("#2995e6"));
        cashSubmit.setBackgroundColor(Color.parseColor(editMoney <= moneyTotal && editMoney > 0 ? "#212121" : "#cccccc"));
        cashSubmit.setEnabled(editMoney <= moneyTotal && editMoney > 0);
        String s = data.getTips();
        if(!TextUtils.isEmpty(s)){
            // Turns each "#n" marker into a line break and strips all spaces; empty tips leave the
            // previous text in place.
            s = s.replaceAll("#n","\n").replaceAll(" ","");
            tipsTv.setText(s);
        }
    }


    /**
     * Builds the signing dialog: confirm opens url in BridgeActivity, and cancel finishes the
     * activity.
     */
    private void showCommonDialog(String title, String confirmText,String cancelText, String url){
        CommonDialog dialog = new CommonDialog.Builder(mContext)
                .setTitle(title)
                .setOnConfirmClickListener(confirmText, new CommonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        startActivitry(BridgeActivity.class, new String[][]{{"url", url}});
                    }
                })
                .setOnCancelClickListener(cancelText, new CommonDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                }).createDialog();
        // Back is consumed and finishes the activity rather than only closing the dialog, so the
        // screen cannot be used while the dialog is skipped.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    finish();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }


    @Override
    public void captchaSuccess(boolean isSuccess) {
        if (isSuccess) {
            // A 60-second countdown ticking each second. For l = 45000 the button shows "45s后重发",
            // with the span colouring only "45s" (0 to 3). onFinish restores the underline and
            // makes the button clickable again.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    cashCodeSend.setTextColor(Color.parseColor("#999FAA"));
                    String time = (l / 1000) + "s";
                    String content = time + "后重发";
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#397be6"));
                    spannableString.setSpan(span, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cashCodeSend.setText(spannableString);
                    cashCodeSend.setBackgroundResource(0);
                }

                @Override
                public void onFinish() {
                    cashCodeSend.setClickable(true);
                    cashCodeSend.setBackgroundResource(R.drawable.text_underline_397be6);
                    String time = "重新获取";
                    SpannableString spannableString = new SpannableString(time);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#397be6"));
                    spannableString.setSpan(span, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cashCodeSend.setText(spannableString);
                }
            };
            timer.start();
        } else {
            // A failed send re-enables the button at once, without a countdown.
            cashCodeSend.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so ticks stop updating views after destroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void applyResult(boolean isSuccess,String message) {
        // On success it opens the success page with the server message and closes this screen; on
        // failure it only shows the message.
        if(isSuccess){
            ARouter.getInstance().build("/pay/success")
            .withString("msg",message)
                    .navigation();
            finish();
        }else{
            showToast(message);
        }
    }

    /**
     * @param v        class实例
     * @param keyValue 参数参照 {"参数key","参数value"}
     */
    protected void startActivitryWithBundle(@NonNull Class v, String[][] keyValue) {
        Intent it = new Intent(this, v);
        Bundle bb = new Bundle();
        // With null keyValue the Intent carries no extras; each pair puts ss[0] as the key and
        // ss[1] as the value, and a repeated key keeps the last value.
        if (keyValue != null) {
            for (String[] ss : keyValue) {
                bb.putString(ss[0], ss[1]);
            }
            it.putExtras(bb);
        }
        startActivity(it);
    }
}
