/*
 * Links StorageOrderListActivity's title bar, list and refresh layout fields to their views by id,
 * and sets them back to null on unbind. unbind works once per binding: it clears target first, so
 * a second call throws.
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
import com.meldevio.app.widget.TitlebarView;

public class StorageOrderListActivity_ViewBinding implements Unbinder {
  private StorageOrderListActivity target;

  @UiThread
  public StorageOrderListActivity_ViewBinding(StorageOrderListActivity target) {
    // With no root given, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageOrderListActivity_ViewBinding(StorageOrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
