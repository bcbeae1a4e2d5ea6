/*
 * Reuses the invite-user confirmation dialog unchanged as a change-invite dialog, adding only a
 * one-argument refresh.
 */
package com.meldevio.app.businessmodule.minemodule.index.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.meldevio.app.businessmodule.usermodule.login.dialog.InviteUserDialog;

/**
 * 更换导师：确认按邀请码查到的新导师，与登录后的邀请人确认弹窗相同。
 */
public class ChangeInviteDialog extends InviteUserDialog {
    public ChangeInviteDialog(@NonNull Context context, OnChooseListener onChooseListener) {
        super(context, onChooseListener);
    }

    /**
     * Delegates to the parent's two-argument refreshInviteInfo and always passes an empty string
     * as the second argument.
     */
    public void refreshInviteInfo(InviteInfoData data) {
        refreshInviteInfo(data, "");
    }
}
