/*
 * A two-button confirmation dialog that forwards each tap to an OnChooseListener. The listener
 * comes from the constructor and can be swapped later through setOnChooseListener. Neither click
 * handler dismisses the dialog, so closing it is left to the listener.
 */
package com.meldevio.app.modules.goods.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class PurchaseDialog extends Dialog {

    private OnChooseListener onChooseListener ;

    public PurchaseDialog (@NonNull Context context, OnChooseListener onChooseListener) {
        super(context, R.style.MyDialog);
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchases);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // A null listener turns both buttons into no-ops instead of throwing.
        tv_cancel.setOnClickListener(v -> {
                if (onChooseListener != null)
                    onChooseListener.cancel();
        });
        tv_confirm.setOnClickListener(v -> {
            if (onChooseListener != null)
                onChooseListener.confirm();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the dialog is full screen width, centred, and has a transparent
        // window background so only the layout's own drawing is visible; setAttributes applies the
        // changed width.
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = ScreenUtils.getScreenWidth();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setAttributes(mLayoutParams);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void confirm() ;
        void cancel();
    }
}
