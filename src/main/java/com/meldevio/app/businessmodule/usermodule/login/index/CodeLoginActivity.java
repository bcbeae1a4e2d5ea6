/*
 * Runs the SMS code screen that either logs the user in or, when "from" is "forgetPwdPage", checks
 * the code before opening the new-password page. A countdown locks the resend link, and the code
 * field enables the verify button once the code is complete. Resend requests go to the presenter
 * either directly or first through a slider captcha. Presenter callbacks then store the customer
 * id and token in SPUtils, post login events and close the screen, or hand off to
 * BindInviteActivity or the ban page. init and initViews read phone and from, so both must already
 * be set when requireInitUIAndData runs.
 */
package com.meldevio.app.businessmodule.usermodule.login.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.uikit.edits.CodeEditView;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.contract.QuickLoginContract;
import com.meldevio.app.businessmodule.usermodule.login.contract.QuickLoginPresenter;
import com.meldevio.app.businessmodule.usermodule.login.dialog.InviteDialog;
import com.meldevio.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.meldevio.app.utils.CaptchaUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/CodeLoginActivity")//验证码登录
public class CodeLoginActivity extends FCBusinessActivity<QuickLoginPresenter> implements QuickLoginContract.View {

    /**
     * Shared by init and getCaptchaResult: each new send cancels and replaces it, and onDestroy
     * cancels the current one.
     */
    CountDownTimer timer;
    @BindView(R.id.get_code_txt)
    TextView get_code_txt;

    @BindView(R.id.phont_txt)
    TextView phont_txt;

    @BindView(R.id.tv_code_verify)
    TextView tv_code_verify;
    @Autowired(name = "phone")
    String phone;

    @Autowired(name = "from")
    String from;
    @Autowired(name = "intentSource")
    String intentSource;
    @BindView(R.id.codeEditView)
    CodeEditView codeEditView;

    /**
     * Login result kept by login_success_next so that login_success_convert can later read its id,
     * token and disable flag; it stays null until a login response arrives.
     */
    LoginSuccessData data;
    @BindView(R.id.root)
    View root;
    Timer softInputTimer;
    private InviteDialog dialog;
    /**
     * Reward id sent with authBind. It is set from the login response or from a "30000" bind
     * reply, and cleared when freshly looked-up invite info is shown.
     */
    private String rewardId = "";
    private CaptchaUtil captchaUtil;
    SPUtils spUtils;
    /**
     * Last complete code from codeEditView, used for the quick login, for the forget-password
     * check, and again when opening the new-password page.
     */
    private String captcha;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.code_login_activity;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        init();
        initViews();
        addListener();

        // Any post of "code_login_finish" on the presenter's RxBus closes this screen; onDestroy
        // unregisters the same key.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("code_login_finish"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                CodeLoginActivity.this.finish();
            }
        });
        // Verify starts disabled and only addListener's finish callback enables it, so captcha is
        // already set by the time a click can read it.
        tv_code_verify.setClickable(false);
        tv_code_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forget-password flow only checks the code (checkSuccess then opens the
                // new-password page); every other source logs in directly with the code.
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.checkCaptcha(captcha, phone, "forget_password");
                } else {
                    mPresenter.quickLogin(phone, captcha, Config.uid, "");
                }
            }
        });

    }

    private void addListener() {
        // The button follows the code field. A complete code stores captcha and shows the enabled
        // background, and any edit that leaves it incomplete disables the button again, so verify
        // only fires with a full code.
        codeEditView.setOnCodeFinishListener(new CodeEditView.OnCodeFinishListener() {
            @Override
            public void onFinish(String code) {
                captcha = code;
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
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    private void init() {
        // The captcha title depends on the flow: "忘记密码" for forgot-password, "验证码登录" otherwise.
        captchaUtil = new CaptchaUtil(this, "forgetPwdPage".equals(from) ? "忘记密码" : "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String ticket) {
                // A passed slider check sends the code request with its ticket. The scene string
                // is "forget_password" or "slogin", the same pair used by the direct requests in
                // onClick.
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.getCaptcha(phone, "forget_password", ticket);
                } else {
                    mPresenter.getCaptcha(phone, "slogin", ticket);
                    get_code_txt.setClickable(false);
                }
            }

            @Override
            public void onFailed() {
                // A failed check re-enables the link so the user can start another attempt.
                get_code_txt.setClickable(true);
            }
        });
        spUtils = SPUtils.getInstance();
        phont_txt.setClickable(false);
        // Sixty-second countdown that ticks every second; it starts as soon as the screen opens,
        // so the resend link stays locked for the first minute.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds left, truncated: l = 59400 gives "59". The blue span then covers
                // the first two characters and the dark span the rest of the text.
                String time = "" + l / 1000;

                String text = time + " 秒后重新发送";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpanUn = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpanUn, time.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                get_code_txt.setText(spannableString);

            }

            @Override
            public void onFinish() {
                // When the count ends, the link becomes clickable again with the plain "重新获取"
                // label; later countdowns from getCaptchaResult use a two-colour label instead.
                get_code_txt.setClickable(true);
                get_code_txt.setTextColor(Color.parseColor("#666666"));
                get_code_txt.setText("重新获取");
            }
        };
        timer.start();

    }

    private void initViews() {
        // Groups the number as 3-4-rest, so "12345678901" becomes "123 4567 8901". phone must be
        // non-null and at least seven characters long, or substring throws.
        phont_txt.setText("已发送至 " + phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length()));
        get_code_txt.setClickable(false);

        // The keyboard is raised 100 ms later from a timer thread. The work is posted back to the
        // main looper because views may only be touched on that thread.
        softInputTimer = new Timer();
        softInputTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against the view field having been cleared by unbinding before
                        // the delayed task runs.
                        if (codeEditView != null) {
                            codeEditView.showSoftInput(null);
                        }
                    }
                });
            }
        }, 100);
    }

    @OnClick({R.id.get_code_txt})
    void onClick(View v) {
        if (v.getId() == R.id.get_code_txt) {
            // Every resend attempt first clears the digits already typed.
            codeEditView.clear();
            // With the slider captcha switch on, CaptchaUtil.CAPTCHA_NUMBER_TIMES decides the
            // path. At 3 or more, the code is requested directly with an empty ticket; below 3,
            // captchaUtil.start() runs the check and its listener sends the request. With the
            // switch off, the request always goes direct.
            if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                    if ("forgetPwdPage".equals(from)) {
                        mPresenter.getCaptcha(phone, "forget_password", "");
                    } else {
                        mPresenter.getCaptcha(phone, "slogin", "");
                    }
                } else {
                    captchaUtil.start();
                }
            } else {
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.getCaptcha(phone, "forget_password", "");
                } else {
                    mPresenter.getCaptcha(phone, "slogin", "");
                    get_code_txt.setClickable(false);
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen is paused; the null check covers bindings that
        // were already cleared.
        if (codeEditView != null) {
            codeEditView.hideSoftInput(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 or 107 from any launched screen closes this one, whatever the
        // requestCode was.
        switch (resultCode) {
            case 101:
                finish();
                break;
            case 107:
                finish();
                break;
        }
        // REQUEST_CODE is the BindInviteActivity launch in login_success_next. BIND_SUC_CODE
        // completes login from there.
        if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
            setResult();
            getActivity().finish();
            // MainActivity is opened only when it is not already the current activity, so no
            // second copy is stacked.
            if (!UtilActivity.isCurActivity("MainActivity")) {
                startActivitryWithBundle(MainActivity.class, null);
            }
        }
    }


    /**
     * A LoginSuccessEvent posted from anywhere also closes this screen, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown hides the loading overlay, dismisses the invite dialog, and stops both timers
        // so no tick or delayed keyboard call reaches released views. It then drops the RxBus
        // subscription.
        baseHiddenCommitLoading();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != softInputTimer) {
            softInputTimer.cancel();
            softInputTimer = null;
        }
        // Each link in the chain is null-checked before unregistering, since any of them may be
        // null by now.
        if (mPresenter != null && mPresenter.mRxManager != null && mPresenter.mRxManager.mRxBus != null) {
            mPresenter.mRxManager.mRxBus.unregister("code_login_finish");
        }

    }

    /**
     * Called after a code is sent. It cancels the running countdown before replacing it, so two
     * timers never write to the label at once.
     */
    @Override
    public void getCaptchaResult(String msg) {
        phont_txt.setClickable(false);
        if (null != timer) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String time = "" + l / 1000;

                String text = time + " 秒后重新发送";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpanUn = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpanUn, time.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                get_code_txt.setText(spannableString);

            }

            @Override
            public void onFinish() {
                get_code_txt.setClickable(true);

                // The end label has two colours. The 7 characters of "没收到验证码？" stay dark and "
                // 重新发送" is blue, so the span boundary is that prefix's length, 7.
                String str = "没收到验证码？ 重新发送";
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan colorSpanUn = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpanUn, 0, "没收到验证码？".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, "没收到验证码？".length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                get_code_txt.setText(spannableString);
            }
        };
        timer.start();
    }

    @Override
    public void showLogin(LoginSuccessData loginSuccessData) {
        login_success_next(loginSuccessData);
    }

    @Override
    public void showLoginFail(String code, String msg) {
        showToast(code);
    }

    private void login_success_next(LoginSuccessData loginSuccessData) {
        // The id and token go to "_temp" keys first. The real "customer_id" and "customer_token"
        // keys are written only when login is final, and authBindSuccess falls back to these temp
        // values.
        if (!TextUtils.isEmpty(loginSuccessData.getCustomer_id())) {
            SPUtils.getInstance().put("customer_id_temp", loginSuccessData.getCustomer_id());
        }
        if (!TextUtils.isEmpty(loginSuccessData.getToken())) {
            SPUtils.getInstance().put("customer_token_temp", loginSuccessData.getToken());
        }

        //设置用户禁用 还是启用状态
        UserDataManager.getInstance().updateUserStatus(loginSuccessData.isIs_disable());
        data = loginSuccessData;
        // Both levels of the invite pop may be null; rewardId keeps its old value unless a bind
        // code is present.
        if (loginSuccessData.getInviter_code_select_pop() != null) {
            if (loginSuccessData.getInviter_code_select_pop().bindInviterCode != null) {
                rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
            }
        }
        /**
         * 清除存入的登录时间
         */
        spUtils.put("quick_time", 0L);
        // Three outcomes. A disabled account stores its credentials, finishes the open activities
        // and opens the ban page with the freeze reason. A pending invite-code or user-info prompt
        // sends the user to BindInviteActivity. Otherwise login completes at once.
        if (loginSuccessData.isIs_disable()) {
            //账号禁用
            SPUtils.getInstance().put("customer_id", loginSuccessData.getCustomer_id());
            SPUtils.getInstance().put("customer_token", loginSuccessData.getToken());
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity").withString("content", loginSuccessData.getFreeze_reason()).navigation();
        } else if (loginSuccessData.isIs_show_code_select_pop() || loginSuccessData.isIs_show_user_info_pop()) {
            //邀请码
            Intent intent = new Intent(this, BindInviteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", "");
            bundle.putString("phone", phone);
            bundle.putString("union_id", "");
            bundle.putString("nick_name", "");
            bundle.putString("headimgurl", "");
            // BindInviteActivity gets the phone, the invite pop and the whole login result; the
            // third-party auth fields are left empty because this is a phone-code login.
            bundle.putSerializable("inviter_pop", loginSuccessData.getInviter_pop());
            bundle.putSerializable("lg_data",loginSuccessData);
            intent.putExtras(bundle);
            // Launched with REQUEST_CODE so that onActivityResult can finish login on
            // BIND_SUC_CODE.
            getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
        } else {
            login_success_convert();
        }
    }

    /**
     * Final step of a plain login, reading the data set by login_success_next. It writes the real
     * id and token, posts the login and home-refresh events, sets the caller's result, closes this
     * screen and opens MainActivity when needed.
     */
    private void login_success_convert() {
        showToast("登录成功");
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token", data.getToken());
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
        setResult();
        getActivity().finish();

        if (!UtilActivity.isCurActivity("MainActivity")) {
            startActivitry(MainActivity.class, null);
        }

    }

    private void show_pop_dialog(LoginSuccessData loginSuccessData) {
        if (dialog == null) {
            dialog = new InviteDialog(getActivity(), new InviteDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void getByInviteCode(String invite_code) {
                    mPresenter.getInviteInfo(invite_code);
                }

                @Override
                public void confirm(String invite_code) {
                    baseShowCommitLoading("登录中");
                    mPresenter.authBind("", phone, "", invite_code, Config.uid,
                            "", "", loginSuccessData.getNonce(),
                            SPUtils.getInstance().getString("customer_id_temp"), rewardId);
                }

                @Override
                public void skip_login() {
                    login_success_convert();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.setData(loginSuccessData);
        }
    }

    /**
     * Returns a result code that the caller passed as the "result_code" extra string, so "5" gives
     * setResult(5). With no such extra nothing is set, and a non-numeric value makes
     * Integer.valueOf throw.
     */
    private void setResult() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            String result_code = getIntent().getExtras().getString("result_code");

            if (!TextUtils.isEmpty(result_code)) {
                setResult(Integer.valueOf(result_code));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void checkSuccess() {

        // The new-password fragment receives the phone, the caller's intentSource and the verified
        // captcha, and is shown inside FragmentHostActivity.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/login/SetNewPwdFragment")
                .withString("phone", phone)
                .withString("intentSource", intentSource)
                .withString("code", captcha)
                .navigation();
        FragmentHostActivity.openFragment(getActivity(), fragment);
    }

    @Override
    public void checkError(String msg) {
        showToast(msg);
    }

    @Override
    public void showInviteInfo(InviteInfoData data) {

        // A manually looked-up invite code replaces any reward from the login response, so
        // rewardId is cleared.
        rewardId = "";
        dialog.refreshInviteInfo(data,"");
    }

    @Override
    public void authLoginData(LoginSuccessData data) {

    }

    @Override
    public void authLoginError(String type, String phone) {

    }

    @Override
    public void showInviteInfoFail(String errorMsg) {
        dialog.refreshErrorInfo(errorMsg);
    }

    @Override
    public void authBindSuccess(String status, AuthBindData data, String sucessMsg, String inviteCode) {

        UserDataManager.getInstance().updateInviteCode(inviteCode);
        // Status "30000" keeps the dialog open with refreshed invite info and a new reward id; any
        // other status ends the login.
        if ("30000".equals(status)) {
            rewardId = data.getInviteInfo().getReward_id();
            dialog.refreshInviteInfo(data.getInviteInfo(),data.getNotice());
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (data != null) {
                // Each credential comes from the bind reply when it is present, and otherwise
                // falls back to the temp value saved by login_success_next.
                if (!TextUtils.isEmpty(data.getCustomer_id())) {
                    SPUtils.getInstance().put("customer_id", data.getCustomer_id());
                } else {
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));
                }

                if (!TextUtils.isEmpty(data.getToken())) {
                    SPUtils.getInstance().put("customer_token", data.getToken());
                } else {
                    SPUtils.getInstance().put("customer_token", SPUtils.getInstance().getString("customer_token_temp"));
                }
            }

            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());//登录首页更新事件
            setResult();
            getActivity().finish();
            if (!UtilActivity.isCurActivity("MainActivity")) {
                startActivitry(MainActivity.class, null);
            }
        }
        // The overlay is hidden and the message is shown in both outcomes.
        baseHiddenCommitLoading();
        showToast(sucessMsg);
    }

    /**
     * A failed bind only clears the loading overlay and shows the message; the invite dialog is
     * not dismissed.
     */
    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }
}
