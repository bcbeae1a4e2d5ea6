/*
 * A dialog with the app's dialog style whose single confirm button closes it.
 */
package com.meldevio.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldevio.app.R;

/**
 * Tells the user a withdrawal was submitted and is waiting for review.
 */
public class CashToastDialog extends Dialog {

    public CashToastDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_toast);
        // Views exist only after onCreate, which runs on first show.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
