package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

/**
 * Binds dialogRemindContent and dialogRemindConfirm on RemindDialog. A confirm click calls
 * onViewClicked() with no argument.
 */
public class RemindDialog_ViewBinding implements Unbinder {
    private RemindDialog target;

    private View view2131296787;

    @UiThread
    public RemindDialog_ViewBinding(RemindDialog target) {
        // Looks views up in the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemindDialog_ViewBinding(final RemindDialog target, View source) {
        this.target = target;

        View view;
        target.dialogRemindContent = Utils.findRequiredViewAsType(source, R.id.dialog_remind_content, "field 'dialogRemindContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_remind_confirm, "field 'dialogRemindConfirm' and method 'onViewClicked'");
        target.dialogRemindConfirm = Utils.castView(view, R.id.dialog_remind_confirm, "field 'dialogRemindConfirm'", TextView.class);
        view2131296787 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindDialog target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRemindContent = null;
        target.dialogRemindConfirm = null;

        view2131296787.setOnClickListener(null);
        view2131296787 = null;
    }
}
