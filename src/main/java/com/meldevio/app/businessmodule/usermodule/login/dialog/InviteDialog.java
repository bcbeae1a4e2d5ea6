/*
 * Shows the post-login dialog in which the user binds to an inviter, and reports the choice
 * through OnChooseListener. setData hides every section and then shows one of three things from
 * LoginSuccessData: the inviter's details (popType "4"), an invite-code input (popType "2"), or a
 * list of options whose adapter callback picks the section. refreshInviteInfo fills the inviter
 * section from InviteInfoData instead. The popType and inviteCode fields are written by these
 * paths and read by onViewClicked, which decides whether confirm sends the stored code or the
 * typed one. Views are bound in onCreate, so the setters only work once the dialog has been
 * created.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.usermodule.login.beans.HeadUserInfoModel;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterSelectPopModel;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterUserInfoPopModel;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.widget.CircleTransform;

public class InviteDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.shareer_head)
    ImageView sharperHead;
    @BindView(R.id.shareer_name)
    TextView sharperName;
    @BindView(R.id.invite_question)
    TextView inviteQuestion;
    @BindView(R.id.allocate_reason)
    TextView allocateReason;
    @BindView(R.id.input_invite_code)
    EditText inputInviteCode;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.gzg_layout)
    View gzgLayout;
    @BindView(R.id.inviter_layout)
    View inviterLayout;
    @BindView(R.id.input_inviter_code_layout)
    View inputInviterCodeLayout;
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Used for toasts, the list's layout manager and the second confirm dialog.
     */
    private Context context;
    private OnChooseListener onChooseListener;
    /**
     * Set only by showSecondConfirmDialog, and cleared when that dialog's confirm callback runs.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Kept so the second confirm dialog can rebuild the sections by calling setData again.
     */
    private LoginSuccessData loginSuccessData;
    /**
     * Becomes true once the code-input section has been shown through popType "2". Nothing resets
     * it.
     */
    private boolean hasInputInviteCode = false;
    /**
     * Code passed to OnChooseListener.confirm for every popType except "2". It starts empty, so a
     * confirm before any data arrives sends "".
     */
    private String inviteCode = "";
    private String popType;//（2:用户输入邀请人邀请码 4:展示邀请人信息）

    /**
     * The listener is called without a null check in the click and adapter paths, so it must be
     * set before the user can tap.
     */
    public InviteDialog( @NonNull Context context, OnChooseListener onChooseListener) {
        super(context, R.style.MyDialog);
        this.onChooseListener = onChooseListener;
        this.context=context;
    }
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife fields stay null until this bind, so setData, refreshInviteInfo and
        // refreshErrorInfo need the dialog to have been created first.
        setContentView(R.layout.dialog_invite);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the width stays at full screen width each time the dialog is
        // shown again. The transparent window background leaves only the layout's own drawing
        // visible.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width =  ScreenUtils.getScreenWidth(); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    public void setData(LoginSuccessData loginSuccessData) {
        this.loginSuccessData = loginSuccessData;
        // Every section is hidden first, so repeated calls start from a blank state and show only
        // what the chosen branch enables.
        titleLayout.setVisibility(View.GONE);
        gzgLayout.setVisibility(View.GONE);
        inviterLayout.setVisibility(View.GONE);
        inputInviterCodeLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        // Toasts a network error and closes the dialog when no usable pop data exists. If a pop
        // model is present but its show flag is false, neither branch below runs, and the dialog
        // stays open with all sections hidden. Example: the user-info pop is present with its flag
        // false and the select pop is null.
        if (loginSuccessData == null || (loginSuccessData.getInviter_code_select_pop() == null && loginSuccessData.getInviter_user_info_pop() == null )){
            Toast toast = Toast.makeText(context, "网络异常", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            dismiss();
            return;
        }
            // The user-info pop takes priority: the selection list is used only when this branch
            // is not taken.
            if (loginSuccessData.isIs_show_user_info_pop() && loginSuccessData.getInviter_user_info_pop() != null) {
                popType = loginSuccessData.getInviter_user_info_pop().userPopType;
                InviterUserInfoPopModel inviterUserInfoPop = loginSuccessData.getInviter_user_info_pop();
                if (inviterUserInfoPop != null) {
                    inviteCode = inviterUserInfoPop.inviterCode;
                }
                HeadUserInfoModel headUserInfo = loginSuccessData.getHead_user_info();
                // A popType other than "4" or "2" leaves every section hidden.
                if ("4".equals(popType)) {
                    titleLayout.setVisibility(View.VISIBLE);
                    inviterLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    // The avatar is loaded only for a non-empty URL. The default icon shows while
                    // loading and on failure.
                    if (!TextUtils.isEmpty(headUserInfo.avatar)) {
                        App.picasso.load(headUserInfo.avatar).
                                transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                                .placeholder(R.mipmap.user_head_default_icon0)
                                .into(sharperHead);
                    }
                    sharperName.setText(headUserInfo.nickName + "邀请你加入星河商城");
                    if (!TextUtils.isEmpty(inviterUserInfoPop.inviterAvatar)) {
                        App.picasso.load(inviterUserInfoPop.inviterAvatar).
                                transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                                .placeholder(R.mipmap.user_head_default_icon0)
                                .into(ivHead);
                    }
                    tvName.setText(inviterUserInfoPop.inviterNickname);
                    tvInvite.setText(String.format("邀请码：%s", inviterUserInfoPop.inviterCode));
                    tvTitle.setText("点击确认成为以下用户的粉丝");
                    // This path hides the question and reason lines, so the reason toggle has
                    // nothing to reveal.
                    inviteQuestion.setVisibility(View.GONE);
                    allocateReason.setVisibility(View.GONE);
                } else if ("2".equals(popType)) {
                    titleLayout.setVisibility(View.VISIBLE);
                    inputInviterCodeLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(headUserInfo.avatar)) {
                        App.picasso.load(headUserInfo.avatar).
                                transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                                .placeholder(R.mipmap.user_head_default_icon0)
                                .into(sharperHead);
                    }
                    sharperName.setText("感谢您加入星河商城");
                    // Lets the second confirm dialog tell that code input was offered.
                    hasInputInviteCode = true;
                }
            } else if(loginSuccessData.isIs_show_code_select_pop() && loginSuccessData.getInviter_code_select_pop() != null){
                InviterSelectPopModel inviterCodeSelectPop = loginSuccessData.getInviter_code_select_pop();
                InviterSelectPopModel.BindInviterCode bindInviterCode = inviterCodeSelectPop.bindInviterCode;
                // inviteCode takes the bound inviter's code when one exists; otherwise it keeps
                // its earlier value.
                if (inviterCodeSelectPop != null && inviterCodeSelectPop.bindInviterCode != null) {
                    inviteCode = inviterCodeSelectPop.bindInviterCode.inviterCode;
                }
                HeadUserInfoModel headUserInfo = loginSuccessData.getHead_user_info();
                titleLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(headUserInfo.avatar)) {
                    App.picasso.load(headUserInfo.avatar).
                            transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                            .placeholder(R.mipmap.user_head_default_icon0)
                            .into(sharperHead);
                }
                sharperName.setText(headUserInfo.nickName + "邀请您加入星河商城 您可以");
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The adapter reports the option the user tapped as a popType string. The callback
                // stores it, hides the sections again and shows the one that matches.
                InviteAdapter adapter = new InviteAdapter((String popType1) -> {
                    popType=popType1;
                    titleLayout.setVisibility(View.GONE);
                    gzgLayout.setVisibility(View.GONE);
                    inviterLayout.setVisibility(View.GONE);
                    inputInviterCodeLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    // Example: "3" shows only gzgLayout and the bottom buttons, and confirm then
                    // sends the stored inviteCode.
                    switch (popType) {
                        case "2":
                            titleLayout.setVisibility(View.VISIBLE);
                            inputInviterCodeLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(headUserInfo.avatar)) {
                                App.picasso.load(headUserInfo.avatar).
                                        transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                                        .placeholder(R.mipmap.user_head_default_icon0)
                                        .into(sharperHead);
                            }
                            sharperName.setText("感谢您加入星河商城");
                            hasInputInviteCode = true;
                            break;
                        case "3":
                            gzgLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            break;
                        // "4" and "5" both show the bound inviter from the select pop and make the
                        // question line visible.
                        case "4":
                        case "5":
                            inviterLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bindInviterCode.inviterAvatar)) {
                                App.picasso.load(bindInviterCode.inviterAvatar).
                                        transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                                        .placeholder(R.mipmap.user_head_default_icon0)
                                        .into(ivHead);
                            }
                            tvName.setText(bindInviterCode.inviterNickname);
                            tvInvite.setText(String.format("邀请码：%s", bindInviterCode.inviterCode));
                            tvTitle.setText("点击确认成为以下用户的粉丝");
                            inviteQuestion.setVisibility(View.VISIBLE);
                            allocateReason.setVisibility(View.GONE);
                            // The reason text is filled while it is hidden. Tapping the question
                            // line in onViewClicked toggles it into view.
                            allocateReason.setText(inviterCodeSelectPop.toastInfo);
                            break;
                        // "6" calls skip_login and then falls into "0", so cancel is called as
                        // well.
                        case "6":
                            onChooseListener.skip_login();
                        case "0":
                            onChooseListener.cancel();
                            break;
                        default:
                            break;
                    }
                });
                mRecyclerView.setAdapter(adapter);
                // The list gets data only when selectType is non-empty; otherwise it stays empty.
                if (inviterCodeSelectPop.selectType != null && inviterCodeSelectPop.selectType.size() > 0) {
                    adapter.setNewData(loginSuccessData.getInviter_code_select_pop().selectType);

                }
            }
    }

    /**
     * Forces popType to "4", so confirm sends the stored inviteCode rather than reading the input
     * field.
     */
    public void refreshInviteInfo(InviteInfoData data, String shareName) {
        popType = "4";
        // A non-empty shareName shows the title row with that text but without the header avatar.
        if (!TextUtils.isEmpty(shareName)) {
            titleLayout.setVisibility(View.VISIBLE);
            sharperHead.setVisibility(View.GONE);
            sharperName.setVisibility(View.VISIBLE);
            sharperName.setText(shareName);
            inviteQuestion.setVisibility(View.VISIBLE);
        } else {
            inviteQuestion.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
        }
        gzgLayout.setVisibility(View.GONE);
        inviterLayout.setVisibility(View.GONE);
        inputInviterCodeLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        // popType has already become "4" and the title row has been set before this check, even
        // though a null result closes the dialog.
        if (data == null) {
            Toast toast = Toast.makeText(context, "网络异常", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            dismiss();
            return;
        }
        // The confirm button will send this code.
        inviteCode = data.getInvite_code();
        inviterLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getImage())) {
            App.picasso.load(data.getImage()).
                    transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                    .placeholder(R.mipmap.user_head_default_icon0)
                    .into(ivHead);
        }
        tvName.setText(data.getNick_name());
        tvInvite.setText(String.format("邀请码：%s", data.getInvite_code()));
        tvTitle.setText("点击确认成为以下用户的粉丝");
        allocateReason.setVisibility(View.GONE);
    }

    /**
     * Shows the message under the input. Nothing in this class hides it again.
     */
    public void refreshErrorInfo(String errorTip) {
        tvErrorTip.setText(errorTip);
        tvErrorTip.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.invite_question, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_question:
                // Toggles the reason line between visible and gone on each tap.
                if (allocateReason.getVisibility() == View.VISIBLE) {
                    allocateReason.setVisibility(View.GONE);
                } else {
                    allocateReason.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
                onChooseListener.cancel();
                break;
            case R.id.tv_confirm:
                // In code-input mode the typed text is trimmed and checked. Example: "  AB12 "
                // becomes "AB12". An empty result shows a toast and keeps the dialog open. This
                // local variable shadows the field, so the stored inviteCode is not changed.
                if (("2").equals(popType)) {
                    String inviteCode = inputInviteCode.getText().toString().trim();
                    if (TextUtils.isEmpty(inviteCode)) {
                        Toast toast = Toast.makeText(context, "请输入邀请码", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    onChooseListener.getByInviteCode(inviteCode);
                } else {
                    // Every other popType, including null, sends the stored field.
                    onChooseListener.confirm(inviteCode);
                }
                break;
        }
    }

    /**
     * Opens a confirm dialog about cancelling the binding; it is created anew on each call.
     */
    private void showSecondConfirmDialog() {
        confirmDialog = new ConfirmDialog(context, "点击取消将无法登陆也无法绑定\n确认取消吗？", "确认取消", "继续绑定");
        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                confirmDialog.dismiss();
                // Rebuilds the dialog from the saved data when code input was offered earlier but
                // its section is now hidden. Otherwise it passes cancel on to the listener.
                // Example: the user chose "2" from the list, so the input section is visible and
                // cancel is passed on.
                if (hasInputInviteCode && inputInviterCodeLayout.getVisibility() != View.VISIBLE) {
                    setData(loginSuccessData);
                } else {
                    onChooseListener.cancel();
                }
            }

            @Override
            public void confirm() {
                // Only closes this confirm dialog; the invite dialog stays as it was.
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });
        confirmDialog.show();
    }

    /**
     * Callbacks to the host: confirm with the stored code, cancel, getByInviteCode with a typed
     * code, and skip_login when the "6" option is chosen.
     */
    public interface OnChooseListener {
        void confirm(String inviteCode);

        void cancel();

        void getByInviteCode(String inviteCode);
        void skip_login();
    }
}
