/*
 * Attaches the fragment's recyclerView, tvBottom and viewBottom fields to views in the fragment's
 * inflated layout. Taps on tv_bottom are routed through a debouncing listener to the fragment's
 * onClick. unbind clears the fields and the listener, and it can run only once.
 */
package com.meldevio.app.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CouponChooseFragment_ViewBinding implements Unbinder {
  private CouponChooseFragment target;

  /**
   * Holds the tv_bottom view so that unbind can remove its click listener.
   */
  private View view2131299265;

  @UiThread
  public CouponChooseFragment_ViewBinding(final CouponChooseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_bottom is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view2131299265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChooseFragment target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvBottom = null;
    target.viewBottom = null;

    view2131299265.setOnClickListener(null);
    view2131299265 = null;
  }
}
