/*
 * Assigns the fragment's recyclerView and swipeLayout fields from the inflated layout, and sets
 * them back to null when unbound.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class RedPackedFromFragment_ViewBinding implements Unbinder {
  private RedPackedFromFragment target;

  @UiThread
  public RedPackedFromFragment_ViewBinding(RedPackedFromFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackedFromFragment target = this.target;
    // Unbinding works once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
