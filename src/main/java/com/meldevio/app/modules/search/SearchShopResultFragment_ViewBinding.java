/*
 * Binds SearchShopResultFragment's recycler and refresh views from a given root, throwing with the
 * field's name if either is absent. unbind clears target first, then nulls both fields so the
 * fragment drops its view references; a second call throws.
 */
package com.meldevio.app.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class SearchShopResultFragment_ViewBinding implements Unbinder {
  private SearchShopResultFragment target;

  @UiThread
  public SearchShopResultFragment_ViewBinding(SearchShopResultFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
