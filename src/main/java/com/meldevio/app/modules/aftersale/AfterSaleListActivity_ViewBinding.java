/*
 * Connects AfterSaleListActivity to its layout. The constructor finds the RecyclerView,
 * SwipeRefreshLayout and FCPageStateView by id, stores them in the activity's fields, and routes
 * clicks on rl_back and tv_kefu to its onClick through debouncing listeners. unbind undoes all of
 * this and may run only once per binding.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.R;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0907cb;

  private View view7f090c9d;

  @UiThread
  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleListActivity_ViewBinding(final AfterSaleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FCPageStateView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f0907cb = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view7f090c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.emptyView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
    view7f090c9d.setOnClickListener(null);
    view7f090c9d = null;
  }
}
