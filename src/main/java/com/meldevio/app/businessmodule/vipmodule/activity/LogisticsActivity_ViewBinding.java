/*
 * Binds the logistics activity's text views, copy button and RecyclerView to views in the layout.
 * It sends clicks on copy_view to the no-argument onViewClicked. unbind clears every bound field
 * and that listener, and it rejects a second call.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private com.meldevio.app.businessmodule.vipmodule.activity.LogisticsActivity target;

    /**
     * Kept separately from target.copyView so unbind can remove the listener after it has nulled
     * the activity's field.
     */
    private View copyViewView;

    @UiThread
    public LogisticsActivity_ViewBinding(com.meldevio.app.businessmodule.vipmodule.activity.LogisticsActivity target) {
        // Uses the decor view as the root, so every ID is searched within the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final com.meldevio.app.businessmodule.vipmodule.activity.LogisticsActivity target, View source) {
        this.target = target;

        target.danhaoTv = Utils.findRequiredViewAsType(source, R.id.danhao_tv, "field 'danhaoTv'", TextView.class);
        View view;
        // A single lookup serves both the copyView field and the click binding; the description
        // names both in case the ID is missing.
        view = Utils.findRequiredView(source, R.id.copy_view, "field 'copyView' and method 'onViewClicked'");
        target.copyView = Utils.castView(view, R.id.copy_view, "field 'copyView'", FrameLayout.class);
        copyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no parameters, so the clicked view is not passed along.
                target.onViewClicked();
            }
        });
        target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
        target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.meldevio.app.businessmodule.vipmodule.activity.LogisticsActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.danhaoTv = null;
        target.copyView = null;
        target.fromTv = null;
        target.toTv = null;
        target.statusTv = null;
        target.recyclerView = null;

        // Removing the listener ends the view's reference to the activity held by the anonymous
        // listener.
        copyViewView.setOnClickListener(null);
        copyViewView = null;
    }
}
