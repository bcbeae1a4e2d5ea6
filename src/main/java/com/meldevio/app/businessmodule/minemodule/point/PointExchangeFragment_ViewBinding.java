/*
 * Binds the two list views of PointExchangeFragment by resource id from a given root view and
 * clears them again. The constructor fills the target's recyclerView and swipeLayout and throws if
 * either id is missing or holds another view type. unbind drops the stored target, nulls both
 * fields and may run only once.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PointExchangeFragment_ViewBinding implements Unbinder {
  private PointExchangeFragment target;

  @UiThread
  public PointExchangeFragment_ViewBinding(PointExchangeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointExchangeFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
