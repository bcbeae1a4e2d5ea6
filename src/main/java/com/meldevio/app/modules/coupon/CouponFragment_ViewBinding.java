/*
 * Binds CouponFragment's recycler view, swipe layout and empty view from the inflated root and
 * nulls them again on unbind. A missing or mistyped view makes the lookup fail at bind time, and a
 * second unbind throws IllegalStateException.
 */
package com.meldevio.app.modules.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FCPageStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so the check above catches any repeated
        // call.
        this.target = null;

        target.recyclerView = null;
        target.swipeLayout = null;
        target.emptyView = null;
    }
}
