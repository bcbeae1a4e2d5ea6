/*
 * Binds AllSpecialListActivity's views by looking up rl_back, recyclerView and swipeLayout in a
 * root view and assigning them to the activity's fields. Clicks on rl_back reach the activity's
 * onClick through a debouncing listener. unbind reverses this by nulling those fields and removing
 * the click listener.
 */
package com.meldevio.app.modules.firstpager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class AllSpecialListActivity_ViewBinding implements Unbinder {
  private AllSpecialListActivity target;

  private View view7f0907cb;

  @UiThread
  public AllSpecialListActivity_ViewBinding(AllSpecialListActivity target) {
    // With no root given, the activity window's decor view is searched, so this form works only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSpecialListActivity_ViewBinding(final AllSpecialListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is kept so that unbind can remove its click listener later.
    view7f0907cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSpecialListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
  }
}
