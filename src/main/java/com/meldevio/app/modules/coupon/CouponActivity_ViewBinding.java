/*
 * Connects CouponActivity's annotated fields and click handler to views. The constructor looks up
 * the back button, tab layout and pager in the source view and attaches a debounced click
 * listener, and unbind clears them all again. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.meldevio.app.modules.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.EnhanceTabLayout;
import com.meldevio.app.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131298251;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no explicit source view, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Keeps the back button view so that unbind can remove its listener after the field is
    // cleared.
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
