/*
 * Wires the views of AnchorLeftFragment's layout into the fragment's fields and routes clicks on
 * the exit view to its onClick, then undoes both in unbind. The constructor runs on the UI thread
 * with the fragment's inflated root view, and unbind may run only once per binding.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class AnchorLeftFragment_ViewBinding implements Unbinder {
    private AnchorLeftFragment target;

    private View tvExitView;

    @UiThread
    public AnchorLeftFragment_ViewBinding(final AnchorLeftFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has a
        // different type, so a layout change fails at bind time rather than later.
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
        target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorLeftFragment target = this.target;
        // A second unbind throws instead of running again; the target is cleared before the fields
        // are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImage = null;
        target.tvLiveStatus = null;

        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
