/*
 * Connects CommentFragment's three view fields to the views with the matching ids inside source,
 * and fails with the quoted field name when an id is missing or a view has the wrong type. unbind
 * clears those fields and the stored target. Because target is set to null first, a second unbind
 * throws IllegalStateException instead of running again.
 */
package com.meldevio.app.modules.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_layout = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
