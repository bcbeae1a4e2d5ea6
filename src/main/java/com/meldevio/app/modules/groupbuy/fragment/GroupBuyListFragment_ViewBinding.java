/*
 * Binds and releases the two views of GroupBuyListFragment: the constructor finds the recycler
 * view and swipe layout by id in the inflated layout, and unbind clears both fields.
 */
package com.meldevio.app.modules.groupbuy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.modules.order.utils.MyRecyclerView;

public class GroupBuyListFragment_ViewBinding implements Unbinder {
    private GroupBuyListFragment target;

    @UiThread
    public GroupBuyListFragment_ViewBinding(GroupBuyListFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, with the field name in
        // the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyListFragment target = this.target;
        // target is set to null on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
