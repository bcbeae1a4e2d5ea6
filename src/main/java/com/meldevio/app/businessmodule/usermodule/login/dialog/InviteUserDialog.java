/*
 * Shows a dialog that asks the user to confirm an inviter. The views are looked up in onCreate, so
 * setData, refreshData and refreshInviteInfo can only be used after show() has created the dialog;
 * before that the view fields are still null. refreshData fills the avatar, name and code, and
 * keeps the code so the confirm button can hand it back through OnChooseListener. Cancel is
 * reported through the same listener. The notice line is visible only while its text is non-empty.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.meldevio.app.widget.CircleTransform;

/**
 * 确认邀请人弹窗：展示按邀请码查到的邀请人，确认后绑定。show() 之后再设置数据。
 */
public class InviteUserDialog extends Dialog {
    private final OnChooseListener onChooseListener;
    private ImageView ivHead;
    private TextView tvName, tvInvite, tvNotice;
    /**
     * Starts empty, so confirming before any refreshData passes "" rather than null.
     */
    private String inviteCode = "";

    public InviteUserDialog(@NonNull Context context, OnChooseListener onChooseListener) {
        super(context, R.style.MyDialog);
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_user);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvInvite = findViewById(R.id.tv_invite);
        tvNotice = findViewById(R.id.tv_notice);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onChooseListener.cancel());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onChooseListener.confirm(inviteCode));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is changed, to the full screen width; the transparent window background
        // lets the layout's own background show.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * The login the invite belongs to; its sharer is shown as the notice until a bind answer replaces it.
     */
    public void setData(LoginSuccessData loginSuccessData) {
        // When the login or its head user info is null nothing is set, and the notice keeps
        // whatever the layout gave it.
        if (loginSuccessData != null && loginSuccessData.getHead_user_info() != null) {
            showNotice(loginSuccessData.getHead_user_info().nickName + "邀请您加入星河商城");
        }
    }

    public void refreshData(InviteInfoData data) {
        if (data == null) {
            return;
        }
        // Overwritten by every non-null refresh, so confirm always sends the code of the inviter
        // shown last.
        inviteCode = data.getInvite_code();
        if (!TextUtils.isEmpty(data.getImage())) {
            App.picasso.load(data.getImage()).transform(new CircleTransform()).error(R.mipmap.user_head_default_icon0)
                    .placeholder(R.mipmap.user_head_default_icon0).into(ivHead);
        } else {
            // Any pending load into ivHead is cancelled before the default avatar is set, so an
            // earlier request for another inviter cannot finish later and replace it.
            App.picasso.cancelRequest(ivHead);
            ivHead.setImageResource(R.mipmap.user_head_default_icon0);
        }
        tvName.setText(data.getNick_name());
        tvInvite.setText(String.format("邀请码：%s", data.getInvite_code()));
    }

    /**
     * The server asks to confirm another inviter (bind answer "30000"): show it with the server's notice.
     */
    public void refreshInviteInfo(InviteInfoData data, String notice) {
        refreshData(data);
        showNotice(notice);
    }

    private void showNotice(String notice) {
        tvNotice.setText(notice);
        // GONE rather than INVISIBLE, so an empty or null notice takes no space in the layout.
        tvNotice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
    }

    public interface OnChooseListener {
        void cancel();

        void confirm(String inviteCode);
    }
}
