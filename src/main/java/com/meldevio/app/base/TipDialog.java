/*
 * A ConfirmDialog with a fixed cancel label whose buttons both just close it.
 */
package com.meldevio.app.base;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 提示框：标题、内容和一个按钮（type 1 时只显示确认按钮），点按钮关闭。
 */
public class TipDialog extends ConfirmDialog {

    public TipDialog(@NonNull Context context, String title, String content, String button, int type) {
        super(context, title, content, "取消", button, type);
        // Set in the constructor, so the dialog closes on either button without the caller wiring
        // anything.
        setOnChooseListerner(new OnChooseListerner() {
            @Override
            public void cancel() {
                dismiss();
            }

            @Override
            public void confirm() {
                dismiss();
            }
        });
    }
}
