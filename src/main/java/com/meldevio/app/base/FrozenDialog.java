/*
 * Shows a fixed notice in a one-button ConfirmDialog (type 1). Both choices only close it.
 */
package com.meldevio.app.base;

import android.content.Context;

/**
 * Tells a frozen account (Config.FROZEN "2") that the action is not available.
 */
public class FrozenDialog {

    public static void showFrozen(Context context) {
        final ConfirmDialog dialog = new ConfirmDialog(context, "您的账号已被冻结，暂时无法使用该功能，如有疑问请联系客服", "", "我知道了", 1);
        // Either callback dismisses, so any button press closes the notice and nothing else
        // happens.
        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void confirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
