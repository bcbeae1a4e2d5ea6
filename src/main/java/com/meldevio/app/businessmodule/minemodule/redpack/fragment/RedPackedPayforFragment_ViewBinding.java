/*
 * Assigns the fragment's recyclerView and swipeLayout fields from the inflated layout on
 * construction, and clears them again when unbind is called.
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

public class RedPackedPayforFragment_ViewBinding implements Unbinder {
  private RedPackedPayforFragment target;

  @UiThread
  public RedPackedPayforFragment_ViewBinding(RedPackedPayforFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view is not of the
    // expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackedPayforFragment target = this.target;
    // Unbinding is one-shot, because target is set to null next and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
