/*
 * A centred dialog whose title and text come from the constructor and are put into the views once
 * they are bound in onCreate; onStart then sizes the window. Clicks reach onViewClicked, which
 * hands the continue button to the listener and dismisses only for the close icon.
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
 * The group-buy notice shown before joining a group: its title and rules, "continue joining" and
 * close. Continuing is left to the listener, which dismisses the dialog itself.
 */
public class JoiningNoticeDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Kept until onCreate, because the views do not exist yet when the constructor runs.
     */
    private final String title;
    private final String content;
    private onContinueJoiningClickListener listener;

    public JoiningNoticeDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_joining_notice);
        // Binding must come before the setText calls; tvTitle and tvContent are null until it
        // runs.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the screen width, e.g. 1080 px gives 864 px; the height stays as the
        // layout gives it.
        lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        // The changed width only takes effect once the params are set back on the window.
        window.setAttributes(lp);
    }

    public void setOnContinueJoiningClickListener(onContinueJoiningClickListener listener) {
        this.listener = listener;
    }

    public void onViewClicked(View view) {
        // With no listener the continue button does nothing and the dialog stays open.
        if (view.getId() == R.id.tv_continue_joining && listener != null) {
            listener.onContinueJoiningClick();
        } else if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public interface onContinueJoiningClickListener {
        void onContinueJoiningClick();
    }
}
