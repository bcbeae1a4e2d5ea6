/*
 * A loading dialog whose text can change while it is shown. Its content is set in the constructor,
 * so setDesc works before show.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldevio.app.R;

/**
 * Blocking loading dialog: a spinner over a short text.
 */
public class ProgressLoginDialog extends Dialog {

    private final TextView mDesc;

    public ProgressLoginDialog(Context context) {
        // Uses the default loading text.
        this(context, "加载中...");
    }

    public ProgressLoginDialog(Context context, String desc) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.base_progress_login_dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        mDesc = findViewById(R.id.base_progress_desc);
        setDesc(desc);
    }

    public void setDesc(String desc) {
        mDesc.setText(desc);
    }
}
