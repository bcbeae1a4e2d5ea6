/*
 * Binds the fragment's recycler and swipe-refresh views by id from a root view, and clears them
 * again on unbind.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class DealerProductManagerFragment_ViewBinding implements Unbinder {
  private DealerProductManagerFragment target;

  @UiThread
  public DealerProductManagerFragment_ViewBinding(DealerProductManagerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type. The field name in
    // the message identifies which view failed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerProductManagerFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
