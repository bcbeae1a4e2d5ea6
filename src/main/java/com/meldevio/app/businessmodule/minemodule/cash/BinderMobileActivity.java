/*
 * Binds a phone number to the signed-in user through a two-step form: the phone field gates the
 * request-code button, and the code field gates the submit button. Both buttons route through
 * onClick to the presenter. Requesting a code either calls the presenter directly or first runs a
 * CaptchaUtil check whose listener then calls the presenter. The presenter answers through the
 * four BinderPhoneContract.View callbacks. These start a 60-second lockout after a code is sent,
 * re-enable the button when sending fails, and on a successful bind store the number and finish
 * with result 104.
 */
package com.meldevio.app.businessmodule.minemodule.cash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.cash.contract.BinderPhoneContract;
import com.meldevio.app.businessmodule.minemodule.cash.contract.BinderPhonePresenter;
import com.meldevio.app.utils.CaptchaUtil;
import com.google.gson.Gson;

public class BinderMobileActivity extends FCBusinessActivity<BinderPhonePresenter> implements BinderPhoneContract.View {

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.view_code)
    View viewCode;
    Gson gson;
    /**
     * Last trimmed phone number read in onClick; the captcha listener and authBindSuccess both
     * read it, so onClick must set it before either of them runs.
     */
    String phoneNum;
    String verifyCode;
    CaptchaUtil captchaUtil;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The code row and its divider start hidden, and nothing in this class shows them again.
        rlCode.setVisibility(View.GONE);
        viewCode.setVisibility(View.GONE);
        gson = new Gson();
        // Both buttons start non-clickable; the watchers below enable them once the inputs reach
        // the required lengths.
        tvVerify.setClickable(false);
        tvLogin.setClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 11 characters enables the request button, so typing a
                // 12th digit disables it again. Full phone validation happens later in onClick
                // through StringsUtils.isPhoneNum.
                if (s.length() == 11) {
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xffCC363C);
                } else {
                    tvVerify.setClickable(false);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_1);
                    tvVerify.setTextColor(0xffCCCCCC);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit becomes clickable only at exactly 6 characters. onClick reads the field
                // again and still rejects an empty or shorter code.
                if (s.length() == 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xffffffff);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(0xffffffff);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        captchaUtil = new CaptchaUtil(mContext);
        // When the captcha passes, its token is sent with the same bind_mobile scene as the direct
        // requests. The button stays locked until getCaptchaSuccess or getCaptchaFailed answers,
        // while a failed captcha just unlocks the button.
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String verify) {
                mPresenter.getCaptcha(phoneNum, "bind_mobile", verify);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {
                tvVerify.setClickable(true);
            }
        });
    }

    @OnClick({R.id.login_back, R.id.tv_verify, R.id.tv_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                // An invalid number only shows a toast and leaves the button state unchanged.
                if (StringsUtils.isPhoneNum(phoneNum)) {
                    // With the slide-page captcha switched on in system config, the captcha runs
                    // only while CaptchaUtil.CAPTCHA_NUMBER_TIMES is below 3. At 3 or more the
                    // code is requested directly with an empty token, the same as when the captcha
                    // is off.
                    if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                            mPresenter.getCaptcha(phoneNum, "bind_mobile", "");
                            tvVerify.setClickable(false);
                        } else {
                            captchaUtil.start();
                        }
                    } else {
                        mPresenter.getCaptcha(phoneNum, "bind_mobile", "");
                        tvVerify.setClickable(false);
                    }
                } else {
                    showToast(getString(R.string.please_enter_valid_phone_number));
                }
                break;
            case R.id.tv_login:
                phoneNum = etPhone.getText().toString().trim();
                verifyCode = etVerifyCode.getText().toString().trim();
                // Checks run in order: phone format, then an empty code, then a code shorter than
                // 6. Only input that passes all three reaches mPresenter.bindMobile, which takes
                // the code first and the phone second.
                if (StringsUtils.isPhoneNum(phoneNum)) {
                    if (TextUtils.isEmpty(verifyCode)) {
                        showToast(getString(R.string.verification_code_must_be_filled));
                    } else if (verifyCode.length() < 6) {
                        showToast(getString(R.string.length_verification_code_insufficient));
                    } else {
                        mPresenter.bindMobile(verifyCode, phoneNum);
                    }
                } else {
                    showToast(getString(R.string.please_enter_valid_phone_number));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard of the phone field before the activity leaves the foreground.
        hideSoftInput(etPhone);
        super.onPause();
    }

    @Override
    public void getCaptchaSuccess() {
        // Grey styling is applied at once while the button stays non-clickable from the request
        // step; onFinish restores the red style and makes it clickable.
        tvVerify.setBackgroundResource(R.drawable.login_bg_1);
        tvVerify.setTextColor(0xffCCCCCC);
        // Counts down 60000 ms in 1000 ms steps. Integer division drops the remainder, so 59400 ms
        // remaining shows as 59s.
        CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                tvVerify.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvVerify.setClickable(true);
                tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                tvVerify.setTextColor(0xffCC363C);
                tvVerify.setText(getString(R.string.get_verification_code));
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }
        };

        countDownTimer.start();
        // The phone field is frozen for the countdown so the number the code was sent to cannot be
        // edited; onFinish makes it focusable again and requests focus.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
    }

    @Override
    public void getCaptchaFailed() {
        showToast(getString(R.string.get_verification_code_failed));
        // Restores the request button to its initial clickable red state so the user can retry
        // straight away.
        tvVerify.setClickable(true);
        tvVerify.setBackgroundResource(R.drawable.login_bg_3);
        tvVerify.setTextColor(0xffCC363C);
        tvVerify.setText(getText(R.string.get_verification_code));
    }

    @Override
    public void authBindSuccess() {
        showToast(getString(R.string.bind_successfully));
        // Updates the locally stored mobile before finishing. Result code 104 is what
        // CashAccountActivity checks in order to continue into the withdrawal screen.
        UserDataManager.getInstance().updateUserMobile(phoneNum);
        setResult(104);
        finish();
    }

    @Override
    public void authBindFailded() {
        // On failure the screen stays open with the entered values, so the user can submit again.
        showToast(getString(R.string.binding_failed));
    }
}
