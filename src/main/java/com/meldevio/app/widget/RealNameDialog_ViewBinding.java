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
 * Binds the title, message, cancel and confirm views, and routes cancel and confirm clicks to
 * onViewClicked. view2131296519 and view2131296617 hold the clickable views so unbind can detach
 * their listeners.
 */
public class RealNameDialog_ViewBinding implements Unbinder {
    private RealNameDialog target;

    private View view2131296519;
    private View view2131296617;

    @UiThread
    public RealNameDialog_ViewBinding(RealNameDialog target) {
        // Looks views up in the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameDialog_ViewBinding(final RealNameDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView; the message names the field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view2131296519 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameDialog target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.msgTv = null;
        target.cancelTv = null;
        target.confirmTv = null;

        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
    }
}
