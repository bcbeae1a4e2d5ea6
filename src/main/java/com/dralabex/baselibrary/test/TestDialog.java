/*
 * Shows a centered, full-width dialog whose button passes the typed text to a listener. The
 * Builder inflates the layout into an uncancelable dialog, and setTestDialogListener stores the
 * callback. create then wires the button, makes the dialog cancelable and returns it. dismiss is
 * skipped while the owning Activity is finishing.
 */
package com.dralabex.baselibrary.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.R;

public class TestDialog extends Dialog {
    private Activity activity;

    public TestDialog(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, because any other Context makes this cast throw
     * ClassCastException.
     */
    public TestDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
    }

    public void show() {
        super.show();
        // The attributes are read, changed and written back with setAttributes so the window takes
        // the full width, wrapped height and centering. Zero decor padding lets the content reach
        // the window edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void dismiss() {
        // With no Activity stored, as after the one-argument constructor, the dismiss call always
        // goes through.
        if (activity == null || !activity.isFinishing()) {
            super.dismiss();
        }
    }

    public static class Builder {
        private TestDialog dialog;
        private TestDialogListener iTestDialogListener;
        private View layout;

        public Builder(Context context) {
            dialog = new TestDialog(context, R.style.MyDialog);
            dialog.setCancelable(false);
            // get the LayoutInflater for inflating the customView
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_test, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public TestDialog.Builder setTestDialogListener(TestDialogListener iTestDialogListener) {
            this.iTestDialogListener = iTestDialogListener;
            return this;
        }

        public TestDialog create() {
            EditText editText = (EditText) layout.findViewById(R.id.test_edit_view);
            layout.findViewById(R.id.test_create_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click does nothing, not even the toast. With a
                    // listener set, empty input shows a toast asking for an ID and keeps the
                    // dialog open.
                    if (iTestDialogListener != null) {
                        if (editText.getText() != null && editText.getText().toString().length() > 0) {
                            // The dialog is dismissed before onCommit runs, so the callback sees
                            // it already closed.
                            dialog.dismiss();
                            iTestDialogListener.onCommit(editText.getText().toString());
                        }else {
                            ToastUtil.showToast("请输入场次ID");
                        }
                    }
                }
            });
            dialog.setContentView(layout);
            // This replaces the false set in the Builder constructor, so the returned dialog can
            // be cancelled with back.
            dialog.setCancelable(true);
            return dialog;
        }
    }

    public interface TestDialogListener {
        void onCommit(String postId);
    }
}
