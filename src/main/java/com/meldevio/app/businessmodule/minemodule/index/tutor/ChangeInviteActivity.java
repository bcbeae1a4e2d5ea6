/*
 * Screen where the user enters an invite code to change tutor. The verify button asks
 * BindInvitePresenter for invite info, and showInviteInfo opens a reusable ChangeInviteDialog with
 * that info. Confirming in the dialog calls authBind. authBindSuccess then takes one of two paths.
 * A "30000" reply reopens the dialog and keeps the reward id returned with it for the next
 * confirm. Any other reply stores the invite code and the customer id and token, posts events,
 * returns BIND_SUC_CODE and finishes. The shared state between these steps is the dialog and
 * rewardId.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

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
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.index.dialog.ChangeInviteDialog;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.meldevio.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

public class ChangeInviteActivity extends FCBusinessActivity<BindInvitePresenter> implements IBindInviteView {
    /**
     * MyTutorActivity starts this screen with REQUEST_CODE and reloads tutor info only when the
     * result equals BIND_SUC_CODE.
     */
    public static final int REQUEST_CODE = 900;
    public static final int BIND_SUC_CODE = 1900;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_verify)
    TextView tv_verify;

    /**
     * Built on the first invite-info reply and reused afterwards; its listener reads et_pwd,
     * mPresenter and rewardId from this activity.
     */
    private ChangeInviteDialog dialog;
    /**
     * Sent as the last authBind argument and emptied on every new invite-info reply.
     */
    private String rewardId = ""; // 邀请奖励的ID


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        tv_verify.setOnClickListener(v -> {
            // The raw typed text is sent without trimming; the reply arrives in showInviteInfo or
            // showInviteInfoFail.
            mPresenter.getInviteInfo(et_pwd.getText().toString()); //获取邀请信息
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the typeface and makes the button unclickable again.
                if (s == null || s.length() == 0) {
                    et_pwd.setTypeface(Typeface.DEFAULT);
                    tv_verify.setClickable(false);
                    tv_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
                    tv_verify.setTextColor(Color.WHITE);
                    return;
                } else {
                    if (s.length() > 0) {
                        // Non-empty input switches the field's typeface through Utils.setDin and
                        // turns the button on with the enabled background.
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
    public void showInviteInfo(InviteInfoData data) {
        // Reset before the early return, so even a lookup made while the dialog is open drops any
        // earlier reward id.
        rewardId = "";
        // A dialog that is already open keeps its old content and is not refreshed with the new
        // data.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ChangeInviteDialog(getActivity(), new ChangeInviteDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm(String invite_code) {
                    dialog.dismiss();
                    // An empty code from the dialog falls back to the typed text: if the dialog
                    // passes "" and the field holds "AB12", the bind uses "AB12".
                    if (invite_code == null || invite_code.length() == 0) {
                        invite_code = et_pwd.getText().toString();
                    }

                    // The loading indicator is hidden again in authBindSuccess or authBindFailded.
                    ChangeInviteActivity.this.baseShowCommitLoading("");
                    // The request combines the stored mobile, nickname and avatar, Config.uid, the
                    // confirmed code, the id kept under customer_id_temp, and rewardId.
                    mPresenter.authBind("", UserDataManager.getInstance().getMobile(), "", invite_code, Config.uid, UserDataManager.getInstance().getNickName(), UserDataManager.getInstance().getHeadImgUrl(), "", SPUtils.getInstance().getString("customer_id_temp"), rewardId);
                }
            });
        }
        dialog.show();
        dialog.refreshData(data);
    }

    @Override
    public void showInviteInfoFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void authBindSuccess(String bindNessary, AuthBindData data, String msg, String invite_code) {
        /**
         * 用户绑定成功后，需要存储用的邀请码(绑定或更换导师)
         */
        // "30000" shows the dialog again with refreshed invite info and stores its reward id for
        // the next confirm. Any other value completes the bind.
        if ("30000".equals(bindNessary)) {
            rewardId = data.getInviteInfo().getReward_id();
            dialog.show();
            dialog.refreshInviteInfo(data.getInviteInfo());
        } else {
            // Saves the code reported by the callback, not the text still in et_pwd.
            UserDataManager.getInstance().updateInviteCode(invite_code);
            if (dialog != null) {
                dialog.dismiss();
            }
            // Server values win, and empty ones fall back to the temporary keys. For example, an
            // empty token stores the customer_token_temp value as customer_token.
            if (data != null) {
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
            // Both events are posted before finishing, so their subscribers see the new binding.
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            // This result code is what makes MyTutorActivity.onActivityResult fetch tutor info
            // again.
            getActivity().setResult(BIND_SUC_CODE);
            getActivity().finish();
        }
        // Runs on both branches, so the loading indicator closes and msg is shown whether the
        // dialog reopens or the screen finishes.
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        // A single-button notice that shows the server message; the only action is to close it.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "注意", msg, null, null, "好的", 1, "#333333");
        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void confirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected int requireGetLayoutId() {
        // This layout must contain et_pwd and tv_verify, because the generated binder fails if
        // either is missing.
        return R.layout.activity_bind_invite;
    }
}
