package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.R;

/**
 * 去实名认证弹窗
 */
public class RealNameDialog extends Dialog {

    private String title;
    private String msg;
    private String cancelTxt;
    private String comfirmTxt;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    public RealNameDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public RealNameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Runs on the first show, so text set through the Builder after that does not appear. Null or
     * empty values keep the layout's own text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_name);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            msgTv.setText(msg);
        }
        if (!TextUtils.isEmpty(comfirmTxt)) {
            confirmTv.setText(comfirmTxt);
        }
        if (!TextUtils.isEmpty(cancelTxt)) {
            cancelTv.setText(cancelTxt);
        }
    }

    /**
     * Width is 85% of the screen, set after super.show(). Example: a 1080 px screen gives 918 px.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(params);
    }

    /**
     * Dismisses before calling the listener. A null listener only dismisses.
     */
    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                if (onCancelClickListener != null) {
                    this.onCancelClickListener.onCancelClick();
                }
                break;
            case R.id.confirm_tv:
                dismiss();
                if (onConfirmClickListener != null) {
                    this.onConfirmClickListener.onConfirmClick();
                }
                break;
        }
    }


    /**
     * 点击确定按钮接口
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }


    public interface OnCancelClickListener {
        void onCancelClick();
    }


    /**
     * Each Builder wraps one dialog instance, and createDialog returns that same instance on every
     * call.
     */
    public static class Builder {
        private RealNameDialog mDialog;


        public Builder(Context context, int themeResId) {
            mDialog = new RealNameDialog(context, themeResId);
        }

        public Builder(Context context) {
            mDialog = new RealNameDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            mDialog.msg = msg;
            return this;
        }

        /**
         * A null or empty str keeps the layout's button text.
         */
        public Builder setOnConfirmClickListener(String str, OnConfirmClickListener listener) {
            mDialog.comfirmTxt = str;
            mDialog.onConfirmClickListener = listener;
            return this;
        }


        public Builder setOnCancelClickListener(String str, OnCancelClickListener listener) {
            mDialog.cancelTxt = str;
            mDialog.onCancelClickListener = listener;
            return this;
        }

        public RealNameDialog createDialog() {
            return mDialog;
        }
    }
}
