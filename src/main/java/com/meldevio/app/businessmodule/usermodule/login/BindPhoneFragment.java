/*
 * Runs a two-page phone-binding step of a login flow inside BindPhoneActivity, with the page
 * chosen by the "index" argument: page 0 takes and formats a phone number, and page 1 takes the
 * SMS code behind a 60-second resend countdown. Clicks request a code either straight from
 * BindPhonePresenter or after a slider captcha. The presenter then calls back into the
 * BindPhoneContract.View methods here. The pages share their data through public fields on the
 * host activity (phone, code, union_id, auth_type, nick_name, headimgurl), so page 0 must store
 * activity.phone before page 1 uses it. A finished check either stores the customer id and token
 * and closes the activity, or stores them under "_temp" keys and opens BindInviteActivity.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.contract.BindPhoneContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.BindPhonePresenter;
import com.meldevio.app.businessmodule.usermodule.login.dialog.InviteDialog;
import com.meldevio.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.meldevio.app.businessmodule.usermodule.login.util.LoginUtil;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.utils.CaptchaUtil;

/**
 * 绑定手机号
 */

public class BindPhoneFragment extends FCBaseFragment<BindPhonePresenter> implements BindPhoneContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;

    /**
     * True once the user has ticked the agreement box; the "tv_verify" click refuses to request a
     * code while it is false.
     */
    private boolean isSelected = false;
    private CaptchaUtil captchaUtil;
    private SPUtils spUtils;
    private String shType;

    /**
     * Page selector read from the arguments: 0 is the phone-entry page and 1 is the code-entry
     * page; any other value shows neither section.
     */
    private int index;
    private String intentSource;

    @BindView(R.id.codeEditView)
    CodeEditView codeEditView;
    @BindView(R.id.get_code_txt)
    TextView getCodeTxt;
    private CountDownTimer timer;
    private String descs;

    @BindView(R.id.bind_phone_codell)
    LinearLayout bindPhoneCodell;
    @BindView(R.id.bind_phone_phonell)
    RelativeLayout bindPhonePhonell;
    @BindView(R.id.view_agreement)
    View viewAgreement;
    /**
     * Shake animation on the agreement row, started with infinite repeats and ended by mHandler.
     */
    ObjectAnimator nopeAnimator;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Host activity, cast in requireInitUIAndData; it holds the phone, code and third-party
     * profile fields that both pages read and write.
     */
    private BindPhoneActivity activity;

    private String inviteId; //邀请码ID
    private InviteDialog dialog;
    LoginSuccessData login_success_data;

    private AuthBindBean.DataBean dataBean;

    @BindView(R.id.tv_code_verify)
    TextView tv_code_verify;

    InviterPopModel inviter_pop;

    /**
     * Hides the base class's navigation bar.
     */
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    /**
     * Requires non-null arguments and a BindPhoneActivity host, since both are dereferenced or
     * cast without checks.
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        index = getArguments().getInt("index", 0);
        intentSource = getArguments().getString("intentSource");
        inviter_pop = (InviterPopModel) getArguments().getSerializable("inviter_pop");
        login_success_data = (LoginSuccessData) getArguments().getSerializable("login_success_data");
        // Seeds rewardId from the inviter-code popup data passed in, if every level of that chain
        // is present.
        if (login_success_data != null && login_success_data.getInviter_code_select_pop() != null && login_success_data.getInviter_code_select_pop().bindInviterCode != null) {
            rewardId = login_success_data.getInviter_code_select_pop().bindInviterCode.rewardId;
        }
        activity = (BindPhoneActivity) getActivity();
        if (index == 0) {
            etPhone.setVisibility(View.VISIBLE);
            initEtHint(etPhone, "请输入手机号", 15);
            bindPhonePhonell.setVisibility(View.VISIBLE);
            tvVerify.setText("下一步");
        } else if (index == 1) {
            bindPhoneCodell.setVisibility(View.VISIBLE);
            bindPhonePhonell.setVisibility(View.GONE);
            codeEditView.showSoftInput(null);
            getCodeTxt.setClickable(false);
        }
        spUtils = SPUtils.getInstance();
        captchaUtil = new CaptchaUtil(getContext(), "微信登录绑定手机号");
        if (index == 1) {
            // Only the code page gets a timer: 60 s total with a tick each second, started at once
            // because arriving on this page means a code was just sent.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Milliseconds left become whole seconds, e.g. l = 42300 gives "42", so the
                    // first 2 characters are coloured blue and the rest dark.
                    String time = l / 1000 + "";
                    String msg = time + " 秒后重新发送";
                    SpannableString spannableString = new SpannableString(msg);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7399E5")), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#141922")), time.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (getCodeTxt != null) {
                        getCodeTxt.setText(spannableString);
                    }
                }

                @Override
                public void onFinish() {
                    getCodeTxt.setClickable(true);
                    String msg = "没收到验证码？" + " 重新发送";
                    SpannableString spannableString = new SpannableString(msg);
                    // Characters 0–6 are the 7-character question and stay dark, and the rest from
                    // the space through "重新发送" is blue, marking the resend link.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#141922")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7399E5")), 7, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getCodeTxt.setText(spannableString);
                }
            };
            timer.start();
        }


        // Reformats the number as 3-4-4 groups while typing (e.g. "13812345678" becomes "138 1234
        // 5678") and enables tv_verify only for a valid number.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Returns early on empty text, which also covers the call made after the field is
                // cleared.
                if (charSequence == null || charSequence.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    // Keeps a space only where it sits at source index 3 or 8; any other space the
                    // user typed is dropped.
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        // When the rebuilt text reaches length 4 or 9 and its last char is a
                        // digit, a space is put before that digit. E.g. "1384" becomes "138 4".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) == ' ') {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // Rewrites the field only when the text changed, because setText fires this
                // listener again and equal text stops the loop.
                if (!sb.toString().equals(charSequence.toString())) {
                    // Cursor position after the edit. Typing a 4th digit (start 3, before 0) hits
                    // the inserted space at 3, so index goes to 5, right after "138 4". Deleting
                    // instead steps back one.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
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
                    etPhone.setSelection(index);
                }
                // Validity is tested on this call's text with spaces removed; the nested call
                // caused by setText re-checks the reformatted text.
                String noSpaceNumber = charSequence.toString().replace(" ", "");
                tvVerify.setEnabled(StringsUtils.isPhoneNum(noSpaceNumber) ? true : false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A fully entered code is stored on the host and enables the confirm button. Any
        // incomplete code disables it again.
        codeEditView.setOnCodeFinishListener(new CodeEditView.OnCodeFinishListener() {
            @Override
            public void onFinish(String code) {
                activity.code = code;
                tv_code_verify.setClickable(true);
                tv_code_verify.setBackgroundResource(R.drawable.login_able_click_bkg);
            }
        });

        codeEditView.setOnCodeUnFinishListener(new CodeEditView.OnCodeUnFinishListener() {
            @Override
            public void onUnFinish() {
                tv_code_verify.setClickable(false);
                tv_code_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
            }
        });


        //滑块验证
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            // The slider captcha result may arrive off the UI thread, so the view changes are
            // posted with runOnUiThread, while the request uses the captcha message as its token.
            @Override
            public void onSuccess(String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseShowCommitLoading("正在获取验证码");
                        if (getCodeTxt != null)
                            getCodeTxt.setClickable(false);
                        if (tvVerify != null)
                            tvVerify.setEnabled(false);
                    }
                });

                mPresenter.getCaptcha(activity.phone, "slogin", message);
            }

            // A failed or closed slider makes both request buttons clickable again so the user can
            // retry.
            @Override
            public void onFailed() {
                tvVerify.setClickable(true);
                getCodeTxt.setClickable(true);
            }
        });

        //取消请求
        if (mCommitLoading != null) {
            // Cancelling the loading dialog clears the presenter's pending Rx subscriptions, so
            // their callbacks no longer arrive. It is wired only if mCommitLoading already exists
            // at this point.
            mCommitLoading.setCancellable(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mPresenter.mRxManager.clear();
                    dialog.dismiss();
                }
            });
        }

        // Submits the entered code with the spaceless phone, the temporary customer id from an
        // earlier step, and the third-party profile fields held by the host.
        tv_code_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseShowCommitLoading("加载中...");
                String noSpaceNumber = activity.phone.trim().replace(" ", "");
                mPresenter.checkCaptcha(activity.code, noSpaceNumber, "slogin", SPUtils.getInstance().getString("customer_id_temp"), "",
                        Config.uid, activity.union_id,activity.auth_type,activity.nick_name,activity.headimgurl);
            }
        });
    }

    /**
     * A hidden page stops its countdown; the timer is kept, so a resend can start it again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Cancelling and nulling the timer here makes the same cleanup in onDestroy a no-op.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stores the send time under "quick_time" and restores the buttons disabled while requesting.
     */
    @Override
    public void getCaptchaSuccess() {
        spUtils.put("quick_time", System.currentTimeMillis());
        getCodeTxt.setClickable(true);
        tvVerify.setEnabled(true);
        baseHiddenCommitLoading();
        // On page 0 the host switches to page 1 with the displayed (spaced) number. On page 1 it
        // is a resend, so the countdown restarts from 60 s.
        if (index == 0) {
            activity.setCurrentPage(1, etPhone.getText().toString());
        } else {
            timer.start();
        }
    }

    /**
     * Shows the server message and re-enables both request buttons so the user can try again.
     */
    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        getCodeTxt.setClickable(true);
        tvVerify.setEnabled(true);
        baseHiddenCommitLoading();
    }

    /**
     * Both popup flags false means login is complete. Any popup flag true sends the user on to the
     * invite-binding screen.
     */
    @Override
    public void checkSuccess(LoginSuccessData loginSuccessData) {
        baseHiddenCommitLoading();
        if (loginSuccessData.isIs_show_code_select_pop() == false && loginSuccessData.isIs_show_user_info_pop() == false) {
            showToast("登录成功");
            // Permanent credentials go under "customer_id" and "customer_token". Login and
            // home-refresh events are posted, and result 101 tells the caller that login
            // succeeded.
            SPUtils.getInstance().put("customer_id", loginSuccessData.getCustomer_id());
            SPUtils.getInstance().put("customer_token", loginSuccessData.getToken());
            UserDataManager.getInstance().updateUserStatus(loginSuccessData.isIs_disable());
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            activity.setResult(101);
            activity.finish();
            // MainActivity is started only when it is not already the current activity, so no
            // second copy is stacked.
            if (!UtilActivity.isCurActivity("MainActivity"))
                startActivitryWithBundle(MainActivity.class, (String[][]) null);
        } else {
            // Keeps the response as the fragment's latest login data for skip_login in the invite
            // dialog.
            inviter_pop = loginSuccessData.getInviter_pop();
            login_success_data = loginSuccessData;
            login_success_data.setInviter_pop(inviter_pop);
            login_success_data.setToken(loginSuccessData.getToken());
            login_success_data.setCustomer_id(loginSuccessData.getCustomer_id());
            login_success_data.setMobile(loginSuccessData.getMobile());
            login_success_data.setNeed_bind_inviter(loginSuccessData.isNeed_bind_inviter());
            // Non-empty id and token are kept under "_temp" keys, because the user is not fully
            // logged in yet. Later calls reuse the temp id, and authBindSuccess falls back to both
            // values.
            if (TextUtils.isEmpty(loginSuccessData.getCustomer_id()) == false) {
                SPUtils.getInstance().put("customer_id_temp", loginSuccessData.getCustomer_id());
            }
            if (TextUtils.isEmpty(loginSuccessData.getToken()) == false) {
                SPUtils.getInstance().put("customer_token_temp", loginSuccessData.getToken());
            }
            if (loginSuccessData.getInviter_code_select_pop() != null && loginSuccessData.getInviter_code_select_pop().bindInviterCode != null) {
                rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
            }

            // Hands the phone, third-party profile, invite popup and full login data to
            // BindInviteActivity.
            Intent intent = new Intent(getActivity(), BindInviteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", activity.auth_type);
            bundle.putString("phone", activity.phone);
            bundle.putString("union_id", activity.union_id);
            bundle.putString("nick_name", activity.nick_name);
            bundle.putString("headimgurl", activity.headimgurl);
            bundle.putSerializable("inviter_pop", loginSuccessData.getInviter_pop());
            bundle.putSerializable("lg_data", loginSuccessData);
            intent.putExtras(bundle);
            // Started from the activity, so the result of REQUEST_CODE is delivered to the
            // activity's result handler, not to this fragment's.
            getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
        }
    }

    /**
     * Only shows the error and hides the loading dialog; the code stays entered so the user can
     * retry.
     */
    @Override
    public void checkFailded(String message, String errorCodeCheck) {
        showToast(message);
        baseHiddenCommitLoading();
    }

    /**
     * Code "30000" keeps the invite dialog open and refreshes it with the returned invite info and
     * reward id. Any other code counts as a finished bind.
     */
    @Override
    public void authBindSuccess(String code, AuthBindData authBindData, String message, String inviteCode) {
        UserDataManager.getInstance().updateInviteCode(inviteCode);
        if ("30000".equals(code)) {
            rewardId = authBindData.getInviteInfo().getReward_id();
            dialog.refreshInviteInfo(authBindData.getInviteInfo(), authBindData.getNotice());
        } else {
            if (dialog != null) dialog.dismiss();
            // Each credential prefers the value in the response and falls back to the "_temp"
            // value saved in checkSuccess. With null data nothing is written.
            if (authBindData != null) {
                if (!TextUtils.isEmpty(authBindData.getCustomer_id())) {
                    SPUtils.getInstance().put("customer_id", authBindData.getCustomer_id());
                } else {
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));
                }
                if (!TextUtils.isEmpty(authBindData.getToken())) {
                    SPUtils.getInstance().put("customer_token", authBindData.getToken());
                } else {
                    SPUtils.getInstance().put("customer_token", SPUtils.getInstance().getString("customer_token_temp"));
                }
            }
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            activity.setResult(101);
            activity.finish();
            if (!UtilActivity.isCurActivity("MainActivity"))
                startActivitryWithBundle(MainActivity.class, (String[][]) null);
        }
        // Runs on both branches, so the server message is shown whether the dialog stays open or
        // the activity closes.
        baseHiddenCommitLoading();
        showToast(message);
    }

    @Override
    public void authBindFailded(String message) {
        baseHiddenCommitLoading();
        showToast(message);
    }

    /**
     * A newly looked-up invite code replaces inviteId and clears rewardId, so the next confirm
     * sends an empty reward id unless a later response sets one.
     */
    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        inviteId = inviteInfoData.getInvite_id();
        rewardId = "";
        dialog.refreshInviteInfo(inviteInfoData, "");
    }

    /**
     * Shows the lookup error inside the invite dialog rather than as a toast.
     */
    @Override
    public void showInviteInfoFail(String message) {
        dialog.refreshErrorInfo(message);
    }

    @OnClick({R.id.iv_check_btn, R.id.tv_verify, R.id.get_code_txt, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getServiceRuleUrl()},
                        {"title", "葵花市场服务协议"}});
                break;
            // Toggles acceptance of the agreement and swaps the checkbox icon to match.
            case R.id.iv_check_btn: {
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.icon_lg_no_sel);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.icon_lg_sel);
                }
            }
            break;
            // Without acceptance the agreement row shakes, and mHandler ends the shake 500 ms
            // later.
            case R.id.tv_verify:
                if (!isSelected) {
                    startLeftAndRightShake();
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    ToastUtil.showToast("请先同意《用户服务协议》");
                    return;
                }
                // Only the phone page acts on this button; page 1 submits through tv_code_verify.
                if (index == 0) {
                    String noSpaceNumber = etPhone.getText().toString().trim().replace(" ", "");
                    if (StringsUtils.isPhoneNum(noSpaceNumber)) {
                        activity.phone = noSpaceNumber;
                        // With the slider captcha on, once CaptchaUtil.CAPTCHA_NUMBER_TIMES
                        // reaches 3 the slider is skipped and a code is requested directly with an
                        // empty token.
                        if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                            if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                                mPresenter.getCaptcha(noSpaceNumber, "slogin", "");
                                tvVerify.setEnabled(false);
                                return;
                            }
                            captchaUtil.start();
                        } else {
                            baseShowCommitLoading("正在获取验证码");
                            mPresenter.getCaptcha(noSpaceNumber, "slogin", "");
                            tvVerify.setEnabled(false);
                        }
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            // The resend link uses activity.phone, which was already stored as spaceless digits on
            // page 0. It follows the same slider rule as the phone page but shows no loading
            // dialog.
            case R.id.get_code_txt:
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(activity.phone, "slogin", "");
                        getCodeTxt.setClickable(false);
                        return;
                    }
                    captchaUtil.start();
                } else {
                    mPresenter.getCaptcha(activity.phone, "slogin", "");
                    getCodeTxt.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * LoginUtil.nope builds the animator, and the infinite repeat keeps it running until mHandler
     * ends it.
     */
    private void startLeftAndRightShake() {
        nopeAnimator = LoginUtil.nope(viewAgreement);
        nopeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        nopeAnimator.start();
    }

    /**
     * Any message ends the shake if it is still running; tv_verify posts message 0 with a 500 ms
     * delay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (nopeAnimator != null && nopeAnimator.isRunning()) {
                nopeAnimator.end();
            }
        }
    };

    /**
     * Reward id sent with authBind. It is set from the inviter-code popup data or an authBind
     * "30000" response, and cleared by a new invite lookup.
     */
    private String rewardId = "";

    /**
     * The invite dialog is built once and reused, so the listener keeps the loginSuccessData from
     * the first call for its nonce, while setData passes each call's data to the dialog.
     */
    private void show_pop_dialog(LoginSuccessData loginSuccessData) {

        if (dialog == null) {
            dialog = new InviteDialog(getActivity(), new InviteDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void getByInviteCode(String code) {
                    //请求邀请信息
                    mPresenter.getInviteInfo(code);
                }

                // Binds with the chosen invite code, the temp customer id and the current
                // rewardId.
                @Override
                public void confirm(String code) {
                    baseShowCommitLoading("登录中");
                    mPresenter.authBind(activity.auth_type, activity.phone, activity.union_id, code,
                            Config.uid, activity.nick_name, activity.headimgurl, loginSuccessData.getNonce(),
                            SPUtils.getInstance().getString("customer_id_temp"), rewardId);
                }

                // Skipping the invite finishes login with the stored login data, the same way
                // checkSuccess does. It does nothing when no data is held.
                @Override
                public void skip_login() {
                    if (login_success_data == null) {
                        return;
                    }


                    showToast("登录成功");
                    SPUtils.getInstance().put("customer_id", login_success_data.getCustomer_id());
                    SPUtils.getInstance().put("customer_token", login_success_data.getToken());
                    UserDataManager.getInstance().updateUserStatus(login_success_data.isIs_disable());
                    EventBusManager.post(EventBusManager.createLoginSuccessEvent());
                    EventBusManager.post(EventBusManager.createHomeRefreshEvent());
                    setResult();
                    getActivity().finish();
                    if (!UtilActivity.isCurActivity("MainActivity"))
                        startActivitryWithBundle(MainActivity.class, (String[][]) null);
                }
            });
        }
        dialog.show();
        dialog.setData(loginSuccessData);
    }

    /**
     * Copies an optional "result_code" extra from the host's starting intent into its result;
     * Integer.valueOf throws if that text is not a number.
     */
    private void setResult() {
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            String result_code = getActivity().getIntent().getExtras().getString("result_code");
            if (!TextUtils.isEmpty(result_code)) {
                getActivity().setResult(Integer.valueOf(result_code));
            }
        }
    }

    /**
     * Cancelling again here covers teardown when onDestroyView left a timer, and the null check
     * makes a second call harmless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_bind_phone;
    }
}
