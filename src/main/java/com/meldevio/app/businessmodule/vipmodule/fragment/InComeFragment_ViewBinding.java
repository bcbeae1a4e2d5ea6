/*
 * Binds InComeFragment's five annotated view fields from the inflated layout in the constructor
 * and clears them in unbind; no click handlers are bound.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InComeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, which sets it to null.
     */
    private InComeFragment target;

    @UiThread
    public InComeFragment_ViewBinding(InComeFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails with an error naming
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source,
                R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.statusIv = Utils.findRequiredViewAsType(source,
                R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source,
                R.id.status_tv, "field 'statusTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source,
                R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InComeFragment target = this.target;
        // Guards against a second unbind, which throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views once the fragment's view is gone.
        target.recyclerView = null;
        target.smartRefresh = null;
        target.statusIv = null;
        target.statusTv = null;
        target.emptyView = null;
    }
}
