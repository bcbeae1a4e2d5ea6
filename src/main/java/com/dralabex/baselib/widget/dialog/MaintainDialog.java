/*
 * A centered, full-width dialog built from dialog_maintain that shows an optional title and a
 * confirm button whose click goes to an OnChooseListener. The title is kept from the constructor
 * and applied in onCreate, and the window is sized in onStart each time the dialog starts.
 */
package com.dralabex.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselib.R;

public class MaintainDialog extends Dialog {

    private TextView tv_title, tv_confirm;

    String title;

    public MaintainDialog(@NonNull Context context, String title) {
        super(context, R.style.MyDialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maintain);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);

        // Only null hides the title; an empty string leaves it visible but blank.
        if (null != title) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // The dialog does not dismiss itself on confirm. The listener is read at click time, so it
        // may be set before or after show, and with none set the click does nothing.
        tv_confirm.setOnClickListener(v -> {
            if (onChooseListener != null) {
                onChooseListener.confirm();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Clears the default window background so only the layout's own drawing is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }


    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void confirm();
    }
}
