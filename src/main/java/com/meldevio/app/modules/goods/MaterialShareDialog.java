/*
 * A full-width bottom dialog whose step-two text, step-three text and open-button label come from
 * the constructor and are set once the views are bound in onCreate. Clicks reach onViewClicked:
 * the open row calls the listener and the cancel view dismisses.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

/**
 * Tells how to post a downloaded material on WeChat (step two: paste the copy, step three: the
 * button's action) and offers to open WeChat.
 */
public class MaterialShareDialog extends Dialog {
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.tv_step_three)
    TextView tvStepThree;
    @BindView(R.id.tv_open_wx)
    TextView tvOpenWx;
    /**
     * Held until onCreate, when the bound views exist.
     */
    private final String shareTitle;
    private final String shareButtonName;
    private final String shareCancelName;
    private onWeCartOnclickListener listener;

    public MaterialShareDialog(@NonNull Context context, String shareTitle, String shareButtonName, String shareCancelName) {
        super(context, R.style.MyDialog);
        this.shareTitle = shareTitle;
        this.shareButtonName = shareButtonName;
        this.shareCancelName = shareCancelName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material_share);
        ButterKnife.bind(this);
        tvStepTwo.setText(shareTitle);
        tvStepThree.setText(shareButtonName);
        // shareCancelName becomes the label of tvOpenWx, the open view, not of the cancel view.
        tvOpenWx.setText(shareCancelName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, anchored to the bottom edge.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(lp);
    }

    public void setWeCartOnclickListener(onWeCartOnclickListener listener) {
        this.listener = listener;
    }

    public void onViewClicked(View view) {
        // Without a listener the open row does nothing, and even with one the dialog is not
        // dismissed here.
        if (view.getId() == R.id.ll_open_wechat && listener != null) {
            listener.onWeCartOnclick();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface onWeCartOnclickListener {
        void onWeCartOnclick();
    }
}
