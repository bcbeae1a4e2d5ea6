/*
 * Puts three required views of the fragment's layout into its fields and clears them on unbind; a
 * layout without one of these ids, or with a different view class, throws during binding. There is
 * no window-based constructor here, so the caller passes the inflated root view as source.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldevio.app.R;
import com.meldevio.app.modules.order.utils.MyRecyclerView;

/**
 * Binds OrderListFragment's views (what ButterKnife generates for its annotations).
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.orderListFilter = Utils.findRequiredViewAsType(source, R.id.order_list_filter, "field 'orderListFilter'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.orderListFilter = null;
    target.recyclerView = null;
  }
}
