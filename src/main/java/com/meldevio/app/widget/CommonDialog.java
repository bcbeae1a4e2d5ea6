/*
 * Confirmation dialog with a title and cancel/confirm buttons, set up through Builder. Builder
 * writes straight into the dialog's fields and onCreate reads them when the dialog is first shown,
 * so the setters must run before show(). show() then sets the window to 85% of the screen width.
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.R;

/**
 * 通用确认弹窗：标题 + 取消/确定
 */
public class CommonDialog extends Dialog {

    private String title;
    private String cancelTxt;
    private String confirmTxt;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Only the two buttons close the dialog; a touch outside does not.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        // A null or empty text leaves the button label from the layout in place.
        if (!TextUtils.isEmpty(cancelTxt)) {
            cancelTv.setText(cancelTxt);
        }
        if (!TextUtils.isEmpty(confirmTxt)) {
            confirmTv.setText(confirmTxt);
        }
        // 先关闭弹窗再回调，监听为 null 时只关闭
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
        });
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080px wide screen gives a 918px wide dialog; the cast drops any fraction.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(params);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * The dialog is created at once and every setter changes that same instance, so calling
     * createDialog twice returns the same dialog.
     */
    public static class Builder {
        private CommonDialog mDialog;

        public Builder(Context context) {
            mDialog = new CommonDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.title = title;
            return this;
        }

        /**
         * A null text keeps the default label; a null listener leaves a button that only closes
         * the dialog.
         */
        public Builder setOnConfirmClickListener(String confirmText, OnConfirmClickListener listener) {
            mDialog.confirmTxt = confirmText;
            mDialog.onConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, OnCancelClickListener listener) {
            mDialog.cancelTxt = cancelText;
            mDialog.onCancelClickListener = listener;
            return this;
        }

        /**
         * The dialog comes back unshown; the caller still has to call show().
         */
        public CommonDialog createDialog() {
            return mDialog;
        }
    }
}
