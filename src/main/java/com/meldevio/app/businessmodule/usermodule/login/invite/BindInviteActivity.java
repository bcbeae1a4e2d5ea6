/*
 * Lets a user enter an invite code, look up the inviter, confirm in a dialog and then bind the
 * signed-in account with that code. Identity values arrive as intent extras in
 * requireInitUIAndData. The verify button calls the presenter's getInviteInfo, whose result comes
 * back to showInviteInfo, which opens InviteUserDialog. Confirming the dialog calls authBind,
 * whose result comes back to authBindSuccess or authBindFailded. A response code of "30000"
 * reopens the dialog with fresh data; any other success saves customer id and token, posts refresh
 * events, sets BIND_SUC_CODE and finishes. The fields dialog, loginSuccessData and rewardId are
 * shared across these callbacks.
 */
package com.meldevio.app.businessmodule.usermodule.login.invite;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.businessmodule.usermodule.login.dialog.InviteUserDialog;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

/**
 * 邀请码界面
 */
public class BindInviteActivity extends FCBusinessActivity<BindInvitePresenter> implements IBindInviteView {

    public static final int REQUEST_CODE = 900;
    /**
     * Result code set just before finishing after a completed bind, so the calling screen can tell
     * a successful bind apart from a back press.
     */
    public static final int BIND_SUC_CODE = 1900;


    /**
     * Identity values copied from intent extras and forwarded to authBind; phone has its spaces
     * stripped before sending.
     */
    public String auth_type;
    public String phone;
    public String union_id;
    public String nick_name;
    public String headimgurl;
    public String code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_verify)
    TextView tv_verify;

    /**
     * Created on the first showInviteInfo and reused afterwards, so its listener and state persist
     * across lookups.
     */
    private InviteUserDialog dialog;
    /**
     * Comes from the "lg_data" extra; supplies the nonce for authBind and the data the dialog
     * shows.
     */
    private LoginSuccessData loginSuccessData;
    //邀请人信息
    InviterPopModel inviter_pop;
    /**
     * Starts empty and may be seeded from login data. It is cleared on every lookup, set again by
     * a "30000" bind response, and sent as reward_id.
     */
    private String rewardId ="";


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bind_invite;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        phone = getBundleString("phone");
        auth_type = getBundleString("auth_type");
        union_id = getBundleString("union_id");
        nick_name = getBundleString("nick_name");
        headimgurl = getBundleString("headimgurl");
        inviter_pop = (InviterPopModel) getIntent().getSerializableExtra("inviter_pop");
        loginSuccessData = (LoginSuccessData) getIntent().getSerializableExtra("lg_data");
        // rewardId keeps its empty default unless both the select pop and its bindInviterCode
        // exist.
        if(loginSuccessData!=null&&loginSuccessData.getInviter_code_select_pop()!=null){
            if(loginSuccessData.getInviter_code_select_pop().bindInviterCode!=null){
                rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
            }
        }
        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed text as is, without trimming.
                mPresenter.getInviteInfo(et_pwd.getText().toString());
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input disables the button and restores the default typeface; any text
                // switches the font via Utils.setDin and enables the button.
                if (s == null || s.length() == 0) {
                    et_pwd.setTypeface(Typeface.DEFAULT);
                    tv_verify.setClickable(false);
                    tv_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
                    tv_verify.setTextColor(Color.WHITE);
                } else {
                    if (s.length() > 0) {
                        Utils.setDin(et_pwd, mContext);
                        tv_verify.setClickable(true);
                        tv_verify.setBackgroundResource(R.drawable.login_able_click_bkg);
                        tv_verify.setTextColor(Color.WHITE);
                    } else {
                        tv_verify.setClickable(false);
                        tv_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
                        tv_verify.setTextColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        // Each lookup drops any reward id taken from login data, so confirming sends "" unless a
        // later "30000" response sets a new one.
        rewardId = "";
        // A lookup result that arrives while the dialog is already open is ignored, so repeated
        // taps do not refresh or stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog == null) {

            dialog = new InviteUserDialog(getActivity(), new InviteUserDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm(String invite_id) {
                    dialog.dismiss();
                    // When the dialog gives no inviter id, the code typed in the field is sent
                    // instead.
                    if (invite_id == null || invite_id.length() == 0) {
                        invite_id = et_pwd.getText().toString();

                    }
                    // The loading indicator shown here is hidden in authBindSuccess or
                    // authBindFailded.
                    baseShowCommitLoading("");
                    // customer_id comes from the temporary value saved under "customer_id_temp",
                    // not from the response.
                    mPresenter.authBind(auth_type, phone.toString().trim().replace(" ", ""), union_id, invite_id, Config.uid, nick_name, headimgurl,loginSuccessData.getNonce(), SPUtils.getInstance().getString("customer_id_temp"),rewardId);
                }
            });
        }
        // The dialog is shown before its data is set and refreshed.
        dialog.show();
        dialog.setData(loginSuccessData);
        dialog.refreshData(inviteInfoData);

    }

    @Override
    public void showInviteInfoFail(String msg) {
        ToastUtil.showToast(msg);

    }

    @Override
    public void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode) {
        // Code "30000" keeps the user here: the dialog reopens with the response's invite info and
        // notice, and its reward id is kept for the next confirm.
        if ("30000".equals(code)) {
            rewardId = data.getInviteInfo().getReward_id();
            dialog.show();
            dialog.refreshInviteInfo(data.getInviteInfo(), data.getNotice());
        } else {
            // The presenter only calls this with "0" or "30000", so this branch is the completed
            // bind.
            UserDataManager.getInstance().updateInviteCode(inviteCode);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (data != null) {
                // Blank values in the response fall back to the temporary values saved under the
                // "_temp" keys.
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
            // Login and home-refresh events are posted before finishing so other screens reload
            // for the bound account.
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());//发送eventbus通知其他页面更新资源
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            getActivity().setResult(BIND_SUC_CODE);
            getActivity().finish();
        }
        // Both branches hide the loading indicator and show the server message.
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }


}
