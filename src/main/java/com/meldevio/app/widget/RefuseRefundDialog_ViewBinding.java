package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

/**
 * Cancel and confirm have no fields on the dialog, only click handlers. The two view fields keep
 * them so unbind can clear their listeners.
 */
public class RefuseRefundDialog_ViewBinding implements Unbinder {
    private RefuseRefundDialog target;

    private View view2131296519;
    private View view2131296617;

    @UiThread
    public RefuseRefundDialog_ViewBinding(RefuseRefundDialog target) {
        // Looks views up in the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefuseRefundDialog_ViewBinding(final RefuseRefundDialog target, View source) {
        this.target = target;

        View view;
        // Throws if edit_tv is missing or is not an EditText.
        target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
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
        RefuseRefundDialog target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTv = null;

        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
    }
}
