/*
 * Fills GivingMsgFragment's recyclerView and swipeLayout fields from a given root view, and sets
 * them back to null on unbind.
 */
package com.meldevio.app.businessmodule.minemodule.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GivingMsgFragment_ViewBinding implements Unbinder {
  private GivingMsgFragment target;

  @UiThread
  public GivingMsgFragment_ViewBinding(GivingMsgFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingMsgFragment target = this.target;
    // Unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
