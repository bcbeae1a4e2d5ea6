/*
 * Connects WithdrawSuccessActivity to its layout views. The constructor looks up next and
 * amount_desc under the given root view, stores them in the activity's fields and routes clicks on
 * next to the activity's onClick; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawSuccessActivity target;

    /**
     * Kept so unbind can remove the click listener from the same next view after the activity's
     * field has been cleared.
     */
    private View view7f090680;

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view7f090680 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a double
        // tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.amount_desc = Utils.findRequiredViewAsType(source, R.id.amount_desc, "field 'amount_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawSuccessActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.next = null;
        target.amount_desc = null;

        view7f090680.setOnClickListener(null);
        view7f090680 = null;
    }
}
