/*
 * Runs a password-recovery screen. As the user types a phone number, it is regrouped into 3, 4 and
 * 4 digits, and the verify button is enabled only once 11 digits are present. A tap on verify
 * validates the number, then either asks the presenter for an SMS code at once or first runs the
 * slider captcha, whose success also leads to the request. The presenter answers through
 * getCaptchaResult or showError, and success opens the code login screen. A login success event
 * closes the hosting activity.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.contract.ForgetPwdContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.ForgetPwdPresenter;
import com.meldevio.app.utils.CaptchaUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/ForgetPwdFragment")
public class ForgetPwdFragment extends FCBaseFragment<ForgetPwdPresenter> implements ForgetPwdContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    private SPUtils spUtils;
    /**
     * Holds the number with spaces stripped, as captured in onClick. The captcha callback and
     * getCaptchaResult reuse it, so both see the number as it was at tap time.
     */
    private String phoneNum;
    private CaptchaUtil captchaUtil;
    /**
     * Filled by the injector from the "mobile" argument and may be null.
     */
    @Autowired(name = "mobile")
    String mobile;


    public static ForgetPwdFragment newInstance() {
        return new ForgetPwdFragment();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        etPhone.requestFocus();
        spUtils = SPUtils.getInstance();
        showSoftInput(etPhone);
        initEtHint(etPhone, "请输入手机号码", 13);
        // This setText runs before the watcher is added, so the prefilled number is not regrouped
        // here. The later setText from the arguments comes after the watcher is added and is
        // regrouped.
        if (mobile != null && mobile.length() > 0) etPhone.setText(mobile);
        tvVerify.setClickable(false);
        tvVerify.setBackgroundResource(R.drawable.login_unable_click_bkg);
        tvVerify.setClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text only resets the typeface. The button state stays as it was, since the
                // code below is skipped.
                if (charSequence == null || charSequence.length() == 0) {
                    etPhone.setTypeface(Typeface.DEFAULT);
                    return;
                }
                // Rebuild the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                // Spaces are dropped except at indices 3 and 8, the separator slots, and a space
                // is put before the 4th and 9th kept characters. Typing 4 after "123" gives
                // "1234", which becomes "123 4"; a full entry becomes "123 4567 8901".
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i == 3 || i == 8 || charSequence.charAt(i) != ' ') {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewriting only when the result differs stops the recursion: setText calls this
                // listener again, and the second pass finds the text already formatted.
                if (!sb.toString().equals(charSequence.toString())) {
                    // The cursor goes after the edited character, then moves past or back over a
                    // separator. Typing 4 into "123" gives start 3, before 0; sb has a space at 3,
                    // so index goes from 4 to 5, after "123 4". Deleting the space in "123 4"
                    // gives start 3, before 1; the space comes back and index 3 puts the cursor
                    // before it.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    etPhone.setText(sb.toString());
                    // Math.min keeps the selection inside the text when the computed index runs
                    // past its end.
                    etPhone.setSelection(Math.min(index, sb.length()));
                }
                if (etPhone.getText().toString().length() > 0) {
                    Utils.setDin(etPhone, getContext());
                } else {
                    etPhone.setTypeface(Typeface.DEFAULT);
                }
                // The length check of 11 counts digits only, with the separators removed.
                String phone = etPhone.getText().toString().trim().replace(" ", "");
                if (phone.length() == 11) {
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_able_click_bkg);
                    tvVerify.setTextColor(0xFFFFFFFF);
                } else {
                    tvVerify.setClickable(false);
                    tvVerify.setBackgroundResource(R.drawable.login_unable_click_bkg);
                    tvVerify.setTextColor(0xFFFFFFFF);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This setText passes through the watcher, so the number is regrouped and the button
        // enabled when it has 11 digits. The cursor is then moved to the end.
        String phoneNumber = getArguments().getString("mobile");
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
            etPhone.setSelection(etPhone.getText().toString().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The captcha helper and its listener are rebuilt on each resume. onClick uses the helper,
        // so it depends on onResume having run.
        captchaUtil = new CaptchaUtil(getContext(), "忘记密码");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // A passed captcha sends its validate token with the request and disables the
                // button until the presenter answers. A failed captcha re-enables the button.
                mPresenter.getCaptcha(phoneNum, "forget_password", validate);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {
                tvVerify.setClickable(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {

        // getActivity is null once the fragment is detached, in which case there is nothing to
        // finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.tv_verify})
    void onClick(View view) {
        if (view.getId() == R.id.tv_verify) {
            // Separators are removed before validating, so "123 4567 8901" is checked as
            // 12345678901.
            phoneNum = etPhone.getText().toString().trim().replace(" ", "");
            if (StringsUtils.isPhoneNum(phoneNum)) {
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {//开启滑块验证
                    // Once the static captcha count has reached 3, the code is requested with an
                    // empty token instead of starting the slider again.
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(phoneNum, "forget_password", "");
                        tvVerify.setClickable(false);
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    mPresenter.getCaptcha(phoneNum, "forget_password", "");
                    tvVerify.setClickable(false);
                }
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void getCaptchaResult(String result) {
        // Boolean.valueOf is true only for the text "true" in any letter case; any other string,
        // or null, counts as failure.
        if (Boolean.valueOf(result)) {
            spUtils.put("quick_time", System.currentTimeMillis());
            // The stored phone keeps its separators, since trim removes only the ends, unlike
            // phoneNum passed to the next screen.
            spUtils.put("quick_phone", etPhone.getText().toString().trim().toString().trim());
            tvVerify.setClickable(true);
            ARouter.getInstance()
                    .build("/login/CodeLoginActivity")
                    .withString("phone", phoneNum)
                    .withString("from", "forgetPwdPage")
                    .navigation();
        } else {
            // Failure restores the enabled look and the label so the user can request again.
            showToast("获取验证码失败，请重试");
            tvVerify.setClickable(true);
            tvVerify.setBackgroundResource(R.drawable.login_able_click_bkg);
            tvVerify.setText("获取验证码");
        }
    }


    @Override
    public void showError(String msg) {
        // tvVerify is null after the bindings are cleared, so an error arriving after the view is
        // gone only shows the toast.
        if (tvVerify != null) {
            tvVerify.setClickable(true);
        }
        showToast(msg);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected boolean useEventBus() {
        // Returning true turns on event bus use in the base fragment, which loginSuccessEvent
        // needs in order to be called.
        return true;
    }
}
