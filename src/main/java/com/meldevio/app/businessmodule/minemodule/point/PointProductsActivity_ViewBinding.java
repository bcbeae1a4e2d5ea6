/*
 * Wires PointProductsActivity's header, list, refresh and back-to-top views to its fields by
 * resource id, and routes taps on the back row to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set. Each
 * required lookup throws if the id is missing or holds another view type. unbind clears all six
 * fields, then detaches the click listener; a second call throws.
 */
package com.meldevio.app.businessmodule.minemodule.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class PointProductsActivity_ViewBinding implements Unbinder {
  private PointProductsActivity target;

  /**
   * Holds the back row so unbind can remove its click listener after the activity's rlBack field
   * has already been cleared.
   */
  private View view7f0907cb;

  @UiThread
  public PointProductsActivity_ViewBinding(PointProductsActivity target) {
    // Uses the whole window as search root, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointProductsActivity_ViewBinding(final PointProductsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0907cb = view;
    // The debouncing listener ignores taps that come too close together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.ivBackTop = null;

    // Detaching drops the anonymous listener, which holds the activity, from the back row view.
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
  }
}
