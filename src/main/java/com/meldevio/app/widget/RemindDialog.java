/*
 * Notice dialog with a message and a single button label, both fixed when it is constructed.
 * ButterKnife binds the views and the button's click, which only dismisses the dialog.
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldevio.app.R;

/**
 * A notice with one button that closes it.
 */
public class RemindDialog extends Dialog {
    @BindView(R.id.dialog_remind_content)
    TextView dialogRemindContent;
    @BindView(R.id.dialog_remind_confirm)
    TextView dialogRemindConfirm;

    private final String content;
    private final String confirm;

    public RemindDialog(@NonNull Context context, String content, String confirm) {
        super(context, R.style.MyDialog);
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        // Binding has to follow setContentView, since ButterKnife finds the views in the content
        // just set; before it the fields are null.
        ButterKnife.bind(this);
        dialogRemindContent.setText(content);
        dialogRemindConfirm.setText(confirm);
    }

    /**
     * ButterKnife wires this click during bind; the method must not be private, or the generated
     * binding could not call it.
     */
    @OnClick(R.id.dialog_remind_confirm)
    void onViewClicked() {
        dismiss();
    }
}
